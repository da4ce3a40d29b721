/*
 * Reacts to profile UI states on the fragment. Idle closes the tracked dialog, and a successful
 * profile operation shows its message as a toast. A failure replaces any open dialog with an error
 * dialog.
 */
package ua.com.wl.presentation.screens.profile

import io.uployal.espressocentral.R
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.showErrorDialog
import ua.com.wl.utils.showToast

class ProfileUiStateObserver(private val fragment: ProfileFragment) : (UiState<out ProfileUiState>) -> Unit {

    override fun invoke(state: UiState<out ProfileUiState>) {
        when (state) {
            is UiState.IDLE -> {
                fragment.dialog?.dismiss()
            }
            is UiState.Success -> {
                when (val uiState: ProfileUiState = state.data) {
                    is ProfileUiState.ProfileOperation -> {
                        // Passes in the current toast and stores the returned one, so the fragment
                        // always holds the latest toast.
                        fragment.toast = showToast(fragment.toast, fragment.requireContext(), uiState.message)
                    }
                }
            }
            is UiState.Failure -> {
                // Dismissed first so the earlier dialog does not stay on screen once its reference
                // is overwritten.
                fragment.dialog?.dismiss()
                fragment.dialog =
                    showErrorDialog(
                        context = fragment.requireContext(),
                        title = fragment.getString(R.string.API_ERROR),
                        text = state.message(fragment.requireContext()),
                        cancelButtonText = fragment.getString(R.string.CLOSE),
                        dismissed = errorDialogDismissed(),
                    )
            }
        }
    }
}
