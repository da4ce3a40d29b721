/*
 * View-level input helpers for click throttling, visibility, keyboard handling and name-field
 * filtering; only the debouncer keeps state, its last-click time.
 */
package ua.com.wl.core.extensions.widgets

import android.os.SystemClock
import android.text.InputFilter
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.getSystemService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [action] in [scope] on a click; clicks within [delayMillis] of the last one that ran are
 * dropped. With [disableIt] the view is disabled on the click, and the action enables it again.
 */
fun View.debounce(
    delayMillis: Long = 1000L,
    scope: CoroutineScope,
    disableIt: Boolean = false,
    action: suspend () -> Unit,
) {
    // Each call to debounce captures its own variable, and so its own clock; null means no click
    // has run yet.
    var lastClick: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime ignores wall-clock changes. With a 1000 ms delay, clicks at 5000, 5600
        // and 6200 run, are dropped and run; a dropped click does not move lastClick.
        if (lastClick?.let { now - it < delayMillis } == true) return@setOnClickListener
        lastClick = now
        if (disableIt) isEnabled = false
        scope.launch { action() }
    }
}

fun View.enable(enabled: Boolean) {
    isEnabled = enabled
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

/** Focuses the view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    // SHOW_IMPLICIT is a request the system may decline; without an InputMethodManager nothing
    // happens.
    context.getSystemService<InputMethodManager>()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Closes the keyboard of [view] and runs [action] when the keyboard's done key or Enter is pressed. */
class EditorActionListener(
    private val view: TextView,
    private val action: () -> Unit,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // IME actions usually arrive with a null event, while a hardware Enter sends both down and
        // up; matching only ACTION_DOWN runs the action once per press.
        val done = actionId == EditorInfo.IME_ACTION_DONE ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        // Returning false leaves other actions to the TextView's default handling.
        if (!done) return false
        view.context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
        action()
        return true
    }
}

/** Lets through letters, spaces, hyphens and apostrophes: the characters of a person's name. */
class TextInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isLetter() || it == ' ' || it == '-' || it == '\'' }
        // Returning null keeps the input unchanged; otherwise the kept characters replace it. For
        // example, pasting Ann3 (start 0, end 4) keeps Ann, 3 of 4 characters, so Ann is inserted.
        return if (kept.length == end - start) null else kept
    }
}
