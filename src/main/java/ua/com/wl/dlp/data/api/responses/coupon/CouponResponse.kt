package ua.com.wl.dlp.data.api.responses.coupon

import com.google.gson.annotations.SerializedName

/** A coupon of the consumer, good in the shop [shopId] until [validUntil] ("yyyy-MM-dd"). */
data class CouponResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("shop_id")
    val shopId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("valid_until")
    val validUntil: String?
)
