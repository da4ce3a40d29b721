/*
 * Callback that copies each paging state into the view model's pagingState.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.presentation.screens.PagingUiState

class PagingStateObserver(
    private val fragment: HomeFragment
) : (PagingUiState) -> Unit {
    override fun invoke(state: PagingUiState) {
        // Dropped when the view model is null.
        fragment.viewModel?.pagingState?.value = state
    }
}
