/*
 * Recolors a Lottie greeting animation once its composition has loaded. Every content key path is
 * resolved and painted: eye ellipses get fixed black or white, and all other paths take
 * defaultColor.
 */
package ua.com.wl.presentation.views.binding

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.model.KeyPath
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.utils.setKeyPathColor

class GreetingAnimationListener(
    private val animationView: LottieAnimationView,
    private val defaultColor: Int
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition) {
        animationView.apply {
            // The "**" wildcard matches every key path at any depth, so no layer is missed.
            val keyPath = KeyPath("**")
            val keys = resolveKeyPath(keyPath)
            for (pathKey in keys) {
                // Eye layers keep fixed black/white colors, everything else takes the default color
                val color = when {
                    // Matches are substrings of the joined path keys and are checked in order. The
                    // black test therefore wins over the white one, and anything unmatched falls
                    // to the else branch.
                    pathKey.keysToString().contains("Eye 2, Ellipse 2") ||
                            pathKey.keysToString().contains("Eye, Ellipse 2") -> {
                        context.getColorCompat(android.R.color.black)
                    }
                    pathKey.keysToString().contains("Eye 2, Ellipse 1") ||
                            pathKey.keysToString().contains("Eye, Ellipse 1") -> {
                        context.getColorCompat(android.R.color.white)
                    }
                    else -> {
                        defaultColor
                    }
                }
                this@apply.setKeyPathColor(color, pathKey)
            }
        }
    }
}
