/*
 * Runs the sign-up screen: it collects name, email, password and city, picks up an invite code,
 * and drives sign-up through SignUpFragmentVM. Text edits are pushed into the view model. The view
 * model's flows and LiveData then set button states and the city text, and its UiState shows
 * progress, toasts and error dialogs or moves to the next screen. An SMS receiver registered
 * between onStart and onStop launches an activity for result, and the returned message is posted
 * to the view model as SmsCode. The sign-up and resend buttons are re-enabled in every branch of
 * their tap handlers, either when the launched coroutine completes or at once when offline.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.uployal.espressocentral.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.core.extensions.widgets.EditorActionListener
import ua.com.wl.core.extensions.widgets.debounce
import ua.com.wl.core.extensions.widgets.enable
import ua.com.wl.dlp.core.navigation_models.User
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum
import ua.com.wl.dlp.databinding.FragmentSignUpBinding
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle
import ua.com.wl.presentation.compose.textStyle
import ua.com.wl.presentation.compose.dpToSp
import ua.com.wl.presentation.compose.keyboardAsState
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.auth.SignDialogHolder
import ua.com.wl.presentation.screens.auth.SignUiState
import ua.com.wl.presentation.screens.auth.observeWorker
import ua.com.wl.utils.showMaterialDialog
import ua.com.wl.utils.showProgressDialog
import ua.com.wl.utils.showToast
import ua.com.wl.utils.sms_utils.SmsBroadcastReceiver
import ua.com.wl.utils.sms_utils.extractCode
import ua.com.wl.utils.sms_utils.registerBroadcastReceiver
import ua.com.wl.utils.sms_utils.startSmsRetriever

@Injectable
class SignUpFragment : BindingFragment<FragmentSignUpBinding, SignUpFragmentVM>(), SignDialogHolder {
    /**
     * Registered in onStart and unregistered in onStop, so it only listens while the fragment is
     * visible.
     */
    private val smsReceiver = SmsBroadcastReceiver()
    /**
     * The current toast is passed to each showToast call and the returned one is stored back.
     * onDestroy cancels whichever toast is current.
     */
    private var toast: Toast? = null
    /**
     * The Loading branch dismisses any existing dialog before showing a new one, so this field
     * holds at most one live dialog.
     */
    override var progressDialog: AlertDialog? = null

    @Inject
    lateinit var viewModelFactories: ViewModelFactories
    override val layoutId: Int
        get() = R.layout.fragment_sign_up

    /**
     * Registering at construction satisfies the Activity Result API rule that launchers must be
     * registered before the fragment is created.
     */
    private val smsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSmsResult(it)
    }

    /**
     * Lives with the fragment instance, not the view. When the view is recreated, for example
     * after returning from the city selector, the password-sent toast is not shown again.
     */
    private var passwordSentPending: Boolean = true

    /**
     * authWay and phoneNumber from these args are handed to the view model factory in
     * createViewModel.
     */
    private val navArgs by navArgs<SignUpFragmentArgs>()

    override fun onDestroy() {
        toast?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the title's composition together with the view.
        binding?.title?.disposeComposition()
    }

    override fun onStart() {
        super.onStart()
        // The callback receives a possibly null Intent. Only a non-null one is launched through
        // smsLauncher.
        requireView().registerBroadcastReceiver(
            requireActivity(),
            smsReceiver
        ) { it?.let(smsLauncher::launch) }
    }

    override fun onStop() {
        super.onStop()
        context?.unregisterReceiver(smsReceiver)
    }

    override fun onBindingReady() {
        // The form's fields tell the view model what is typed; the binding shows its values.
        binding?.passwordField?.doOnTextChanged { text, _, _, _ -> viewModel?.password?.value = text?.toString() }
        binding?.nameEditText?.doOnTextChanged { text, _, _, _ -> viewModel?.name?.value = text?.toString() }
        binding?.emailEditText?.doOnTextChanged { text, _, _, _ -> viewModel?.email?.value = text?.toString() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The raw data string of the activity's launching intent, or null when it has none.
        viewModel?.deepLink?.value =
            activity?.intent?.dataString

        // Skipped once the view model already holds an invite code, so recreating the view does
        // not query again.
        if (viewModel?.inviteCode?.value == null) {
            val inviteCodeReceiver = InviteCodeReceiver(requireContext())

            val data = activity?.intent?.dataString
            val inviteCallback: (String) -> Unit = { viewModel?.inviteCodeReceived(it) }

            // An invite code in the deep link wins; otherwise ask the Play Market referrer
            when {
                // For a data string containing "/i/AB12c?x=1", group 1 is "AB12c". No match, or a
                // blank result, gives null and falls through to the Play Market referrer. Because
                // the callback returns Unit, a found code keeps the elvis branch from running.
                !data.isNullOrBlank() -> Regex("/i/([a-zA-Z0-9]+)")
                    .find(data)
                    ?.groupValues
                    ?.get(1)

                else -> null
            }?.takeIf { it.isNotBlank() }?.let(inviteCallback)
                ?: inviteCodeReceiver.receiveInviteCodeFromPlayMarket(inviteCallback)
        }
        if (passwordSentPending) {
            toast = showToast(
                toast,
                requireContext(),
                getString(R.string.PASSWORD_SENT_ALERT)
            )
            passwordSentPending = false
        }

        binding?.title?.apply {
            // Together with disposeComposition in onDestroyView, this ties the title's composition
            // to the view's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val isKeyboardOpen by keyboardAsState()

                // Re-runs on every keyboard change and hides the whole title ComposeView while the
                // keyboard is open.
                LaunchedEffect(isKeyboardOpen) {
                    isVisible = !isKeyboardOpen
                }

                Text(
                    text = stringResource(R.string.REGISTRATION_VC),
                    style = textStyle(FontWeight.SemiBold)
                        .copy(fontSize = dpToSp(dimensionResource(R.dimen.text_size_24)))
                )
            }
        }

        // All three collectors run in viewLifecycleScope, so they stop with the view and restart
        // on the next onViewCreated.
        viewLifecycleScope.launch {
            viewModel?.isSubmitEnabled?.collect { binding?.signUpButton?.enable(it) }
        }
        viewLifecycleScope.launch {
            viewModel?.resendEnabled?.asFlow()?.collect { binding?.resendText?.enable(it) }
        }
        viewLifecycleScope.launch {
            viewModel?.cityName?.collect { binding?.citiesEditText?.setText(it) }
        }

        // Continue from the password field's editor action while submitting is allowed
        binding?.passwordField?.let { field ->
            field.setOnEditorActionListener(
                EditorActionListener(field) {
                    if (binding?.signUpButton?.isEnabled == true) {
                        // The lambda disables the button inside the launched coroutine, before
                        // signUp runs. performContinue re-enables it on completion.
                        performContinue { binding?.signUpButton?.enable(false) }
                    }
                }
            )
        }

        binding?.citiesEditText?.debounce(
            delayMillis = 1000L,
            scope = viewLifecycleScope
        ) {
            // Passes -1 when no city has been chosen yet.
            findNavControllerOrNull(R.id.signUpFragment)?.navigate(
                SignUpFragmentDirections.actionSignUpFragmentToAuthCitySelectorFragment(
                    viewModel?.cityId?.value ?: -1
                )
            )
        }
        binding?.signUpButton?.debounce(
            scope = viewLifecycleScope,
            disableIt = true
        ) {
            // The loyalty-card flow checks card status instead of signing up directly. Every
            // branch ends with the button enabled again.
            if (viewModel?.authWay == AuthWayEnum.BINDING_BY_LOYALTY_CARD) {
                if (viewModel?.isInternetConnected?.value == true) {
                    viewLifecycleScope.launch {
                        viewModel?.checkCardsStatus()
                    }.invokeOnCompletion { binding?.signUpButton?.enable(true) }
                } else {
                    toast = showToast(
                        toast, requireContext(),
                        getString(R.string.NO_CONNECTION_DESCRIPTION)
                    )
                    binding?.signUpButton?.enable(true)
                }
            } else {
                performContinue(null)
            }
        }
        // Tapping resendText resends the SMS. Its enabled state comes from resendEnabled above.
        binding?.resendText?.debounce(
            scope = viewLifecycleScope,
            disableIt = true
        ) {
            // Mirrors the sign-up button: resend only runs online, and resendText is re-enabled
            // when the coroutine completes or immediately when offline.
            if (viewModel?.isInternetConnected?.value == true) {
                viewLifecycleScope.launch {
                    viewModel?.resendSms()
                }.invokeOnCompletion { binding?.resendText?.enable(true) }
            } else {
                toast = showToast(
                    toast, requireContext(),
                    getString(R.string.NO_CONNECTION_DESCRIPTION)
                )
                binding?.resendText?.enable(true)
            }
        }
        binding?.closeSignUpBtn?.debounce(
            scope = viewLifecycleScope,
            disableIt = true
        ) {
            findNavController().navigateUp()
        }

        // A String stored under "city" in this entry's saved state is how the city selector's
        // result reaches citySelected. It is observed for the view's lifetime.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("city")
            ?.observe(viewLifecycleOwner) {
                viewModel?.citySelected(it)
            }
        viewModel?.signUpCallback?.observe(viewLifecycleOwner) {
            // Any other SignUpUiEnum value is ignored; only BOTH leaves the screen.
            if (it != SignUpUiEnum.BOTH) return@observe
            goBack()
        }
        viewModel?.also {
            // The state flow is turned into LiveData on the view model's context so it can be
            // observed with viewLifecycleOwner.
            it.state.asLiveData(it.viewModelContext()).observe(viewLifecycleOwner) { state ->
                when (state) {
                    is UiState.IDLE -> dismissProgressDialog()

                    is UiState.Loading -> {
                        dismissProgressDialog()
                        // Dismissing first keeps a second Loading state from stacking dialogs.
                        progressDialog = requireContext().showProgressDialog()
                    }

                    is UiState.Success -> {
                        when (val data = state.data) {
                            is SignUiState.SmsSent -> {
                                toast = showToast(
                                    toast,
                                    requireContext(),
                                    getString(R.string.PASSWORD_SENT_ALERT)
                                )
                            }

                            is SignUpUiState.SignUpByLoyaltyCard -> {
                                val navController = findNavController()
                                // Field order follows User's constructor: phone, name, city id,
                                // email, birth date, invite code. Unset values stay null.
                                val user = User(
                                    viewModel?.phoneNumber?.value,
                                    viewModel?.name?.value,
                                    viewModel?.cityId?.value,
                                    viewModel?.email?.value,
                                    viewModel?.birthDate?.value,
                                    viewModel?.inviteCode?.value
                                )
                                navController.navigate(
                                    SignUpFragmentDirections.actionSignUpFragmentToSignUpByLoyaltyCardFragment(user)
                                )
                            }

                            is SignUpUiState.SignedUp -> observeWorker()

                            else -> Unit
                        }
                    }

                    is UiState.Failure -> {
                        dismissProgressDialog()
                        // The title is derived from the throwable's message. The dialog has only a
                        // close button and an empty action.
                        requireContext().showMaterialDialog(
                            getApiExceptionTitle(requireContext(), state.throwable?.message),
                            state.message(requireContext()),
                            context?.resources?.getString(R.string.CLOSE),
                            null,
                            null,
                            {}
                        )
                    }

                    else -> Unit
                }
            }
        }
        // Runs on each view creation, after all observers are attached.
        requireActivity().startSmsRetriever()
    }

    override fun createViewModel(binding: FragmentSignUpBinding): FragmentViewModelCallbacks {
        // The bundle keys "auth_way" and "phone_number" carry the navigation args into the
        // stateless assisted factory.
        val factory = viewModelFactories.extraAssistedStatelessFactory(
            bundleOf(
                "auth_way" to navArgs.authWay,
                "phone_number" to navArgs.phoneNumber
            )
        )
        // Scoped to this fragment, so the view model and its values survive view recreation.
        return ViewModelProvider(this, factory)[SignUpFragmentVM::class.java]
    }

    /**
     * onLaunch runs first inside the coroutine, then signUp. invokeOnCompletion re-enables the
     * button on success, failure or cancellation alike.
     */
    private fun performContinue(onLaunch: (() -> Unit)?) {
        if (viewModel?.isInternetConnected?.value == true) {
            viewLifecycleScope.launch {
                onLaunch?.invoke()
                viewModel?.signUp()
            }.invokeOnCompletion { binding?.signUpButton?.enable(true) }
        } else {
            toast = showToast(
                toast, requireContext(),
                getString(R.string.NO_CONNECTION_DESCRIPTION)
            )
            binding?.signUpButton?.enable(true)
        }
    }

    companion object {
        /**
         * Any result code other than RESULT_OK is ignored.
         */
        private fun SignUpFragment.onSmsResult(it: ActivityResult) {
            when {
                it.resultCode == Activity.RESULT_OK -> {
                    // The message comes from the Play services SMS extra of the returned intent,
                    // and may be null.
                    val message = it.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                    // extractCode gets the message and a callback. Whatever it passes to the
                    // callback is posted to uiEvent as an SmsCode event.
                    extractCode({ sms ->
                        viewModel?.uiEvent?.value = SignUpUiEvent.SmsCode(sms)
                    }, message)
                }
            }
        }
    }
}
