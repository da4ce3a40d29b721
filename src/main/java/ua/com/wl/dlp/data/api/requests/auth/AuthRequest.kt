/*
 * Holds the phone-check request body and a builder whose lambda sets the fields by name.
 */
package ua.com.wl.dlp.data.api.requests.auth

import com.google.gson.annotations.SerializedName

/** Asks whether [phone] is registered; [isValidPhone] tells whether the app found it well formed. */
data class AuthRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("is_valid_phone")
    val isValidPhone: Boolean
)

/**
 * Fields the block leaves unset are sent with these starting values.
 */
class AuthRequestBuilder {
    var phone: String = ""
    var isValidPhone: Boolean = false
}

/** Builds an [AuthRequest]: authRequest { phone = …; isValidPhone = … }. */
fun authRequest(block: AuthRequestBuilder.() -> Unit) =
    AuthRequestBuilder().apply(block).let { AuthRequest(it.phone, it.isValidPhone) }
