package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/** Registers [phone] with the [code] the server sent it by SMS and the sign-up form's fields. */
data class SignUpRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("city_id")
    val cityId: Int? = null,
    @SerializedName("birth_date")
    val birthDate: String? = null,
    @SerializedName("invite_code")
    val inviteCode: String? = null
)
