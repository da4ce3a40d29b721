/*
 * Shows an order's bonus change as colored text, followed by the money amount in parentheses when
 * there is one. A null bonus change leaves the text untouched.
 */
package ua.com.wl.presentation.views.binding

import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.databinding.BindingAdapter
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.utils.spannableColor
import ua.com.wl.utils.spannableLazy

object AttrsOrder {

    @BindingAdapter("orderChangeInBonuses")
    @JvmStatic
    fun MaterialTextView.setOrderChangeInBonuses(order: Order?) {
        val bonusesChange = order?.rsOrder?.changeInBonuses
        val bonusInCurrency = context.getString(R.string.currency_symbols, order?.rsOrder?.changeInMoney)
        bonusesChange?.let {
            // Positive changes get a plus prefix and the primary color. Zero and negative changes
            // use grey, and a negative value keeps its own minus sign, so 15 becomes "+ 15" and -5
            // stays "-5".
            val bonusesColorPair = when {
                it > 0 -> {
                    "+ $it" to context.getColorCompat(R.color.color_text_primary)
                }
                else -> {
                    it.toString() to context.getColorCompat(R.color.color_text_grey)
                }
            }
            val bonusesFormatted = SpannableStringBuilder().apply {
                append(spannableLazy {
                    spannableColor(
                        bonusesColorPair.second,
                        context.getString(
                            R.string.BONUSES,
                            bonusesColorPair.first
                        )
                    )
                })
                val bonusesCurrency = order?.rsOrder?.changeInMoney
                // The money part is formatted above even when empty, but it is appended only when
                // non-blank, in the same color as the bonuses.
                if (!bonusesCurrency.isNullOrBlank()) {
                    append(" ")
                    append(spannableLazy {
                        spannableColor(
                            bonusesColorPair.second,
                            "($bonusInCurrency)"
                        )
                    })
                }
            }
            text = SpannedString(bonusesFormatted)
        }
    }
}
