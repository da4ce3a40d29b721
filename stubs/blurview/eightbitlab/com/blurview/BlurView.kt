/*
 * A plain stand-in for the BlurView library (package eightbitlab.com.blurview), which no reachable
 * registry serves. It is a renderer, so it is not rebuilt: the view is an ordinary FrameLayout that
 * keeps what the app sets up (the blurred root, the algorithm, the clear drawable and the radius)
 * and draws its children over the content unblurred. Only the members the app calls are here.
 */
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/** How the content behind the view would be blurred. */
interface BlurAlgorithm

/** The algorithm of Android 12 and later (RenderEffect). */
class RenderEffectBlur : BlurAlgorithm

/** The algorithm of older versions (RenderScript). */
class RenderScriptBlur(context: Context) : BlurAlgorithm

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** What setupWith was given; null until it is called. */
    var blurredRoot: ViewGroup? = null
        private set
    var algorithm: BlurAlgorithm? = null
        private set
    var frameClearDrawable: Drawable? = null
        private set
    var blurRadius = 0f
        private set

    /** Blurs [rootView]'s content behind this view with [algorithm]; the returned facade sets the rest. */
    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade {
        blurredRoot = rootView
        this.algorithm = algorithm
        return BlurViewFacade()
    }

    inner class BlurViewFacade {
        fun setFrameClearDrawable(drawable: Drawable?) = apply { frameClearDrawable = drawable }
        /**
         * Only stores the radius, and nothing reads it; the library's BlurView blurs the content
         * behind it by this radius, while here nothing is blurred.
         */
        fun setBlurRadius(radius: Float) = apply { blurRadius = radius }
    }
}
