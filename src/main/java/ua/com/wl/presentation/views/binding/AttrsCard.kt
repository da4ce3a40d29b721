/*
 * Styles the loyalty card screen: it builds rounded Material shape backgrounds for the card and
 * its panels, fills the balance or bonuses text from a Profile, hosts a Compose blocked-consumer
 * screen and drives a looping Lottie animation. The background helpers are plain extensions called
 * from code, not binding adapters, and all share the corner_size dimension. The animation keeps
 * its on/off state in a LiveData local to the call; taps and cycle ends flip that state, and an
 * observer turns it into playback settings.
 */
package ua.com.wl.presentation.views.binding

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.presentation.screens.card.ConsumerBlocked
import ua.com.wl.utils.view_utils.ConcaveRoundedCornerTreatment

/**
 * A rounded card with a shadow drawn by the drawable itself, at elevation 10 with a gray shadow
 * colour. SHADOW_COMPAT_MODE_ALWAYS makes the drawable render this shadow on every API level.
 */
fun ConstraintLayout.setCardBackground() {
    val cornerSize = this.resources.getDimension(R.dimen.corner_size)
    background = MaterialShapeDrawable(ShapeAppearanceModel.Builder().setAllCornerSizes(cornerSize).build()).apply {
        fillColor = ColorStateList.valueOf(context.getColorCompat(R.color.color_background_card_primary))
        elevation = 10.0f
        setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        setShadowColor(context.getColorCompat(R.color.color_illustration_gray))
    }
}

/**
 * The same card, but with concave bottom corners from ConcaveRoundedCornerTreatment and a lower
 * elevation of 5.
 */
fun ConstraintLayout.setConcaveCardBackground() {
    val cornerSize = this.resources.getDimension(R.dimen.corner_size)
    background = MaterialShapeDrawable(
        ShapeAppearanceModel.Builder()
            .setAllCornerSizes(cornerSize)
            .setBottomRightCorner(ConcaveRoundedCornerTreatment())
            .setBottomLeftCorner(ConcaveRoundedCornerTreatment())
            .build()
    ).apply {
        fillColor = ColorStateList.valueOf(context.getColorCompat(R.color.color_background_card_primary))
        elevation = 5.0f
        setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        setShadowColor(context.getColorCompat(R.color.color_illustration_gray))
    }
}

/** The card's inner panel behind the code and the number: rounded, plain, without a shadow. */
fun LinearLayoutCompat.setInnerCardBackground() {
    background = MaterialShapeDrawable(
        ShapeAppearanceModel.Builder().setAllCornerSizes(resources.getDimension(R.dimen.corner_size)).build()
    ).apply { fillColor = ColorStateList.valueOf(context.getColorCompat(R.color.color_background_primary)) }
}

@BindingAdapter("consumerBlockedComposeScreen")
fun ComposeView.setConsumerBlockedScreen(businessInfo: BusinessInfoPrefs?) {
    setContent { ConsumerBlocked(businessInfo) }
}

@BindingAdapter(
    "isCurrencyType",
    "isProfile"
)
fun TextView.setBonusesText(
    isCurrency: Boolean,
    profile: Profile?,
) {
    var bonusesOrCredit = profile?.balance
    bonusesOrCredit = when {
        // Whole-number balances lose their cents: "12.00" becomes 12.0f, then 12, then "12", while
        // "12.50" is kept as it is.
        bonusesOrCredit?.endsWith(".00") == true -> bonusesOrCredit.toFloat().toInt().toString()
        else -> bonusesOrCredit
    }

    // The currency flag picks the balance; otherwise the bonuses count is shown. An amount not
    // known yet (no profile loaded) leaves the text empty.
    text = if (isCurrency)
        bonusesOrCredit?.let { context.getString(R.string.currency, it) }
    else
        profile?.bonuses?.let { context.getString(R.string.BONUSES, it.toString()) }
}

fun LottieAnimationView.setSocksAnim() {
    val mutableAnimationOn = MutableLiveData(false)
    repeatCount = LottieDrawable.INFINITE
    // The state starts as false, so checkNotNull always finds a value. postValue applies the flip
    // later on the main thread rather than at once.
    setOnClickListener { mutableAnimationOn.postValue(!checkNotNull(mutableAnimationOn.value)) }
    // Toggles the animation state when a cycle is nearly finished
    val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        // Near the end of each cycle the state flips, so playback alternates between the two modes
        // set below.
        if (it.animatedFraction > 0.99f)
            mutableAnimationOn.postValue(!checkNotNull(mutableAnimationOn.value))
    }
    addAnimatorUpdateListener(animatorUpdateListener)

    val lifecycleOwner = context
    // Without a LifecycleOwner context nothing observes the state. Taps and cycle ends then change
    // no playback settings, and the animation keeps Lottie's defaults apart from the infinite
    // repeat.
    if (lifecycleOwner is LifecycleOwner) {
        mutableAnimationOn.observe(lifecycleOwner) {
            // false plays up to frame 14 slowly, back and forth. true plays up to frame 240 at
            // normal speed, restarting from the beginning each cycle.
            if (it == false) {
                repeatMode = LottieDrawable.REVERSE
                speed = 0.2f
                setMaxFrame(14)
            } else if (it == true) {
                repeatMode = LottieDrawable.RESTART
                speed = 1.0f
                setMaxFrame(240)
            }
        }
    }
}
