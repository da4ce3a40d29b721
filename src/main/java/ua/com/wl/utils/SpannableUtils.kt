package ua.com.wl.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

/** The text that [block] builds from spans. */
fun spannableLazy(block: () -> CharSequence): CharSequence = block()

/** [text] in [color]. */
fun spannableColor(@ColorInt color: Int, text: CharSequence): CharSequence = text.withSpan(ForegroundColorSpan(color))

/** This text in the style of [span] (bold, italic). */
fun CharSequence.spannableStyle(span: StyleSpan): CharSequence = withSpan(span)

private fun CharSequence.withSpan(span: Any): CharSequence =
    SpannableString(this).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
