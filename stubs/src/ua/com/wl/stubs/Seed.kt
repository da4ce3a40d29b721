package ua.com.wl.stubs

import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum

/** The stub's data file, stubs/seed.json: what the server knows when it starts. */
class Seed(
    /** The auth way of a phone that is not registered, and of each one that signs up. */
    val defaultAuthWay: AuthWayEnum,
    /** How many SMS codes a phone may be sent within an hour. */
    val smsCodesPerHour: Int,
    val consumers: List<Consumer>
)

/** A registered consumer, known by the phone's digits. */
class Consumer(val phone: String, val name: String, val authWay: AuthWayEnum, val email: String? = null)
