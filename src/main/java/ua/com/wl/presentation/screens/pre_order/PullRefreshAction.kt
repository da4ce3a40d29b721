/*
 * Posts UiEvent.LOAD to the view model when invoked, surrounding it with writes to the caller's
 * refreshing state.
 */
package ua.com.wl.presentation.screens.pre_order

import androidx.compose.runtime.MutableState
import ua.com.wl.presentation.screens.UiEvent

@Suppress("NOTHING_TO_INLINE")
internal class PullRefreshAction(
    private val viewModel: PreOrderFragmentVM,
    private val refreshing: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        refreshing.value = true
        viewModel.uiEvents.value = UiEvent.LOAD
        // Reset within the same call, right after the event is set, not when any load completes.
        refreshing.value = false
    }
}
