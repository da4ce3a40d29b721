package ua.com.wl.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows [items] to pick one of, [checkedItem] checked (-1 for none). A pick runs [actionSelected]
 * with the picked position; the cancel button or leaving the dialog runs [actionDismissed].
 */
fun showGenderDialog(
    context: Context,
    items: Array<String>,
    text: String,
    checkedItem: Int,
    cancelButtonText: String,
    actionSelected: (Int, AlertDialog) -> Unit,
    actionDismissed: (AlertDialog) -> Unit,
): AlertDialog =
    MaterialAlertDialogBuilder(context)
        .setTitle(text)
        .setSingleChoiceItems(items, checkedItem, AlertDialogClickListener(actionSelected))
        .setNegativeButton(cancelButtonText, AlertDialogButtonClickListener { dialog, _ -> actionDismissed(dialog) })
        .setOnCancelListener(AlertDialogCancelListener(actionDismissed))
        .show()

/** Shows an error's [title] and [text]; its one button runs [dismissed] as it closes the dialog. */
fun showErrorDialog(context: Context, title: String, text: String, cancelButtonText: String, dismissed: (AlertDialog) -> Unit): AlertDialog =
    context.showMaterialDialog(title, text, cancelButtonText, positiveCallback = dismissed)
