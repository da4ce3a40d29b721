/*
 * Parses the profile answer and maps it to two local shapes. toConsumer builds the stored Consumer
 * row positionally: a null middle name or email becomes an empty string, two places get null, and
 * the city, card number, bonuses, blocked state and gender are not kept there. Because the
 * arguments are positional, reordering Consumer's constructor would shift them silently wherever
 * neighbouring types match.
 */
package ua.com.wl.dlp.data.api.responses.consumer

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.data.db.schemes.Consumer

/** The signed-in consumer's profile; [balance] is money as text. */
data class ProfileResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("middle_name")
    val middleName: String?,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("birthdate")
    val birthdate: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("card_number")
    val cardNumber: String?,
    @SerializedName("balance")
    val balance: String,
    @SerializedName("bonuses")
    val bonuses: Int,
    @SerializedName("is_blocked")
    val isBlocked: Boolean,
    @SerializedName("is_verified")
    val isVerified: Boolean,
    @SerializedName("referral_code")
    val referralCode: String?,
    @SerializedName("referral_url")
    val referralUrl: String?,
    @SerializedName("receive_email_notifications")
    val receiveEmailNotifications: Boolean,
    @SerializedName("receive_push_notifications")
    val receivePushNotifications: Boolean,
    /** Null while the consumer has given none. */
    @SerializedName("gender")
    val gender: Gender?
) {
    /**
     * Keeps gender and the blocked flag along with the contact and money fields. Drops the id,
     * middle name, birthdate, verification, referral and notification fields.
     */
    fun toProfile() = Profile(firstName, lastName, phone, email, city, cardNumber, balance, bonuses, isBlocked, gender)

    /** The profile row; the balance is kept as the wallet. */
    fun toConsumer() = Consumer(
        id, firstName, middleName.orEmpty(), lastName, null, referralCode, birthdate, null, isVerified,
        receiveEmailNotifications, receivePushNotifications, phone, email.orEmpty(), balance, referralUrl
    )
}
