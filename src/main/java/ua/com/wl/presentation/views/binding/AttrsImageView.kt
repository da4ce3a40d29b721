/*
 * Draws the data-binding setter for barcode images: it clears the view when there is nothing to
 * encode, and otherwise defers drawing to a layout listener.
 */
package ua.com.wl.presentation.views.binding

import androidx.appcompat.widget.AppCompatImageView
import ua.com.wl.data.properties.Configurator

/**
 * Holds a static setter for data-binding layouts.
 */
object AttrsImageView {

    /**
     * Draws [content] as a [format] code in [barColor] on [emptyColor] once [view] is laid out
     * (BarcodeLayoutListener); without content or format the view is cleared.
     */
    @JvmStatic
    fun setBarcode(barColor: Int, emptyColor: Int, view: AppCompatImageView, content: String?, format: Configurator.BarcodeFormat?) {
        // An empty or null content, or a missing format, clears the image, and no listener is
        // added.
        if (content.isNullOrEmpty() || format == null) {
            view.setImageDrawable(null)
            return
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(BarcodeLayoutListener(barColor, emptyColor, view, content, format))
        // Asks for a layout pass, so the listener runs even when the view is already laid out.
        view.requestLayout()
    }
}
