/*
 * Draws a loading indicator: a 270-degree arc in the accent colour. Each draw moves its start by
 * 10 degrees and, while the view is shown, asks for the next animation frame, so the arc spins
 * with no animator.
 */
package ua.com.wl.presentation.views.custom.progress_wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.android.getColorCompat

/** A spinning wheel that tells that something loads: an arc that turns while the view is shown. */
class ProgressWheel(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Anti-aliased stroke paint, so only the arc's outline is drawn.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 4 dp in pixels: on a density of 2, 8 px.
        strokeWidth = 4 * resources.displayMetrics.density
        color = context.getColorCompat(R.color.colorAccent)
    }
    /**
     * The arc's start in degrees, always kept in 0 until 360.
     */
    private var angle = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Prefers 40 dp. resolveSize keeps an exact size from the parent and caps the wheel at an
        // at-most limit.
        val size = (40 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the arc's path, so insetting by the stroke width keeps it
        // inside the view.
        val inset = paint.strokeWidth
        // Android measures angles clockwise from three o'clock, and the 90-degree gap travels with
        // angle.
        canvas.drawArc(inset, inset, width - inset, height - inset, angle, 270f, false, paint)
        // Wraps at 360: 350 gives 0.
        angle = (angle + 10f) % 360f
        // Drawing stops when the view is hidden and resumes on its next draw.
        if (isShown) postInvalidateOnAnimation()
    }
}
