/*
 * Names the sign-in ways Gson reads from auth_way. A name not listed here reads as null.
 */
package ua.com.wl.dlp.data.api.responses.embedded.auth

/**
 * How a phone signs in: with an SMS code on every sign-in, or by binding a loyalty card at
 * sign-up. The server sends the constant's name.
 */
enum class AuthWayEnum {
    ALWAYS_SEND_SMS,
    BINDING_BY_LOYALTY_CARD;

    /** The name the server sends, which valueOf reads back. */
    val value: String
        get() = name
}
