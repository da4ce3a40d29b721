/*
 * Draws a string as a QR or Code 128 bitmap with ZXing. The format setting picks the ZXing format,
 * and the writer returns a bit matrix. Each set bit becomes a pixel in the bar color of an
 * ARGB_8888 bitmap.
 */
package ua.com.wl.utils

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import ua.com.wl.data.properties.Configurator

/**
 * [content] drawn as a [format] code of [viewWidth] by [viewHeight] pixels, [barColor] on
 * [emptyColor]; null when the content cannot be written in that format.
 */
fun zxingBitmap(
    viewWidth: Int,
    viewHeight: Int,
    barColor: Int,
    emptyColor: Int,
    format: Configurator.BarcodeFormat,
    content: String
): Bitmap? {
    // Every format other than QR becomes Code 128.
    val zxingFormat = if (format == Configurator.BarcodeFormat.QR) BarcodeFormat.QR_CODE else BarcodeFormat.CODE_128
    val matrix = try {
        // A MARGIN of 1 keeps a one-module quiet zone. The matrix can come out larger than the
        // requested size when the code needs more modules.
        MultiFormatWriter().encode(content, zxingFormat, viewWidth, viewHeight, mapOf(EncodeHintType.MARGIN to 1))
    } catch (e: WriterException) {
        // Both encoder failures, such as text the format cannot hold, end in null rather than a
        // thrown error.
        return null
    } catch (e: IllegalArgumentException) {
        return null
    }
    // Pixels run row by row: index i is column i % width and row i / width. In a matrix 3 wide,
    // index 7 is column 1, row 2.
    val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) barColor else emptyColor }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}
