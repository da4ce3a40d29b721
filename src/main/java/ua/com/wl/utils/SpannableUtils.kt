package ua.com.wl.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt

/** The text that [block] builds, spans included. */
fun buildSpannable(block: () -> CharSequence): CharSequence = SpannableString(block())

/** The text, every character of it in [color]; spans it had are kept. */
fun CharSequence.colored(@ColorInt color: Int): Spannable = spanned(ForegroundColorSpan(color))

/** The text underlined; spans it had are kept. */
fun CharSequence.underlined(): Spannable = spanned(UnderlineSpan())

/** The same as [buildSpannable]. */
fun spannableLazy(block: () -> CharSequence): CharSequence = buildSpannable(block)

/** [text] in [color]. */
fun spannableColor(@ColorInt color: Int, text: CharSequence): CharSequence = text.colored(color)

/** This text in the style of [span] (bold, italic). */
fun CharSequence.spannableStyle(span: StyleSpan): CharSequence = spanned(span)

/** The text with [span] over all of it; spans it had are kept. */
fun CharSequence.spanned(span: Any): Spannable =
    SpannableString(this).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
