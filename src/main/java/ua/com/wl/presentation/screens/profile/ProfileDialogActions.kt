package ua.com.wl.presentation.screens.profile

import androidx.appcompat.app.AlertDialog
import ua.com.wl.utils.getGenderWrappers

/**
 * The gender picker's pick: a gender other than the [checkedItem] one is saved to the profile;
 * the dialog closes either way.
 */
fun chooseGenderActionSelected(checkedItem: Int, fragment: ProfileFragment): (Int, AlertDialog) -> Unit = { position, dialog ->
    if (position != checkedItem) getGenderWrappers(fragment.requireContext()).getOrNull(position)?.gender?.let(fragment::saveGender)
    dialog.dismiss()
}

/** The gender picker left without a pick: it closes and the gender stays. */
fun chooseGenderActionDismissed(): (AlertDialog) -> Unit = { it.dismiss() }

/** The error dialog's button: the dialog closes. */
fun errorDialogDismissed(): (AlertDialog) -> Unit = { it.dismiss() }
