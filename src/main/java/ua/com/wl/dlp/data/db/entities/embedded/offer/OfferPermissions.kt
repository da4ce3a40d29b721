/*
 * Models an offer's order permission and its two promotion flags, and folds those flags into one
 * PromotionOverallType that the offer rows use for their promotion display.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer

import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType

/**
 * What an offer allows. [canOrder] is a field for the data-binding classes.
 */
data class OfferPermissions(val isEnabled: Boolean?, @JvmField val canOrder: Boolean?)

/**
 * Which kinds of promotion an offer takes part in.
 */
data class OfferPromos(val discount: Boolean, val cashBack: Boolean) {

    /**
     * Both flags are tested first, so discount plus cash back gives ALL rather than DISCOUNT; with
     * neither flag set the result is UNDEFINED.
     */
    fun overallType(): PromotionOverallType = when {
        discount && cashBack -> PromotionOverallType.ALL
        discount -> PromotionOverallType.DISCOUNT
        cashBack -> PromotionOverallType.CASH_BACK
        else -> PromotionOverallType.UNDEFINED
    }
}
