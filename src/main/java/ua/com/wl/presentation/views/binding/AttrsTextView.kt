/*
 * Shows a string with its HTML markup rendered, as a data-binding adapter under the attribute
 * "formattedText".
 */
package ua.com.wl.presentation.views.binding

import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.textview.MaterialTextView

object AttrsTextView {

    /** Shows [text] with the markup (bold, colour) its format string puts in. */
    @BindingAdapter("formattedText")
    @JvmStatic
    fun setFormattedText(view: MaterialTextView, text: String?) {
        // Null shows as empty text. In compact mode, block elements are separated by single line
        // breaks.
        view.text = HtmlCompat.fromHtml(text.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
