/*
 * Runs the second step of deleting the account: each edit of the code field and each tap of the
 * button is written into the view model's uiEvents, and the view model's uiState is watched for
 * the outcome. The same uiState carries both the sending of the code and the deletion, so the
 * observer tells them apart by whether the last event is SUBMIT. Loading shows a progress dialog
 * that any later state dismisses. Success after SUBMIT restarts the app at the sign-in screen, and
 * a failure opens an error dialog.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import io.uployal.espressocentral.R
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.widgets.debounce
import ua.com.wl.dlp.databinding.FragmentDeleteAccountSecondStepBinding
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.createToolbarContent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.utils.showMaterialDialog
import ua.com.wl.utils.showProgressDialog

/**
 * Second deletion step: the code that the server sends as the step opens is entered, and the
 * button, which the binding enables for a six-digit code, deletes the profile. Deleted, the app
 * starts over at AuthActivity.
 */
@Injectable
class DeleteAccountSecondStepFragment :
    BindingFragment<FragmentDeleteAccountSecondStepBinding, DeleteAccountSecondStepFragmentVM>(), Toolbared, Navigabless {

    /**
     * Must be set before createViewModel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The dialog shown during Loading; it is kept so that the next state that is not Loading can
     * dismiss it.
     */
    private var progressDialog: AlertDialog? = null

    override val layoutId: Int
        get() = R.layout.fragment_delete_account_second_step

    override val toolbarContent: ToolbarContent
        get() = createToolbarContent(deleteAccountToolbarContent(this))

    /**
     * The provider is scoped to this fragment, so the view model survives configuration changes.
     */
    override fun createViewModel(binding: FragmentDeleteAccountSecondStepBinding): DeleteAccountSecondStepFragmentVM =
        ViewModelProvider(this, viewModelFactory)[DeleteAccountSecondStepFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding or a view model nothing is wired, and the screen stays inert.
        val binding = binding ?: return
        val viewModel = viewModel ?: return
        // Every edit sends the whole current text, so the view model always holds the full code;
        // null text is sent as an empty string.
        binding.passwordField.doOnTextChanged { text, _, _, _ ->
            viewModel.uiEvents.value = DeleteProfileUiEvent.Code(text?.toString().orEmpty())
        }
        // A tap is written as SUBMIT, and that value stays in uiEvents for the observer below to
        // read.
        binding.button.debounce(scope = viewLifecycleScope) { viewModel.uiEvents.value = DeleteProfileUiEvent.SUBMIT }
        // Observing through viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.uiState.asLiveData(viewModel.viewModelContext()).observe(viewLifecycleOwner) { state ->
            if (state !is UiState.Loading) progressDialog?.dismiss()
            when {
                // Each Loading opens a new dialog and keeps it in progressDialog.
                state is UiState.Loading -> progressDialog = requireContext().showProgressDialog()
                // The code's sending succeeds before the submit, the deletion after it.
                state is UiState.Success && viewModel.uiEvents.value == DeleteProfileUiEvent.SUBMIT -> {
                    // Success after SUBMIT means the profile is gone, so the sign-in screen opens.
                    startActivity(Intent(requireContext(), AuthActivity::class.java))
                    // finishAffinity closes this activity and the ones below it in the task, so
                    // Back cannot return to the deleted profile's screens.
                    requireActivity().finishAffinity()
                }
                // The dialog's title comes from the exception's message, its body from the failure
                // state, and its only button closes it.
                state is UiState.Failure -> requireContext().showMaterialDialog(
                    getApiExceptionTitle(requireContext(), state.throwable?.message),
                    state.message(requireContext()),
                    getString(R.string.CLOSE)
                )
            }
        }
    }
}
