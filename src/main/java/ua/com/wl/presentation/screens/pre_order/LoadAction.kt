package ua.com.wl.presentation.screens.pre_order

import ua.com.wl.presentation.screens.UiEvent

/**
 * Only sets UiEvent.LOAD on the view model's uiEvents; nothing is loaded here.
 */
@Suppress("NOTHING_TO_INLINE")
internal class LoadAction(
    private val viewModel: PreOrderFragmentVM,
) : () -> Unit {
    override fun invoke() {
        viewModel.uiEvents.value = UiEvent.LOAD
    }
}
