/*
 * Keeps the feedback form's three fields and sends them together as one request. The fragment's
 * binding writes the fields and reads [validator]. [send] reads the fields at the moment it runs
 * and calls the interactor off the main thread. It reports the outcome through [uiState], which
 * moves to loading and then to success or error.
 */
package ua.com.wl.presentation.screens.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.emitError
import ua.com.wl.core.extensions.emitLoading
import ua.com.wl.core.extensions.emitSuccess
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.Validator
import ua.com.wl.utils.ioDispatcher

/**
 * The feedback form: the name, email and phone typed in (the fragment keeps them here; the binding
 * shows them and enables the submit button by the validator's rules), sent to the server by [send].
 */
class FeedbackFragmentVM(
    application: Application,
    @JvmField val validator: Validator,
    private val consumerInteractor: ConsumerInteractor
) : StatelessFragmentViewModel(application) {

    @JvmField
    val nameData = MutableLiveData<String>()

    @JvmField
    val emailData = MutableLiveData<String>()

    @JvmField
    val phoneData = MutableLiveData<String>()

    /** The last sending: Success(true) once the server took it. */
    val uiState = MutableStateFlow<UiState<Boolean>>(UiState.NONE)

    /**
     * Each call starts a new coroutine in viewModelScope, so two quick taps send two requests.
     * Clearing the view model cancels the work.
     */
    fun send() {
        viewModelScope.launch {
            uiState.emitLoading()
            withContext(ioDispatcher) {
                // A field that was never written is sent as an empty string, not as null.
                consumerInteractor.sendFeedback(nameData.value.orEmpty(), emailData.value.orEmpty(), phoneData.value.orEmpty())
            }.onSuccess { uiState.emitSuccess(it) }.onFailure { uiState.emitError(it) }
        }
    }
}
