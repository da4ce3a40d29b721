/*
 * Exposes the card screen's data as LiveData built from the consumer interactor and the business
 * store, plus two flags fixed at construction. refresh loads the business info and the profile on
 * the IO dispatcher and reports the profile result through uiState. A guest, for whom
 * isLoginStubVisible is true, never loads.
 */
package ua.com.wl.presentation.screens.card

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.emitError
import ua.com.wl.core.extensions.emitLoading
import ua.com.wl.core.extensions.emitSuccess
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.session.SessionManager
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.ioDispatcher

/**
 * The loyalty card: the kept profile (its card number, balance, bonuses and block), the business
 * info, the code's format and the accrual (coins, setting DLP_COINS_ACCRUAL, or money) from the
 * configurator. A guest, without a session, gets the call to sign in instead of a card. The
 * profile and business info are loaded again when the screen starts and on [refresh].
 */
class CardFragmentVM(
    application: Application,
    val configurator: Configurator,
    private val consumerInteractor: ConsumerInteractor,
    businessDataStore: BusinessDataStore,
    sessionManager: SessionManager
) : StatelessFragmentViewModel(application) {

    /**
     * asLiveData collects the interactor's flow only while the LiveData has active observers.
     */
    val profile: LiveData<Profile?> = consumerInteractor.observeConsumer().asLiveData()

    val businessInfo: LiveData<BusinessInfoPrefs?> = businessDataStore.observeBusinessData().asLiveData()

    /**
     * Read once at construction; a later change to the setting shows only in a new view model.
     */
    val isCoinAccrual: LiveData<Boolean> = MutableLiveData(configurator.getBoolean("DLP_COINS_ACCRUAL", false))

    /**
     * Also fixed at construction: signing in while this view model lives neither hides the stub
     * nor lets refresh load.
     */
    val isLoginStubVisible: LiveData<Boolean> = MutableLiveData(!sessionManager.isSessionActive())

    /** The last load of the profile. */
    val uiState = MutableStateFlow<UiState<Profile?>>(UiState.NONE)

    /** True while the card shows its back, with the code and the number. */
    val isCardFlipped = MutableLiveData(false)

    fun flipCard() {
        // A null value counts as the front, so the first flip always shows the back.
        isCardFlipped.value = isCardFlipped.value != true
    }

    /**
     * The profile loads when the lifecycle reaches ON_CREATE.
     */
    override fun onCreate(owner: LifecycleOwner) = refresh()

    override fun refresh() {
        if (isLoginStubVisible.value == true) return
        viewModelScope.launch {
            uiState.emitLoading()
            withContext(ioDispatcher) {
                // Its result is not checked; only getProfile's result decides Success or Failure.
                consumerInteractor.fetchBusinessInfo()
                consumerInteractor.getProfile()
            }.onSuccess { uiState.emitSuccess(it) }.onFailure { uiState.emitError(it) }
        }
    }
}
