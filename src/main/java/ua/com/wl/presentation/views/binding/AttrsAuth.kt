/*
 * Data binding adapters for the sign-up and phone-verification screens, which turn plain strings
 * and view-model state into styled text or Compose content. Each adapter works on its own and
 * rebuilds the whole text on every binding call, so no state is kept between calls.
 */
package ua.com.wl.presentation.views.binding

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.BindingAdapter
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM
import ua.com.wl.utils.buildSpannable
import ua.com.wl.utils.colored
import ua.com.wl.utils.underlined

@BindingAdapter("numberBoldAfterPlus")
fun MaterialTextView.setBoldAfterPlus(number: String) {
    // Everything after the first plus sign is bolded. With no plus, indexOf gives -1, the span
    // starts at 0, and a number like "380 50" is bold throughout.
    val span = SpannableString(number)
    span.setSpan(
        StyleSpan(Typeface.BOLD),
        span.indexOf("+") + 1,
        span.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = span
}

@BindingAdapter(value = ["nextSmsInterval", "canResend"])
fun MaterialTextView.setResendSmsText(nextSmsInterval: String?, canResend: Boolean) {
    val context = this.context

    // canResend chooses between an underlined dark-blue prompt and a countdown line. That line is
    // gray timer text, a space, then the SECONDS string filled with nextSmsInterval, shown in blue
    // and underlined.
    text = if (canResend) {
        val fontColor = context.getColorCompat(R.color.color_secondary_dark_blue)
        buildSpannable {
            context.getString(R.string.SEND_ONE_MORE_TIME).colored(fontColor).underlined()
        }
    } else {
        val grayColor = context.getColorCompat(R.color.color_text_grey)
        val blueColor = context.getColorCompat(R.color.color_secondary_dark_blue)
        SpannedString(SpannableStringBuilder().apply {
            val timerText = buildSpannable { context.getString(R.string.SEND_ONE_MORE_TIME_TIMER).colored(grayColor) }
            val timerSeconds = buildSpannable { context.getString(R.string.SECONDS, nextSmsInterval).colored(blueColor).underlined() }
            append(timerText)
            append(" ")
            append(timerSeconds)
        })
    }
}

@BindingAdapter("termsCheckBoxViewModel")
fun ComposeView.setTermsCheckBox(viewModel: SignUpFragmentVM) {
    // This is set before setContent, so the composition survives the view being detached from its
    // window and is disposed only when the view tree's lifecycle is destroyed.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent { TermsCheckBox(viewModel) }
}

@BindingAdapter("underlineText")
fun MaterialTextView.setUnderlineText(textPrivacyPolicy: String) {
    text = buildSpannable { SpannableString(textPrivacyPolicy).underlined() }
}
