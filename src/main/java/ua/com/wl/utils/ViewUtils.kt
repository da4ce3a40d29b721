/*
 * Window and dialog helpers: a see-through status bar, a toast that replaces the previous one, a
 * progress dialog the user cannot dismiss, and a Material alert dialog. The dialog helpers return
 * the shown AlertDialog, which the caller keeps in order to dismiss it.
 */
package ua.com.wl.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Lets the activity's content reach under a transparent status bar. */
fun setStatusBarTransparent(activity: Activity) {
    activity.window.apply {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's decor areas, so content
        // draws under the status bar. The transparent color then makes the bar see-through.
        addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        statusBarColor = Color.TRANSPARENT
    }
}

/** Cancels [toast] and shows [text] in a new one, which is returned so it can be cancelled in turn. */
fun showToast(toast: Toast?, context: Context, text: String): Toast {
    // Cancelling the old toast first stops rapid messages from queueing one after another. The
    // caller must store the returned toast and pass it on the next call.
    toast?.cancel()
    return Toast.makeText(context, text, Toast.LENGTH_SHORT).also { it.show() }
}

/** Shows a spinner that the user cannot dismiss; the caller dismisses it when the work is over. */
fun Context.showProgressDialog(): AlertDialog =
    MaterialAlertDialogBuilder(this)
        .setView(ProgressBar(this))
        .setCancelable(false)
        .show()

/**
 * Shows a dialog with a positive and, when [neutralText] is set, a neutral button. Each button
 * closes the dialog after its callback has run with it.
 */
fun Context.showMaterialDialog(
    title: String?,
    message: CharSequence?,
    positiveText: String?,
    neutralText: String? = null,
    neutralCallback: ((AlertDialog) -> Unit)? = null,
    positiveCallback: ((AlertDialog) -> Unit)? = null,
): AlertDialog =
    MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText, AlertDialogButtonClickListener { dialog, _ -> positiveCallback?.invoke(dialog) })
        .apply {
            // Without neutralText no neutral button is added, and neutralCallback is never
            // invoked.
            if (neutralText != null) {
                setNeutralButton(neutralText, AlertDialogButtonClickListener { dialog, _ -> neutralCallback?.invoke(dialog) })
            }
        }
        .show()
