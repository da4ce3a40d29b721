/*
 * Loads one pre-order from the server each time a LOAD event is set on [uiEvents], and exposes it
 * read-only through [preOrder]. A single coroutine, started in init, lives as long as the view
 * model. It collects the events in order, fetches off the main thread and stores only successful
 * results. [ClockFormat] lets the screen ask for the device's 12/24-hour setting through the
 * application context.
 */
package ua.com.wl.presentation.screens.pre_order

import android.app.Application
import android.os.Bundle
import android.text.format.DateFormat
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.utils.ioDispatcher

/**
 * The pre-order screen's model: the order that the "pre_order_id" extra names, loaded from the
 * server whenever the screen sends UiEvent.LOAD on [uiEvents].
 */
class PreOrderFragmentVM @AssistedInject constructor(
    @Assisted extras: Bundle,
    application: Application,
    private val cartInteractor: CartInteractor
) : StatelessFragmentViewModel(application) {

    /**
     * Read once, at creation; a missing key gives 0.
     */
    private val preOrderId = extras.getInt("pre_order_id")

    /** The screen's events. Each LOAD is set back to NONE once handled, so that the next one is seen. */
    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.NONE)

    /** The device's clock setting, which the readiness time follows. */
    val clockFormat = ClockFormat()

    /**
     * The only writable copy; the screen sees it as [preOrder].
     */
    private val preOrderData = MutableStateFlow<PreOrderResponse?>(null)

    /** The order as last loaded; null until it first loads. A failed load keeps the last one. */
    val preOrder: StateFlow<PreOrderResponse?> = preOrderData

    init {
        viewModelScope.launch {
            // A StateFlow drops a value equal to its current one, so a LOAD set while LOAD is
            // current is lost; the reset to NONE lets the next LOAD arrive. Events are handled one
            // at a time, and a failed load only resets the event.
            uiEvents.collect { event ->
                if (event == UiEvent.LOAD) {
                    withContext(ioDispatcher) { cartInteractor.getPreOrder(preOrderId) }
                        .onSuccess { preOrderData.value = it }
                    uiEvents.value = UiEvent.NONE
                }
            }
        }
    }

    /**
     * An inner class, so it can reach this view model's application.
     */
    inner class ClockFormat {

        /** True when the device shows the time in 12 hours. */
        fun is12HourFormat(): Boolean = !DateFormat.is24HourFormat(getApplication())
    }

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<PreOrderFragmentVM>
}
