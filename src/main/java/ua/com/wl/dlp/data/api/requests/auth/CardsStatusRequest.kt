package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/**
 * Asks whether [phone] may go on to sign up by binding a loyalty card, proven by the [code] the
 * server sent it by SMS.
 */
data class CardsStatusRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("code")
    val code: String
)
