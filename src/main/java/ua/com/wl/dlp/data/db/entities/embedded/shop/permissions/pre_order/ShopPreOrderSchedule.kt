package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order

/**
 * Pre-orders: the hours they are taken ([schedule]) and the delivery price by order sum.
 */
data class ShopPreOrderPermissions(
    val schedule: List<ShopPreOrderSchedule>?,
    val deliveryPrices: List<ShopPreOrderDeliveryPrice>?
)

/**
 * One week day's hours, [weekDay] 1 for Monday to 7 for Sunday, times as "HH:mm". A [timeTo] not
 * after [timeFrom] ends on the next day. Table reservations use the same hours.
 */
data class ShopPreOrderSchedule(val weekDay: Int, val timeFrom: String, val timeTo: String)

/**
 * Delivery costs [deliveryPrice] for orders from [orderPriceFrom] up.
 */
data class ShopPreOrderDeliveryPrice(val orderPriceFrom: Double, val deliveryPrice: Double)
