/*
 * Holds the sign-up form's fields, works out from them whether submitting is allowed, and runs the
 * sign-up or card-status call through submit, which reports progress and results on the inherited
 * state. On creation it starts tracking the network, asks for the SMS code and copies each SmsCode
 * event into the code field. A city arrives as an id string from the city selector and is looked
 * up among the loaded cities before it is stored.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.android.deviceId
import ua.com.wl.core.extensions.emitError
import ua.com.wl.core.extensions.emitLoading
import ua.com.wl.core.extensions.emitSuccess
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.setIdle
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.auth.BaseSignFragmentVM
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator
import ua.com.wl.utils.ioDispatcher

/**
 * The sign-up form: the code the SMS brought (sent when the screen opens), name, email where the
 * DLP_AUTH_SHOW_EMAIL_FIELD setting shows it, city, terms and the invite code. The phone and the auth
 * way come from the "phone_number" and "auth_way" extras.
 */
class SignUpFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle,
    application: Application,
    configurator: Configurator,
    authInteractor: AuthInteractor,
    private val shopsInteractor: ShopsInteractor,
    val validator: Validator,
    tracker: NetworkStatusTracker
) : BaseSignFragmentVM(extras, application, configurator, authInteractor) {

    /**
     * A missing extra defaults to ALWAYS_SEND_SMS; a value that names no AuthWayEnum constant
     * makes valueOf throw, so the view model is not created.
     */
    val authWay = AuthWayEnum.valueOf(extras.getString("auth_way") ?: AuthWayEnum.ALWAYS_SEND_SMS.name)

    /**
     * Holds the SMS code: isSubmitEnabled checks it as a six-digit code, and both calls send it
     * trimmed.
     */
    val password = MutableLiveData("")
    val name = MutableLiveData("")
    val email = MutableLiveData("")
    val birthDate = MutableLiveData<String?>()
    /**
     * cityId and cityName are set together by citySelected; only cityId feeds isSubmitEnabled.
     */
    val cityId = MutableLiveData<Int?>(null)
    val cityName = MutableStateFlow<String?>(null)
    val isTermsAccepted = MutableLiveData(false)
    val inviteCode = MutableLiveData<String?>()
    /** The link the app was opened with, if any. */
    val deepLink = MutableLiveData<String?>()
    val signUpCallback = MutableLiveData<SignUpUiEnum>()
    /**
     * StateFlow keeps only the latest event, so a collector that starts late sees just that one.
     */
    val uiEvent = MutableStateFlow<SignUpUiEvent?>(null)

    /** The form's rule: a six-character code, a name, a city, the terms, and a valid email where one is asked. */
    val isSubmitEnabled = combine(password.asFlow(), name.asFlow(), cityId.asFlow(), isTermsAccepted.asFlow(), email.asFlow()) { code, name, city, terms, email ->
        Validator.isSixDigitCode(code) && !name.isNullOrBlank() && city != null && terms == true &&
            (!configurator.getBoolean("DLP_AUTH_SHOW_EMAIL_FIELD", false) || Validator.matchesPattern(email, validator.emailPattern))
    }

    init {
        // Three coroutines in viewModelScope, each cancelled when the view model is cleared.
        viewModelScope.launch { trackNetworkStatus(tracker) }
        // The code is asked for at creation, so a screen that gets back its existing view model
        // does not send another SMS.
        viewModelScope.launch { requestSmsCode(false) }
        // A received code overwrites whatever the user typed, so isSubmitEnabled is worked out
        // again.
        viewModelScope.launch { uiEvent.filterIsInstance<SignUpUiEvent.SmsCode>().collect { password.value = it.code } }
    }

    fun inviteCodeReceived(code: String) {
        // signUp sends whatever this holds at the moment it runs.
        inviteCode.value = code
    }

    /** Takes the city that the city selector handed back, by its id. */
    fun citySelected(city: String) {
        // Looks the id up in a fresh load under the same CITIES limit; an unknown id or a failed
        // load clears both cityId and cityName, so submit is disabled again.
        viewModelScope.launch {
            val selected = shopsInteractor.loadCities(CITIES, false).dataOrNull()?.find { it.id.toString() == city }
            cityId.value = selected?.id
            cityName.value = selected?.nameNom
        }
    }

    /**
     * The code and name are trimmed, and an email that is empty after trimming is sent as null.
     */
    suspend fun signUp() = submit {
        authInteractor.signUp(
            SignUpRequest(phoneNumber.requireValue(), password.requireValue().trim(), name.requireValue().trim(),
                email.value?.trim()?.ifEmpty { null }, cityId.value, birthDate.value, inviteCode.value),
            getApplication<Application>().deviceId()
        ).map { SignUpUiState.SignedUp }
    }

    /** For the auth way BINDING_BY_LOYALTY_CARD: whether the code lets the card be bound. */
    suspend fun checkCardsStatus() = submit {
        // A false answer becomes a Failure with a bare IllegalStateException, which is no
        // CoreException, so UiState.Failure.message shows the generic error text.
        authInteractor.cardsStatus(CardsStatusRequest(phoneNumber.requireValue(), password.requireValue().trim()))
            .flatMap { if (it) Result.Success(SignUpUiState.SignUpByLoyaltyCard) else Result.Failure(IllegalStateException()) }
    }

    /**
     * Emits Loading, runs the call on ioDispatcher, then emits Success or Failure, and IDLE last
     * in either case, so observers see Loading, then a result, then IDLE.
     */
    private suspend fun submit(call: suspend () -> Result<SignUpUiState>) {
        state.emitLoading()
        withContext(ioDispatcher) { call() }
            .onSuccess { state.emitSuccess(it) }
            .onFailure { state.emitError(it) }
            .onFinished { state.setIdle() }
    }

    /**
     * Lets the extra-assisted factory create this view model with the extras bundle as its
     * assisted argument.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<SignUpFragmentVM>

    companion object {
        /** How many of the server's cities the city selector lists. */
        const val CITIES = 100
    }
}
