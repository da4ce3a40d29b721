/*
 * Draws a barcode into an image view once layout has run. The listener is registered on the view
 * tree, and on its first callback it unregisters itself, sizes a bitmap from fixed dimension
 * resources and builds it with zxingBitmap.
 */
package ua.com.wl.presentation.views.binding

import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import io.uployal.espressocentral.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.utils.zxingBitmap

// Implementation of a custom layout listener
class BarcodeLayoutListener(
    private val barColor: Int,
    private val emptyColor: Int,
    private val imageView: AppCompatImageView,
    private val content: String,
    private val barcodeFormat: Configurator.BarcodeFormat
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing the listener first means the bitmap is built once, and later layout passes do
        // not redraw it.
        imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Bitmap size depends on the barcode format
        val isQR = barcodeFormat == Configurator.BarcodeFormat.QR
        val viewWidth = with(imageView.resources) {
            // QR codes use a square size, and other formats use a wide, short one.
            if (isQR) getDimensionPixelSize(R.dimen.unit_dp_230) else getDimensionPixelSize(R.dimen.unit_dp_235)
        }
        val viewHeight = with(imageView.resources) {
            if (isQR) getDimensionPixelSize(R.dimen.unit_dp_230) else getDimensionPixelSize(R.dimen.unit_dp_130)
        }
        if (viewWidth > 0 && viewHeight > 0) {
            val bitmap = zxingBitmap(
                viewWidth,
                viewHeight,
                barColor,
                emptyColor,
                barcodeFormat,
                content
            )
            // A null bitmap leaves the image as it was.
            bitmap?.let { imageView.setImageBitmap(it) }
        }
    }
}
