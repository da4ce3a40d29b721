/*
 * Recolours layers of a Lottie animation at run time.
 */
package ua.com.wl.utils

import android.graphics.ColorFilter
import androidx.annotation.ColorInt
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/** Paints the layers at [keyPath] in [color]. */
fun LottieAnimationView.setKeyPathColor(@ColorInt color: Int, keyPath: KeyPath) {
    // The fixed color filter replaces the matched layers' own colors on every frame. A KeyPath
    // with wildcards can match several layers.
    addValueCallback(keyPath, LottieProperty.COLOR_FILTER, LottieValueCallback<ColorFilter>(SimpleColorFilter(color)))
}
