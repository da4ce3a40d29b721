/*
 * Holds a social project parsed by Gson and adds a derived collection percentage. It also defines
 * equality and hashing over the same five properties, so equal objects always have equal hashes.
 */
package ua.com.wl.dlp.data.api.responses.social_project

import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt
import ua.com.wl.dlp.data.api.responses.embedded.another.DatesRangeDto
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum

open class BaseSocialProjectResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("thumb_image")
    val thumbImageUrl: String?,
    @SerializedName("collected_sum")
    val collectedSum: Long,
    @SerializedName("collected_sum_in_money")
    val collectedSumInMoney: String?,
    @SerializedName("target_sum")
    val targetSum: Long?,
    @SerializedName("target_sum_in_money")
    val targetSumInMoney: String?,
    @SerializedName("city")
    val city: Int?,
    @SerializedName("datetime_range")
    val datetimeRange: DatesRangeDto?,
    @SerializedName("status")
    val status: CharityStatusEnum?
) {
    /**
     * Recomputed on every read; nothing is cached.
     */
    val collectedPercent: Float
        get() {
            // With no target the result is 0, so a project without target_sum shows no progress.
            targetSum ?: return 0f
            val isTargetCollected = collectedSum >= targetSum
            // Below the target the ratio keeps one decimal: 1234 of 5000 gives 24.68, times 10 is
            // 246.8, rounded to 247, divided by 10 is 24.7.
            return if (isTargetCollected) 100f else
                (collectedSum.toFloat() * 100 / targetSum * 10f).roundToInt() / 10f
        }

    override fun hashCode(): Int {
        var result = id
        result = result * 31 + name.hashCode()
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + collectedSum.hashCode()
        result = result * 31 + (collectedSumInMoney?.hashCode() ?: 0)
        return result
    }

    /**
     * targetSum, city, status and the other fields outside these five do not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        return (other is BaseSocialProjectResponse)
            && id == other.id
            && name == other.name
            && imageUrl == other.imageUrl
            && collectedSum == other.collectedSum
            && collectedSumInMoney == other.collectedSumInMoney
    }
}
