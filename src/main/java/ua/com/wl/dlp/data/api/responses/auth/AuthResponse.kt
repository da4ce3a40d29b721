package ua.com.wl.dlp.data.api.responses.auth

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum

/** Whether a phone is registered, and the way it signs in or signs up. */
data class AuthResponse(
    @SerializedName("is_registered")
    val isRegistered: Boolean,
    @SerializedName("auth_way")
    val authWay: AuthWayEnum?
)
