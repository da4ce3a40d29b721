/*
 * Parses the rank answer and splits it two ways. toRank keeps only the permissions and chain for
 * the Rank entity. toRow keeps the partner, order and percent rules for the stored rank row,
 * imported as RankRow to keep the two Rank names apart.
 */
package ua.com.wl.dlp.data.api.responses.consumer

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankPermissions
import ua.com.wl.dlp.data.db.schemes.Rank as RankRow

/**
 * The signed-in consumer's rank: what it allows in the chain [chain], and its partner rules. Its
 * [id] is the consumer's.
 */
data class RankResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("chain")
    val chain: Int?,
    @SerializedName("permissions")
    val permissions: RankPermissions?,
    @SerializedName("is_catalog_order")
    val isCatalogOrder: Boolean,
    @SerializedName("is_first_partner")
    val isFirstPartner: Boolean,
    @SerializedName("is_second_partner")
    val isSecondPartner: Boolean,
    @SerializedName("partner_number")
    val partnerNumber: Int,
    @SerializedName("is_offer_order")
    val isOfferOrder: Boolean,
    @SerializedName("max_percent")
    val maxPercent: Int,
    @SerializedName("step_percent")
    val stepPercent: Int,
    @SerializedName("suggest_cashback")
    val suggestCashback: Boolean?,
    @SerializedName("is_referral_orders")
    val isReferralOrders: Boolean?,
    @SerializedName("is_broken_rank")
    val isBrokenRank: Boolean?,
    @SerializedName("next_rank_bonuses")
    val nextRankBonuses: String?,
    @SerializedName("current_rank_required_bonuses")
    val currentRankRequiredBonuses: String?,
    @SerializedName("first_partner_from_rank")
    val firstPartnerFromRank: String?,
    @SerializedName("second_partner_from_rank")
    val secondPartnerFromRank: String?
) {
    /**
     * permissions and chain are both nullable and pass through as given, so a Rank can hold
     * neither.
     */
    fun toRank() = Rank(permissions, chain)

    /**
     * The arguments are positional and must follow RankRow's constructor order. Several neighbours
     * share a type, such as the Booleans and the Ints, so a reorder would not fail to compile. The
     * nullable flags and the bonus and rank strings pass null through unchanged.
     */
    fun toRow() = RankRow(
        id, isCatalogOrder, isFirstPartner, isSecondPartner, partnerNumber, isOfferOrder, maxPercent, stepPercent,
        suggestCashback, isReferralOrders, isBrokenRank, nextRankBonuses, currentRankRequiredBonuses,
        firstPartnerFromRank, secondPartnerFromRank
    )
}
