package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions

import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderPermissions
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule

/**
 * What a shop allows. [canSeeBalance] is a field for the data-binding classes.
 */
data class ShopPermissions(
    val isEnabled: Boolean?,
    @JvmField val canSeeBalance: Boolean?,
    val reservationConfiguration: ShopReservationConfiguration?,
    val preOrder: ShopPreOrderPermissions?
)

/**
 * Table reservations: a table seats [attendantCount] by default, and bookings start every
 * [timeStep] minutes within the week days' hours in [schedule].
 */
data class ShopReservationConfiguration(
    val attendantCount: Int?,
    val timeStep: Int,
    val schedule: List<ShopPreOrderSchedule>?
)
