/*
 * Each constant's value is its own name in lower case, so REJECTED_BY_CONSUMER pairs with
 * rejected_by_consumer.
 */
package ua.com.wl.dlp.data.db.entities.embedded.booking

/**
 * A booking's status as the server writes it.
 */
enum class BookingStatus(val value: String) {
    OPENED("opened"),
    CONFIRMED("confirmed"),
    REJECTED("rejected"),
    REJECTED_BY_CONSUMER("rejected_by_consumer")
}
