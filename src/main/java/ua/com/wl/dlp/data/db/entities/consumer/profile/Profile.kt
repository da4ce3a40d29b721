package ua.com.wl.dlp.data.db.entities.consumer.profile

import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

/**
 * The consumer's profile as the card, home and profile screens show it. [balance] is money as text;
 * [gender] is null while the consumer has given none.
 */
data class Profile(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val email: String?,
    val city: String?,
    val discountCardNumber: String?,
    val balance: String?,
    val bonuses: Int?,
    val isBlocked: Boolean?,
    val gender: Gender?
) {
    /** First and last name with a space between; empty when neither is known. */
    val fullName: String
        get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}
