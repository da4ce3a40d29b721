/*
 * Tints every compound drawable of a text view: primary text color when isPrimary is true, branded
 * color otherwise.
 */
package ua.com.wl.presentation.views.binding

import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.android.getColorCompat

fun MaterialTextView.tintCompoundDrawables(isPrimary: Boolean) {
    if (isPrimary) {
        // Null slots, which are sides without a drawable, are skipped.
        compoundDrawables.forEach { drawable -> drawable?.setTint(context.getColorCompat(R.color.color_text_primary)) }
    } else {
        compoundDrawables.forEach { drawable -> drawable?.setTint(context.getColorCompat(R.color.color_branded)) }
    }
}
