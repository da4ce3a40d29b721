package ua.com.wl.dlp.data.db.entities.embedded.shop

/**
 * Values the booking form starts from. attendantCnt is text, as the form's field holds it.
 */
data class BookingParams(
    val startDate: String,
    val userName: String,
    val isNotificationEnabled: Boolean,
    val attendantCnt: String
)
