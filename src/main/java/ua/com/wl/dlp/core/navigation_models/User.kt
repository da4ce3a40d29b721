package ua.com.wl.dlp.core.navigation_models

import java.io.Serializable

/** What the sign-up form holds, handed on to the sign-up by loyalty card. */
data class User(
    val phone: String?,
    val name: String?,
    val cityId: Int?,
    val email: String?,
    val birthDate: String?,
    val inviteCode: String?
) : Serializable
