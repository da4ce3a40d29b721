package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/** Sends a stored token: the refresh token to renew the session, the access token to verify it. */
data class TokenRequest(
    @SerializedName("token")
    val token: String?
)
