package ua.com.wl.dlp.data.db.entities.booking

/**
 * A table booking; [status] is one of the BookingStatus values.
 */
data class Booking(val status: String?)
