/*
 * Two adapters turn dialog clicks into Kotlin callbacks; both return Unit and do nothing when the
 * callback is null.
 */
package ua.com.wl.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class AlertDialogClickListener(private val callback: ((Int, AlertDialog) -> Unit)?) : DialogInterface.OnClickListener {
    /**
     * The which argument is ignored: the reported position is the list's checked item, which is
     * only set when the list is in a choice mode.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) =
        callback?.invoke((dialog as AlertDialog).listView.checkedItemPosition, dialog) ?: Unit
}

/** Passes the dialog and the clicked button or item to the callback. */
class AlertDialogButtonClickListener(private val callback: ((AlertDialog, Int) -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) =
        callback?.invoke(dialog as AlertDialog, which) ?: Unit
}
