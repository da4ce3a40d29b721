/*
 * Holds a shop for the screens with Gson field names, and carries the booking form's values
 * outside the constructor, reached only through the bookingParams extension property, which reads
 * and writes savedBookingParams.
 */
package ua.com.wl.dlp.data.db.entities.shop

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions

/**
 * A shop as the screens show it. [name] fills the shop row of the cart's shop block and [address]
 * the row under it (ShopBlock). [permissions] is a field for
 * the data-binding classes.
 */
data class Shop(
    val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @JvmField val permissions: ShopPermissions?
) {
    // Set through the bookingParams extension; not part of equality.
    internal var savedBookingParams: BookingParams? = null
}

/**
 * The booking form's values prepared on the home screen for this shop; null until set.
 */
var Shop.bookingParams: BookingParams?
    get() = savedBookingParams
    set(value) {
        // The value lives on this instance only: copy() builds a new Shop from the constructor
        // fields, so the copy's booking values start again from null.
        savedBookingParams = value
    }
