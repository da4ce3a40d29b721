package ua.com.wl.dlp.data.api.responses.promotion

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType

/** A shop's promotion: a discount or cash back of [percent] per cent. */
data class PromotionResponse(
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
    @SerializedName("overall_type")
    val overallType: PromotionOverallType?,
    @SerializedName("percent")
    val percent: Int
)
