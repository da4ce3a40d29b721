package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/** Signs in [phone] with the [code] the server sent it by SMS. */
data class SignInRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("code")
    val code: String
)
