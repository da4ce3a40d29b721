/*
 * Shows a shop's delivery prices, one row for each order-sum range, with every amount formatted to
 * two decimals.
 */
package ua.com.wl.presentation.screens.shop

import io.uployal.espressocentral.R
import ua.com.wl.dlp.data.db.entities.shop.extensions.ShopPreOrderDeliveryPricesRange
import ua.com.wl.dlp.databinding.ItemShopPreOrderDeliveryPriceBinding

/** The delivery prices by order sum: "from – to" (or "from" for the last) and the price. */
class ShopPreOrderDeliveryPricesAdapter :
    ShopRowsAdapter<ShopPreOrderDeliveryPricesRange, ItemShopPreOrderDeliveryPriceBinding>(R.layout.item_shop_pre_order_delivery_price) {

    /**
     * The range text takes one of two forms, chosen by whether the row has an upper bound.
     */
    override fun bind(binding: ItemShopPreOrderDeliveryPriceBinding, item: ShopPreOrderDeliveryPricesRange) {
        val resources = binding.root.resources
        // priceTo null picks the open-ended text. For example, from 100.0 to 200.0 fills the range
        // string with "100.00" and "200.00", while from 500.0 with no upper bound fills the "from"
        // string with "500.00".
        binding.pricesRangeTextView.text = item.priceTo?.let { resources.getString(R.string.SHOP_DELIVERY_PRICES_RANGE, money(item.priceFrom), money(it)) }
            ?: resources.getString(R.string.SHOP_DELIVERY_PRICES_FROM, money(item.priceFrom))
        // The delivery price goes into the currency string, for example 35.0 as "35.00".
        binding.deliveryPriceTextView.text = resources.getString(R.string.currency_symbols, money(item.deliveryPrice))
    }

    /**
     * format uses the default locale, so the decimal separator may be a comma: 12.5 shows as
     * "12.50" or "12,50".
     */
    private fun money(value: Double) = "%.2f".format(value)
}
