/*
 * Binds the cart summary line: the CART label, the item count in parentheses, then the total in
 * bold at 1.1 times the normal size.
 */
package ua.com.wl.presentation.views.binding

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.databinding.BindingAdapter
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import ua.com.wl.utils.buildSpannable
import ua.com.wl.utils.spanned

@BindingAdapter(value = ["cart", "cartNotEmpty"])
fun MaterialTextView.setCart(
    amount: Float?,
    orderDetails: Int,
) {
    text = context.run {

        val addedItems = getString(R.string.PSC, orderDetails)

        SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.CART)).append(" ")

            append("($addedItems)").append(" ")

            // The total is fixed to two decimals in the device's default locale, so 12.5 becomes
            // "12.50" or "12,50" before currency_symbols wraps it.
            val total = getString(R.string.currency_symbols, "%.2f".format(amount))
            append(buildSpannable { total.spanned(StyleSpan(Typeface.BOLD)).spanned(RelativeSizeSpan(1.1f)) })
        })
    }
}
