/*
 * The consumer profile's gender, limited to two values with no unknown value.
 */
package ua.com.wl.dlp.data.db.entities.embedded.consumer.profile

enum class Gender { MALE, FEMALE }
