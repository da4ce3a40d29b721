/*
 * Draws a Material shape corner as an inward quarter-circle arc instead of the usual outward one.
 */
package ua.com.wl.utils.view_utils

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapePath

/**
 * A corner cut inwards by a quarter circle of the corner's size, centred on the corner itself, as
 * where a card's edge meets a round notch.
 */
class ConcaveRoundedCornerTreatment : CornerTreatment() {

    override fun getCornerPath(shapePath: ShapePath, angle: Float, interpolation: Float, radius: Float) {
        // interpolation scales the corner between 0 and its full size. At 0.5 with radius 16, the
        // cut is 8 pixels.
        val size = radius * interpolation
        shapePath.reset(0f, size, 180f, 180 - angle)
        // The arc's box is centred on the corner point itself, so the arc bends into the shape.
        shapePath.addArc(-size, -size, size, size, 90f, -90f)
    }
}
