/*
 * Shows a one-button alert with a title and a message; the button has a null listener, so a tap
 * only dismisses the dialog.
 */
package ua.com.wl.presentation.screens.personal_info

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.uployal.espressocentral.R

/** Asks a consumer whose profile has no name to tell it (the home screen shows it once). */
class PersonalInfoDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.PERSONAL_INFO_TITLE)
            .setMessage(R.string.PERSONAL_INFO_MESSAGE)
            .setPositiveButton(R.string.CLOSE, null)
            .create()
}
