/*
 * Turns a shop's delivery price thresholds into consecutive ranges of the order sum, each with its
 * delivery cost, for display.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import ua.com.wl.dlp.data.db.entities.shop.Shop

/**
 * Orders from [priceFrom] up to [priceTo] (no limit when null) pay [deliveryPrice] for delivery.
 */
data class ShopPreOrderDeliveryPricesRange(
    val priceFrom: Double,
    val priceTo: Double?,
    val deliveryPrice: Double
)

/**
 * The shop's delivery prices as ranges of the order sum, rising: each ends where the next
 * begins, the last has no end. Empty when the shop has none.
 */
fun Shop.getDeliveryPricesRanges(): List<ShopPreOrderDeliveryPricesRange> {
    /**
     * Sorting puts neighbouring thresholds next to each other; sortedBy is stable, so equal
     * thresholds keep the server's order.
     */
    val prices = permissions?.preOrder?.deliveryPrices.orEmpty().sortedBy { it.orderPriceFrom }
    /**
     * Thresholds 0 (cost 50) and 500 (cost 0) give [0, 500) at 50 and [500, no end) at 0.
     */
    return prices.mapIndexed { index, price ->
        ShopPreOrderDeliveryPricesRange(price.orderPriceFrom, prices.getOrNull(index + 1)?.orderPriceFrom, price.deliveryPrice)
    }
}
