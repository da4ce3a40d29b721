package ua.com.wl.dlp.data.api.responses.auth

import com.google.gson.annotations.SerializedName

/** A session's tokens: the access token sent with each request and the one that renews it. */
data class TokensResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)
