package ua.com.wl.dlp.data.db.schemes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of `rank`: the consumer's rank and its partner rules. Its id is the consumer's id, which
 * profile.id references.
 */
@Entity(tableName = "rank")
data class Rank(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "is_catalog_order") val isCatalogOrder: Boolean,
    @ColumnInfo(name = "is_first_partner") val isFirstPartner: Boolean,
    @ColumnInfo(name = "is_second_partner") val isSecondPartner: Boolean,
    @ColumnInfo(name = "partner_number") val partnerNumber: Int,
    @ColumnInfo(name = "is_offer_order") val isOfferOrder: Boolean,
    @ColumnInfo(name = "max_percent") val maxPercent: Int,
    @ColumnInfo(name = "step_percent") val stepPercent: Int,
    @ColumnInfo(name = "suggest_cashback") val suggestCashback: Boolean?,
    @ColumnInfo(name = "is_referral_orders") val isReferralOrders: Boolean?,
    @ColumnInfo(name = "is_broken_rank") val isBrokenRank: Boolean?,
    @ColumnInfo(name = "next_rank_bonuses") val nextRankBonuses: String?,
    @ColumnInfo(name = "current_rank_required_bonuses") val currentRankRequiredBonuses: String?,
    @ColumnInfo(name = "first_partner_from_rank") val firstPartnerFromRank: String?,
    @ColumnInfo(name = "second_partner_from_rank") val secondPartnerFromRank: String?
)
