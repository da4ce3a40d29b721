/*
 * Drives the phone-code step of sign-in and sign-up screens. The phone number comes from the
 * "phone_number" extra. `requestSmsCode` sends it through `AuthInteractor` on the IO dispatcher
 * and reports progress, success or error through `state`. A success starts a countdown that
 * disables resending and feeds the seconds left to the view.
 */
package ua.com.wl.presentation.screens.auth

import android.app.Application
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.lifecycle.updateValue
import ua.com.wl.core.extensions.emitError
import ua.com.wl.core.extensions.emitSuccess
import ua.com.wl.core.extensions.setIdle
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.NetworkStatusTracker
import ua.com.wl.utils.ioDispatcher

open class BaseSignFragmentVM(
    extras: Bundle,
    application: Application,
    val configurator: Configurator,
    protected val authInteractor: AuthInteractor,
) : StatelessFragmentViewModel(application) {

    val state = MutableStateFlow<UiState<Any>>(UiState.NONE)

    val resendEnabled = MutableLiveData(true)
    val phoneNumber = MutableLiveData<String>()
    val smsTimerSeconds = MutableLiveData<Long>()
    /**
     * Follows `smsTimerSeconds` as text, so 29 becomes "29".
     */
    val resendTimerText = smsTimerSeconds.map(Long::toString)
    val isInternetConnected = MutableLiveData(false)
    private var smsTimer: CountDownTimer? = null

    init {
        phoneNumber.updateValue(extras.getString("phone_number"))
    }

    /** Keeps [isInternetConnected] as [tracker] tells it, while the caller's scope lasts. */
    protected suspend fun trackNetworkStatus(tracker: NetworkStatusTracker) = tracker.isAvailable.collect { isInternetConnected.value = it }

    /** Sends the code again once the countdown is over, and says so (SignUiState.SmsSent). */
    suspend fun resendSms() = requestSmsCode(true)

    protected suspend fun requestSmsCode(updateState: Boolean) {
        // While a countdown runs, `resendEnabled` is false, so a call returns here without sending
        // a request; a null value also counts as disabled.
        if (resendEnabled.value != true) return
        withContext(ioDispatcher) {
            val request = SmsCodeRequest(
                    phoneNumber.requireValue()
            )
            authInteractor.requestSmsCode(request)
        }.onSuccess {
            startSmsTimer()
            // With `updateState` false, a successful request only starts the countdown and emits
            // no success state.
            if (updateState) state.emitSuccess(SignUiState.SmsSent)
        }.onError {
            state.emitError(it)
        }.onFinished {
            // Runs after either success or error, returning `state` to idle.
            state.setIdle()
        }
    }

    // Blocks resending until the configured interval (30 seconds by default) has passed
    private fun startSmsTimer() {
        // If the property is missing or not a numeric string, the cast or `toLong` throws and 30
        // seconds is used; "45" gives 45000 ms.
        val smsIntervalMs = TimeUnit.SECONDS.toMillis(
            try {
                (configurator.properties["DLP_AUTH_RESEND_SMS_INTERVAL_SECONDS"] as String).toLong()
            } catch (e: Exception) {
                30L
            }
        )
        val smsCountDownTickMs = TimeUnit.SECONDS.toMillis(1L)
        smsTimer = object : CountDownTimer(smsIntervalMs, smsCountDownTickMs) {
            override fun onTick(millisUntilFinished: Long) {
                // `toSeconds` truncates, so 29500 ms left shows as 29.
                smsTimerSeconds.updateValue(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
            }

            override fun onFinish() {
                resendEnabled.updateValue(true)
            }
        }
        // Set before the timer starts, so a repeated request is refused until `onFinish` enables
        // resending again.
        resendEnabled.updateValue(false)
        smsTimer?.start()
    }

    /** The countdown ends with the view model. */
    override fun onCleared() {
        smsTimer?.cancel()
        super.onCleared()
    }
}
