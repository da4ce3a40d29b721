/*
 * Runs the phone-entry step of authentication. The fragment writes the number through
 * onPhoneNumberChanged and then calls authenticate, which builds a request from phoneInput, sends
 * it on the IO dispatcher and publishes loading, followed by a SignIn or SignUp state or an error,
 * into uiState. A second path lets the user go on without registering once a city is available.
 * Network availability is mirrored into isInternetConnected for as long as viewModelScope lives.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.emitError
import ua.com.wl.core.extensions.emitLoading
import ua.com.wl.core.extensions.emitSuccess
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.auth.authRequest
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator
import ua.com.wl.utils.ioDispatcher

class AuthenticationFragmentVM(
    application: Application,
    configurator: Configurator,
    private val authInteractor: AuthInteractor,
    private val shopsInteractor: ShopsInteractor,
    private val consumerInteractor: ConsumerInteractor,
    tracker: NetworkStatusTracker,
    private val validator: Validator
) : StatelessFragmentViewModel(application) {

    val messages = MutableLiveData<String>()
    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.NONE)
    /**
     * Starts at UiState.NONE. Both authenticate and setDefaultCity write their results here, so
     * one UI observer sees both flows.
     */
    val uiState = MutableStateFlow<UiState<AuthenticationUiState>>(UiState.NONE)

    /**
     * Starts as an empty string rather than null, and authenticate reads it several times per
     * call.
     */
    val phoneInput = MutableLiveData("")
    /**
     * Stays false until the tracker's first emission arrives.
     */
    val isInternetConnected = MutableLiveData(false)

    init {
        // The tracker's flow is collected here, into isInternetConnected.
        viewModelScope.launch { tracker.isAvailable.collect { isInternetConnected.value = it } }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch { uiEvents.collect { } }
    }

    /**
     * Tries to request authentication.
     */
    internal suspend fun authenticate() {
        // Loading is published before the dispatcher switch, so the UI shows it before the request
        // starts.
        uiState.emitLoading()

        // The authentication result returned by this block is what the onSuccess and onFailure
        // chain below acts on.
        withContext(ioDispatcher) {
            val request = authRequest {
                phone = phoneInput.requireValue()
                // The phone's validity is sent inside the request instead of stopping the call, so
                // an invalid number still goes out.
                isValidPhone = phoneInput.requireValue().isValidAuthPhone()
            }
            authInteractor.authentication(request)
        }
            .onComplete { }
            .onSuccess { response ->
                if (response == null) {
                    // A success without a response body is still reported as an error, with no
                    // throwable.
                    uiState.emitError(null)
                } else {
                    // isRegistered chooses the next screen: true gives SignIn, false gives SignUp.
                    // Both carry the current phone and authWay, and a null authWay throws at the
                    // !!.
                    val state = when {
                        response.isRegistered -> AuthenticationUiState.SignIn(
                            phoneInput.requireValue(),
                            response.authWay!!
                        )

                        else -> AuthenticationUiState.SignUp(
                            phoneInput.requireValue(),
                            response.authWay!!
                        )
                    }
                    uiState.emitSuccess(state)
                }
            }
            .onFailure { uiState.emitError(it) }
            .onComplete { }
    }

    /** Whether the number fills the phone field's mask, that of the `DLP_COUNTRY` setting's country. */
    private fun String.isValidAuthPhone() = Validator.matchesPattern(this, validator.countryRegex)

    fun onPhoneNumberChanged(phone: String) {
        // LiveData.setValue must be called on the main thread, so this has to come from UI code.
        phoneInput.value = phone
    }

    /** Goes on without registration: MainActivity, told so, once a city is known. */
    fun onActionTextClick() = setDefaultCity {
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK
        // removes the authentication screens from the back stack.
        getApplication<Application>().startActivity(Intent(getApplication(), MainActivity::class.java)
            .putExtra("LOGIN_WITHOUT_REGISTRATION", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * setDefaultCity treats a null result as no native city yet.
     */
    private suspend fun fetchNativeCity() = shopsInteractor.getNativeCity()
        .dataOrNull()

    /**
     * Runs [action] at once when a native city is known, otherwise loads the
     * consumer, chains and cities first.
     */
    fun setDefaultCity(action: () -> Unit) {
        viewModelScope.launch {
            if (fetchNativeCity() != null) {
                action()
                return@launch
            }

            // The three loads run one after another on the IO dispatcher. The action runs only if
            // the block's result is a success, and failures go to uiState.
            withContext(ioDispatcher) {
                consumerInteractor.getProfile()
                shopsInteractor.loadChains()
                shopsInteractor.loadCities(limit = 1, forceUpdate = true)
            }
                .onSuccessSuspend { action() }
                .onFailure { uiState.emitError(it) }
                .onComplete { }
        }
    }

}
