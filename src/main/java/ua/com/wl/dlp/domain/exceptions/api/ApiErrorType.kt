/*
 * Names five failure kinds as plain constants with no fields.
 */
package ua.com.wl.dlp.domain.exceptions.api

/** The kinds of API failure that have a text of their own. */
enum class ApiErrorType {
    SSL_CERTIFICATE,
    RESPONSE_PARSING,
    NETWORK_CONNECTION,
    SERVER_UNREACHABLE,
    INTERNAL_SERVER_ERROR
}
