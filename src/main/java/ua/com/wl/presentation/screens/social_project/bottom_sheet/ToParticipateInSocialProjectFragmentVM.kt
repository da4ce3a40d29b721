/*
 * Holds the state of one donation of bonuses to a social project. selectedAmount is set by the
 * sheet, balance follows the consumer's stored profile, and canParticipate combines the two.
 * participate sends the amount, reloads the profile on success so the balance drops, and reports
 * the outcome through uiState.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.core.extensions.emitError
import ua.com.wl.core.extensions.emitLoading
import ua.com.wl.core.extensions.emitSuccess
import ua.com.wl.core.extensions.lifecycle.combine
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.ioDispatcher

/**
 * The donation to the social project that the "project_id" extra names: an amount of the
 * consumer's bonuses, picked from [presetAmounts] or typed, no larger than the bonuses they have.
 */
class ToParticipateInSocialProjectFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle,
    application: Application,
    private val socialProjectInteractor: SocialProjectInteractor,
    private val consumerInteractor: ConsumerInteractor
) : StatelessFragmentViewModel(application) {

    /**
     * Bundle.getInt gives 0 when "project_id" is absent.
     */
    private val projectId = extras.getInt("project_id")

    /**
     * The three preset amounts, matched in order to the sheet's three buttons.
     */
    val presetAmounts = listOf(10L, 50L, 100L)

    /** The amount to give; 0 while none is picked. */
    @JvmField
    val selectedAmount = MutableLiveData(0L)

    /** [selectedAmount], under the name of the bonuses given. */
    val bonusesAmount: MutableLiveData<Long>
        get() = selectedAmount

    /** The consumer's bonuses: the most that can be given. */
    val balance: LiveData<Long> = consumerInteractor.observeConsumer().map { it?.bonuses?.toLong() ?: 0L }.asLiveData()

    /**
     * The amount must be at least 1 and at most the balance. With a balance of 40, 10 passes, 50
     * fails and 0 fails; with a balance of 0 the range 1..0 is empty, so nothing passes.
     */
    val canParticipate: LiveData<Boolean> = combine(selectedAmount, balance) { amount, balance -> (amount ?: 0) in 1..(balance ?: 0) }

    /** The last participation: Success with the project as it then stands. */
    val uiState = MutableStateFlow<UiState<BaseSocialProjectResponse?>>(UiState.NONE)

    /**
     * The balance comes from the stored consumer, so the profile is reloaded to make it current.
     */
    init {
        // The bonuses come with the profile, loaded afresh.
        viewModelScope.launch { withContext(ioDispatcher) { consumerInteractor.getProfile() } }
    }

    /**
     * Called with the typed amount, or 0 when the text is not a number.
     */
    fun selectAmount(amount: Long) {
        selectedAmount.value = amount
    }

    fun participate() {
        // Does nothing unless canParticipate currently holds true.
        if (canParticipate.value != true) return
        val amount = selectedAmount.value ?: return
        viewModelScope.launch {
            // Loading is emitted before the request, on the main context of viewModelScope.
            uiState.emitLoading()
            withContext(ioDispatcher) {
                // On success, the profile is reloaded on the IO dispatcher, so balance shows the
                // bonuses left.
                socialProjectInteractor.participate(projectId, amount).onSuccess { consumerInteractor.getProfile() }
            }.onSuccess { uiState.emitSuccess(it) }.onFailure { uiState.emitError(it) }
        }
    }

    /**
     * Dagger's assisted factory: the Bundle extras are passed in at creation, and the other
     * constructor parameters are injected.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<ToParticipateInSocialProjectFragmentVM>
}
