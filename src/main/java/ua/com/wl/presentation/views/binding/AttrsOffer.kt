/*
 * Binding adapters for offer cards: a faint rounded background tint, the weight or pre-order count
 * text, the promotion or novelty label, and the layout orientation. The promo label adapter
 * compares the offer's own promotion type with the type passed in from the screen. It then
 * delegates to private helpers that set the text, the text color and, through
 * setRoundedBackground, a background tinted in the same color. Adapters that get a null offer
 * return and leave the view as it was, except the promo label, which is hidden.
 */
package ua.com.wl.presentation.views.binding

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.core.extensions.widgets.hideView
import ua.com.wl.core.extensions.widgets.showView
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType
import ua.com.wl.dlp.data.db.entities.offer.Offer

object AttrsOffer {

    @BindingAdapter("roundedBackground")
    @JvmStatic
    fun setRoundedBackground(view: View, @ColorInt color: Int) {
        // Alpha 20 out of 255 keeps about eight percent of the color, so the fill is a pale
        // version of the label's text color. The new drawable replaces any existing background.
        val radius = view.resources.getDimension(R.dimen.unit_dp_2)
        val backgroundColor = ColorUtils.setAlphaComponent(color, 20)
        val shape = com.google.android.material.shape.ShapeAppearanceModel.Builder().apply {
            setAllCornerSizes(radius)
        }.build()
        val background = com.google.android.material.shape.MaterialShapeDrawable(shape).apply {
            fillColor = ColorStateList.valueOf(backgroundColor)
        }
        view.background = background
    }

    @BindingAdapter("offerWeightText")
    @JvmStatic
    fun MaterialTextView.setWeightText(offer: Offer?) {
        offer ?: return // Do nothing if null
        // A null isWeighted counts as not weighted, so the pre-order count is shown instead.
        text = if (offer.isWeighted == true) {
            // This is an exact float comparison: only a step of exactly 0.05f gets two decimals. A
            // weight of 0.75 shows as 0.75 here and as 0.8 on the other branch. The format uses
            // the default locale, so the separator may be a comma.
            if (offer.weightStep == 0.05f) {
                context.getString(R.string.WEIGHT_UNITS, "%.2f".format(offer.weight))
            } else {
                context.getString(R.string.WEIGHT_UNITS, "%.1f".format(offer.weight))
            }
        } else {
            offer.preOrderCount.toString()
        }
    }

    @BindingAdapter(value = ["promoLabelOffer", "promoLabelPromoType", "promoLabelIsMenuShown"])
    @JvmStatic
    fun MaterialTextView.setPromoLabel(
        offer: Offer?,
        promotionOverallType: PromotionOverallType?,
        isMenuShown: Boolean?
    ) {
        offer ?: run {
            this.hideView()
            return
        }
        // Each branch either applies a label and returns, skipping the final visibility
        // assignment, or yields VISIBLE or GONE from the novelty check for that assignment.
        val layoutAction = if (offer.hasPromotions()) {
            when (offer.promos?.overallType()) {
                PromotionOverallType.DISCOUNT -> {
                    // A matching filter shows the label. Any other filter, null included, hides
                    // the view, and only UNDEFINED falls back to the novelty label.
                    if (promotionOverallType == PromotionOverallType.DISCOUNT) {
                        setDiscountLabel()
                        this.showView()
                        return
                    } else if (promotionOverallType != PromotionOverallType.UNDEFINED) {
                        this.hideView()
                        return
                    } else {
                        if (setNoveltyLabel(isMenuShown, offer)) View.VISIBLE
                        else View.GONE
                    }
                }

                PromotionOverallType.CASH_BACK -> {
                    if (promotionOverallType == PromotionOverallType.CASH_BACK) {
                        setCashBackLabel()
                        this.showView()
                        return
                    } else if (promotionOverallType != PromotionOverallType.UNDEFINED) {
                        this.hideView()
                        return
                    } else {
                        if (setNoveltyLabel(isMenuShown, offer)) View.VISIBLE
                        else View.GONE
                    }
                }

                PromotionOverallType.UNDEFINED -> {
                    if (setNoveltyLabel(isMenuShown, offer)) View.VISIBLE
                    else View.GONE
                }

                // An offer with both promotion kinds matches either filter. For example, a
                // CASH_BACK filter shows the cash-back label, while a filter of ALL or null hides
                // the view.
                PromotionOverallType.ALL -> {
                    if (promotionOverallType == PromotionOverallType.DISCOUNT) {
                        setDiscountLabel()
                        this.showView()
                        return
                    } else if (promotionOverallType == PromotionOverallType.CASH_BACK) {
                        setCashBackLabel()
                        this.showView()
                        return
                    } else if (promotionOverallType != PromotionOverallType.UNDEFINED) {
                        this.hideView()
                        return
                    } else {
                        if (setNoveltyLabel(isMenuShown, offer)) View.VISIBLE
                        else View.GONE
                    }
                }

                else -> {
                    // Any other overall type, including null, returns without touching the text or
                    // the visibility.
                    return
                }
            }

        } else {
            if (setNoveltyLabel(isMenuShown, offer)) View.VISIBLE
            else View.GONE
        }
        this.visibility = layoutAction
    }

    @JvmStatic
    private fun MaterialTextView.setNoveltyLabel(
        isMenuShown: Boolean?,
        offer: Offer
    ): Boolean {
        // Both flags must be exactly true. On false nothing is written and the caller hides the
        // view, so the old text stays but is not shown.
        return if (isMenuShown == true && offer.isNovelty == true) {
            text = context.getString(R.string.NOVELTY)
            setTextColor(context.getColorCompat(R.color.color_novelty))
            setRoundedBackground(this, context.getColorCompat(R.color.color_novelty))
            true
        } else {
            false
        }
    }

    @JvmStatic
    private fun MaterialTextView.setCashBackLabel() {
        text = context.getString(R.string.CASH_BACK)
        setTextColor(context.getColorCompat(R.color.color_cash_back))
        setRoundedBackground(this, context.getColorCompat(R.color.color_cash_back))
    }

    @JvmStatic
    private fun MaterialTextView.setDiscountLabel() {
        text = context.getString(R.string.DISCOUNT)
        setTextColor(context.getColorCompat(R.color.color_discount))
        setRoundedBackground(this, context.getColorCompat(R.color.color_discount))
    }

    @BindingAdapter("offerOrientation")
    @JvmStatic
    fun LinearLayoutCompat.setOfferOrientation(offer: Offer?) {
        offer ?: return // Do nothing if null
        // Vertical only when the offer is orderable and has at least one pre-ordered unit;
        // otherwise horizontal.
        orientation = if (offer.isOrderable() && offer.preOrderCount > 0) {
            LinearLayoutCompat.VERTICAL
        } else {
            LinearLayoutCompat.HORIZONTAL
        }
    }
}
