/*
 * Gson model of a regular reward: the payment threshold stays a money string, and the bonus reward
 * is parsed as an integer.
 */
package ua.com.wl.dlp.data.api.responses.shop

import com.google.gson.annotations.SerializedName

data class ShopRewardRegularResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("payments_amount_in_money")
    val paymentsAmountInMoney: String,
    @SerializedName("reward_amount_in_bonuses")
    val rewardAmountInBonuses: Int
)
