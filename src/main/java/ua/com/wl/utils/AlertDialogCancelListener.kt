/*
 * Adapts a dialog cancel event to a Kotlin callback, casting the dialog to an AppCompat
 * AlertDialog.
 */
package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class AlertDialogCancelListener(private val callback: (AlertDialog) -> Unit) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) = callback.invoke(dialog as AlertDialog)
}
