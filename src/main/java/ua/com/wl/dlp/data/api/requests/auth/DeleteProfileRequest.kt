package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/** Deletes the signed-in profile, confirmed by the [code] the server sent by SMS. */
data class DeleteProfileRequest(
    @SerializedName("code")
    val code: String
)
