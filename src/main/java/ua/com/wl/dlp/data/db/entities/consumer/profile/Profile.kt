package ua.com.wl.dlp.data.db.entities.consumer.profile

/**
 * The consumer's profile as the card and home screens show it. [balance] is money as text.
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
    val isBlocked: Boolean?
) {
    /** First and last name with a space between; empty when neither is known. */
    val fullName: String
        get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}
