/*
 * Holds one menu offer for the lists and answers three display questions from it: is there a price
 * to show, does a promotion apply, and may it be ordered. A missing nested object always counts as
 * "no".
 */
package ua.com.wl.dlp.data.db.entities.offer

import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions
import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPromos
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType

/**
 * An offer of a shop's menu as the lists show it. [preOrderCount] is the offer's pre-order counter
 * in the cart. [name], [preOrderCount], [flagged] and [permissions] are fields for the data-binding
 * classes.
 */
data class Offer(
    val id: Int,
    val shopId: Int?,
    @JvmField val name: String?,
    val imageUrl: String?,
    val price: String?,
    val currency: String?,
    @JvmField val preOrderCount: Int,
    val isWeighted: Boolean?,
    val weight: Float?,
    val weightStep: Float?,
    val isNovelty: Boolean?,
    @JvmField val flagged: Boolean?,
    @JvmField val permissions: OfferPermissions?,
    val promos: OfferPromos?
) {
    /**
     * A null, empty or whitespace-only price all count as no price.
     */
    fun hasPrice(): Boolean = !price.isNullOrBlank()

    /**
     * True only when promos exist and at least one flag is set, so OfferPromos(false, false)
     * counts as no promotion.
     */
    fun hasPromotions(): Boolean = promos != null && promos.overallType() != PromotionOverallType.UNDEFINED

    /**
     * A null permissions object and a null canOrder both read as not orderable.
     */
    fun isOrderable(): Boolean = permissions?.canOrder == true
}
