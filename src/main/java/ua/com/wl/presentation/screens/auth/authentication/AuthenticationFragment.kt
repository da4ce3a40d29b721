/*
 * Shows the phone-entry step of authentication and hands the user on to sign-in or sign-up. The
 * masked phone field forwards every edit to the view model. The continue button runs authenticate
 * only when a connection is reported. Otherwise it shows a toast. The view model's uiState drives
 * the screen: Loading shows a progress dialog, IDLE dismisses it, Failure shows an error dialog,
 * and Success navigates to the route in the payload. After a Success or Failure, the fragment
 * calls setIdle on uiState.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import io.uployal.espressocentral.R
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.setIdle
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.core.extensions.widgets.debounce
import ua.com.wl.core.extensions.widgets.enable
import ua.com.wl.core.extensions.widgets.showKeyboard
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Country
import ua.com.wl.dlp.databinding.FragmentAuthenticationBinding
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle
import ua.com.wl.presentation.compose.createUiState
import ua.com.wl.presentation.compose.dpToSp
import ua.com.wl.presentation.compose.textStyle
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.showMaterialDialog
import ua.com.wl.utils.showProgressDialog
import ua.com.wl.utils.showToast

@Injectable
class AuthenticationFragment : BindingFragment<FragmentAuthenticationBinding, AuthenticationFragmentVM>() {

    /**
     * Both lateinit fields must be assigned before createViewModel or onViewCreated reads them, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var configurator: Configurator

    /**
     * The only reference to the progress dialog. It is dismissed before a new one is stored, so a
     * repeated Loading does not leave an earlier dialog unreachable.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * The last toast is kept so that showToast receives the previous one, and onDestroy can cancel
     * it.
     */
    private var toast: Toast? = null

    override val layoutId: Int
        get() = R.layout.fragment_authentication

    override fun createViewModel(binding: FragmentAuthenticationBinding): AuthenticationFragmentVM {
        return ViewModelProvider(this, viewModelFactory).get(AuthenticationFragmentVM::class.java)
    }

    override fun onBindingReady() {}

    override fun onDestroy() {
        toast?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, so it depends on binding still returning the view at
        // that point. If binding is null, nothing is disposed here.
        binding?.titleComposeView?.disposeComposition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.phoneEditText?.let { editText ->
            editText.setMask(Country.valueOf(configurator.getString("DLP_COUNTRY", "UKRAINE")).mask)
            editText.showKeyboard()
        }

        binding?.titleComposeView?.let { composeView ->
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            composeView.setContent {
                var focusRequested by createUiState()
                // Keyed on focusRequested, so setting it to true relaunches the effect once more;
                // the guard then skips it, and focus is requested only while the flag is still false.
                LaunchedEffect(focusRequested) {
                    if (!focusRequested) {
                        composeView.requestFocus()
                        focusRequested = true
                    }
                }
                Text(
                    text = stringResource(R.string.PROVIDE_PHONE_NUMBER),
                    style = textStyle(FontWeight.SemiBold).copy(fontSize = dpToSp(dimensionResource(R.dimen.text_size_24)))
                )
            }
        }

        // Removes FLAG_LAYOUT_NO_LIMITS from the host window, so this screen lays out within the
        // normal window bounds.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Every change sends the whole current text, and a null text becomes "". The view model
        // therefore always holds the latest full value, not a delta.
        binding?.phoneEditText?.doOnTextChanged { text, _, _, _ ->
            viewModel?.onPhoneNumberChanged(text?.toString().orEmpty())
        }

        binding?.continueButton?.debounce(scope = lifecycleScope, disableIt = true) {
            // A null view model or an unknown connection counts as not true and takes the toast
            // path.
            if (viewModel?.isInternetConnected?.value == true) {
                // invokeOnCompletion fires whether authenticate returns, throws or is cancelled
                // with lifecycleScope, so the button is re-enabled on every outcome.
                lifecycleScope.launch {
                    viewModel?.authenticate()
                }.invokeOnCompletion {
                    binding?.continueButton?.enable(true)
                }
            } else {
                toast = showToast(toast, requireContext(), getString(R.string.NO_CONNECTION_DESCRIPTION))
                // Both branches end with enable(true), so the button ends up enabled whichever
                // path runs.
                binding?.continueButton?.enable(true)
            }
        }

        binding?.actionTextView?.debounce(scope = lifecycleScope, disableIt = true) {
            viewModel?.onActionTextClick()
        }

        // If viewModel is null, no observer is registered and the screen never reacts to state
        // changes.
        viewModel?.run {
            // The observer is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed, while the fragment itself may live on.
            uiState.asLiveData(viewModelContext()).observe(viewLifecycleOwner) { uiState ->
                when (uiState) {
                    is UiState.IDLE   -> {
                        loadingDialog?.dismiss()
                    }
                    is UiState.Loading  -> {
                        loadingDialog?.dismiss()
                        loadingDialog = requireContext().showProgressDialog()
                    }
                    is UiState.Success -> {
                        // Both vals are left unassigned here and set in each navigating branch.
                        // The else branch returns, so Kotlin's definite-assignment check holds at
                        // navigate.
                        val navController: NavController
                        val navDirections: NavDirections
                        val data = uiState.data
                        when (data) {
                            is AuthenticationUiState.SignIn -> {
                                // With no matching nav controller, the observer returns without
                                // navigating and without calling setIdle, so the Success state is
                                // left as it is.
                                navController = findNavControllerOrNull(R.id.authenticationFragment) ?: return@observe
                                // authWay is sent as its enum name, and a null phone becomes "".
                                // For example, a SignIn with phone null yields phoneNumber "".
                                navDirections = AuthenticationFragmentDirections.SignIn(
                                    authWay = data.authWay.name,
                                    phoneNumber = data.phone.orEmpty()
                                )
                            }
                            is AuthenticationUiState.SignUp -> {
                                navController = findNavControllerOrNull(R.id.authenticationFragment) ?: return@observe
                                navDirections = AuthenticationFragmentDirections.SignUp(
                                    authWay = data.authWay.name,
                                    phoneNumber = data.phone.orEmpty()
                                )
                            }
                            else                            -> return@observe
                        }

                        navController.navigate(navDirections)
                        // The state is reset only after navigate has returned. A second delivery
                        // of the same Success therefore does not pass this point first.
                        viewModel?.uiState?.setIdle()
                    }
                    is UiState.Failure -> {
                        // A null throwable passes a null message to getApiExceptionTitle. The
                        // positive button's callback is an empty lambda, so pressing it triggers
                        // no extra action.
                        requireContext().showMaterialDialog(
                            title = getApiExceptionTitle(requireContext(), uiState.throwable?.message),
                            message = uiState.message(requireContext()),
                            positiveText = context?.resources?.getString(R.string.CLOSE),
                            positiveCallback = {}
                        )
                        viewModel?.uiState?.setIdle()
                    }
                }
            }
        }
    }
}
