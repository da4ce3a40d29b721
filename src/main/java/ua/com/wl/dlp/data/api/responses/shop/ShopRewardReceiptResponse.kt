/*
 * Gson model of one receipt reward band: the price bounds stay strings as received, and only
 * percent is parsed as an integer.
 */
package ua.com.wl.dlp.data.api.responses.shop

import com.google.gson.annotations.SerializedName

data class ShopRewardReceiptResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("total_price_from")
    val totalPriceFrom: String,
    @SerializedName("total_price_to")
    val totalPriceTo: String,
    @SerializedName("percent")
    val percent: Int
)
