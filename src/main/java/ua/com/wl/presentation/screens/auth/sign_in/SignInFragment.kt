/*
 * Wires the sign-in layout to SignInFragmentVM: the typed code goes into the view model, the
 * sign-in and resend taps act only when the network is known to be up, and the view model's state
 * is shown as a progress dialog, a toast or an error dialog. The view model is built with the
 * navigation arguments as assisted extras. Success is read from the errors LiveData, where an
 * empty message starts observeWorker. The progress dialog lives in progressDialog, which
 * observeWorker also dismisses and replaces.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import io.uployal.espressocentral.R
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.lifecycle.combine
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.widgets.debounce
import ua.com.wl.dlp.databinding.FragmentSignInBinding
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.auth.SignDialogHolder
import ua.com.wl.presentation.screens.auth.SignUiState
import ua.com.wl.presentation.screens.auth.observeWorker
import ua.com.wl.presentation.views.binding.setBoldAfterPlus
import ua.com.wl.presentation.views.binding.setResendSmsText
import ua.com.wl.utils.showMaterialDialog
import ua.com.wl.utils.showProgressDialog
import ua.com.wl.utils.showToast

/**
 * Sign-in of a registered phone with the code sent to it by SMS; the code can be sent again once
 * the countdown is over. Signed in, the consumer's data is synced, then the app goes on to
 * MainActivity, as after sign-up.
 */
@Injectable
class SignInFragment : BindingFragment<FragmentSignInBinding, SignInFragmentVM>(), SignDialogHolder {

    /**
     * createViewModel reads this, so it must be set before the view model is first created.
     */
    lateinit var viewModelFactories: ViewModelFactories

    private val navArgs by navArgs<SignInFragmentArgs>()
    override var progressDialog: AlertDialog? = null
    /**
     * The last toast shown; it is handed back to showToast on every call and cancelled in
     * onDestroy.
     */
    private var toast: Toast? = null

    override val layoutId: Int
        get() = R.layout.fragment_sign_in

    override fun createViewModel(binding: FragmentSignInBinding): SignInFragmentVM {
        // The same keys that SignUpFragmentVM reads from its extras; BaseSignFragmentVM receives
        // the bundle.
        val extras = bundleOf("auth_way" to navArgs.authWay, "phone_number" to navArgs.phoneNumber)
        // The provider keeps the view model for this fragment, so the extras count only on first
        // creation; later calls return the existing instance with its original extras.
        return ViewModelProvider(this, viewModelFactories.extraAssistedStatelessFactory(extras))[SignInFragmentVM::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both binding and view model may still be null; the method then wires nothing.
        val binding = binding ?: return
        val viewModel = viewModel ?: return
        binding.passwordSentText.setBoldAfterPlus(getString(R.string.PASSWORD_SENT, navArgs.phoneNumber))
        // Null text becomes an empty string, so the code LiveData always holds a string.
        binding.codeField.doOnTextChanged { text, _, _, _ -> viewModel.code.value = text?.toString().orEmpty() }
        binding.signInButton.debounce(scope = viewLifecycleScope) {
            // Only a definite true counts as online: a null connectivity value also shows the
            // no-connection toast.
            if (viewModel.isInternetConnected.value == true) viewModel.uiEvents.value = UiEvent.LOAD else noConnection()
        }
        binding.resendText.debounce(scope = viewLifecycleScope) {
            if (viewModel.isInternetConnected.value == true) viewModel.resendSms() else noConnection()
        }
        // Pairs the resend flag, with null read as false, with the countdown text, so one observer
        // updates both.
        combine(viewModel.resendEnabled, viewModel.resendTimerText) { enabled, seconds -> (enabled == true) to seconds }
            .observe(viewLifecycleOwner) { (enabled, seconds) ->
                binding.resendText.isEnabled = enabled
                binding.resendText.setResendSmsText(seconds, enabled)
            }
        // Observed on the view lifecycle, so dialogs and toasts are shown only while the view
        // exists.
        viewModel.state.asLiveData(viewModel.viewModelContext()).observe(viewLifecycleOwner) { state ->
            if (state !is UiState.Loading) progressDialog?.dismiss()
            // Any state other than Loading closes the progress dialog first, so a Success or
            // Failure never leaves the wheel on screen.
            when {
                state is UiState.Loading -> progressDialog = requireContext().showProgressDialog()
                // SmsSent is the only success that shows a toast; other success data, NONE and
                // IDLE only close the dialog.
                state is UiState.Success && state.data == SignUiState.SmsSent ->
                    toast = showToast(toast, requireContext(), getString(R.string.PASSWORD_SENT_ALERT))
                // This error dialog is not stored in progressDialog, so later states do not close
                // it.
                state is UiState.Failure -> requireContext().showMaterialDialog(
                    getApiExceptionTitle(requireContext(), state.throwable?.message),
                    state.message(requireContext()),
                    getString(R.string.CLOSE)
                )
            }
        }
        // An empty error is the sign-in's success.
        viewModel.errors.observe(viewLifecycleOwner) {
            // Each empty emission starts a new sync run with a new observer, because observeWorker
            // enqueues on every call; a non-empty error is not shown here.
            if (it.isEmpty()) observeWorker()
        }
    }

    /**
     * Shown in place of either action while connectivity is not known to be up.
     */
    private fun noConnection() {
        toast = showToast(toast, requireContext(), getString(R.string.NO_CONNECTION_DESCRIPTION))
    }

    override fun onDestroy() {
        // A toast outlives the fragment's view; cancelling it here removes one still on screen
        // once the fragment is destroyed.
        toast?.cancel()
        super.onDestroy()
    }
}
