/*
 * Three feature switches that Gson reads from snake_case keys. Since every parameter has a
 * default, Kotlin adds a no-argument constructor, so a key that is absent stays false.
 */
package ua.com.wl.dlp.data.store.proto

import com.google.gson.annotations.SerializedName

/** What the server tells of the business, as the screens read it: the features it runs. */
data class BusinessInfoPrefs(
    @SerializedName("is_coupons_enabled")
    private val couponsEnabled: Boolean = false,
    @SerializedName("is_promotions_enabled")
    private val promotionsEnabled: Boolean = false,
    @SerializedName("is_work_schedule_enabled")
    private val workScheduleEnabled: Boolean = false
) {
    /**
     * The field is private, so callers read it only through this getter.
     */
    fun isCouponsEnabled() = couponsEnabled

    /**
     * Gates the promotion features.
     */
    fun isPromotionsEnabled() = promotionsEnabled

    /** Whether the home screen warns that the current shop is closed for pre-orders. */
    fun getWorkScheduleEnabled() = workScheduleEnabled
}
