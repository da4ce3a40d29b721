package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/** Asks the server to send a fresh sign-in code to [phone] by SMS. */
data class SmsCodeRequest(
    @SerializedName("phone")
    val phone: String
)
