package ua.com.wl.presentation.screens.profile.delete_profile

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.emitError
import ua.com.wl.core.extensions.emitLoading
import ua.com.wl.core.extensions.emitSuccess
import ua.com.wl.core.extensions.lifecycle.requireValue
import ua.com.wl.core.extensions.lifecycle.updateValue
import ua.com.wl.core.extensions.setIdle
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.Validator

/**
 * Second deletion step: requests a confirmation code on create, then deletes the profile using the
 * submitted code.
 */
class DeleteAccountSecondStepFragmentVM(
    application: Application,
    val authInteractor: AuthInteractor,
    @JvmField val validator: Validator
) : StatelessFragmentViewModel(application) {
    val uiState = MutableStateFlow<UiState<Any>>(UiState.NONE)
    @JvmField val code = MutableLiveData("")
    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.NONE)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        collectUiEvents()

        // The confirmation code is requested as soon as the screen is created
        sendValidationCode()
    }

    private var uiEventsJob: Job? = null

    private fun collectUiEvents() {
        // One collector for the view model's life, however often its screen is made again.
        if (uiEventsJob != null) return
        uiEventsJob = viewModelScope.launch {
            // A StateFlow drops values equal to the current one, so a repeated SUBMIT or identical
            // Code in a row is not delivered again (a failed deletion sets NONE back, so the same
            // code may be submitted again); the initial NONE is ignored.
            uiEvents.collect { event ->
                when (event) {
                    is DeleteProfileUiEvent.Code -> code.updateValue(event.code)
                    is DeleteProfileUiEvent.SUBMIT -> sendDeleteProfileRequest()
                }
            }
        }
    }

    private fun sendValidationCode() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { authInteractor.sendDeleteProfileCode() }
                .onResult { uiState.setIdle() }
                .onError { uiState.emitError(it) }
                .onSuccess { uiState.emitSuccess(it) }
        }
    }

    private fun sendDeleteProfileRequest() {
        viewModelScope.launch {
            uiState.emitLoading()
            // The request runs on IO; result handlers run back on the main-thread scope.
            withContext(Dispatchers.IO) {
                // Trimmed so surrounding whitespace is not sent with the code.
                authInteractor.deleteProfile(code.requireValue().trim())
            }.onResult { uiState.setIdle() }
                .onError { uiState.emitError(it) }
                .onError { uiEvents.value = UiEvent.NONE }
                .onSuccess { uiState.emitSuccess(it) }
        }
    }

}
