/*
 * Gson model of one happy-hours entry: each property is filled from the JSON key in its
 * @SerializedName, with both times kept as raw strings.
 */
package ua.com.wl.dlp.data.api.responses.shop

import com.google.gson.annotations.SerializedName

data class ShopHappyHoursResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("week_day")
    val weekDay: Int,
    @SerializedName("time_from")
    val timeFrom: String,
    @SerializedName("time_to")
    val timeTo: String,
    @SerializedName("cash_back_percentage")
    val cashBackPercentage: Int
)
