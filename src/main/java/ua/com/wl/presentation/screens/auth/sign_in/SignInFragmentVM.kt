/*
 * Backs the sign-in screen by holding the entered code, an error text and a uiEvents flow, and by
 * signing the user in through AuthInteractor. onCreate may ask once for an SMS code, depending on
 * authWay and on whether the inherited phoneNumber is valid. It also starts a single collector on
 * uiEvents. Each value other than NONE runs signIn, which sends the trimmed phone number and code
 * on ioDispatcher and then resets uiEvents to NONE. Network tracking starts in init and runs in
 * viewModelScope.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.analytics.Analytics
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.android.deviceId
import ua.com.wl.core.extensions.emitError
import ua.com.wl.core.extensions.emitLoading
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.auth.BaseSignFragmentVM
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.Validator
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.isValidPhoneNumber

class SignInFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle,
    application: Application,
    configurator: Configurator,
    val shopsInteractor: ShopsInteractor,
    authInteractor: AuthInteractor,
    val consumerInteractor: ConsumerInteractor,
    validator: Validator,
    analytics: Analytics,
    tracker: NetworkStatusTracker
) : BaseSignFragmentVM(extras, application, configurator, authInteractor) {

    private val validator: Validator
    private val analytics: Analytics

    val errors = MutableLiveData<String>()
    private val messages = MutableLiveData<String>()

    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.NONE)

    val code = MutableLiveData("")

    private val authWay: AuthWayEnum

    /**
     * Set in the request coroutine's completion handler, so it turns true after success, failure
     * or cancellation alike.
     */
    private var smsRequested = false

    private var uiEventsJob: Job? = null

    init {
        this.validator = validator
        this.analytics = analytics

        // valueOf matches constant names, so a string that names no AuthWayEnum constant throws
        // IllegalArgumentException here. A missing key falls back to ALWAYS_SEND_SMS.value.
        authWay = AuthWayEnum.valueOf(extras.getString("auth_way") ?: AuthWayEnum.ALWAYS_SEND_SMS.value)

        viewModelScope.launch {
            trackNetworkStatus(tracker)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A null phone number becomes the text "null" before it is checked.
        val phoneNumberValid = phoneNumber.value.toString().isValidPhoneNumber()
        // An SMS is requested only for the ALWAYS_SEND_SMS and BINDING_BY_LOYALTY_CARD ways, only
        // with a valid number, and only while no earlier request has completed.
        if (!smsRequested &&
            (authWay == AuthWayEnum.ALWAYS_SEND_SMS ||
                    authWay == AuthWayEnum.BINDING_BY_LOYALTY_CARD) &&
            phoneNumberValid
        ) {
            // the code is requested only once, however the request ends
            viewModelScope.launch { requestSmsCode(false) }.invokeOnCompletion { smsRequested = true }
        }
        // One collector for the view model's life, however often its screen is made again.
        if (uiEventsJob == null) uiEventsJob = viewModelScope.launch {
            collectUiEvents()
        }
    }

    private suspend fun collectUiEvents() {
        // signIn runs inside the collector, so the next event is handled only after it returns.
        // The NONE it sets at the end is then collected and ignored.
        uiEvents.collect { event ->
            if (event != UiEvent.NONE) signIn()
        }
    }

    private suspend fun signIn() {
        // The loading state is shown before the request goes to the IO dispatcher.
        state.emitLoading()
        // Either way uiEvents goes back to NONE, so the next event signs in again. Failure fills
        // errors and the state, error fills messages.
        withContext(ioDispatcher) {
            authInteractor.signIn(
                SignInRequest(phoneNumber.requireValue().trim(), code.requireValue().trim()),
                getApplication<Application>().deviceId()
            )
        }
            .onSuccess { errors.value = "" }
            .onFailure { failure -> errors.value = failure.toString() }
            .onFailure { state.emitError(it) }
            .onError { error -> messages.value = error.toString() }
            .onComplete { uiEvents.value = UiEvent.NONE }
    }

    private suspend fun loadShop(shopId: Int) =
        withContext(ioDispatcher) {
            shopsInteractor.getShop(shopId)
        }

    private suspend fun fetchProfile() =
        consumerInteractor.getProfile().getOrNull()

    /**
     * Dagger assisted factory: the extras Bundle is the only assisted argument, and every other
     * constructor parameter is injected.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<SignInFragmentVM>
}
