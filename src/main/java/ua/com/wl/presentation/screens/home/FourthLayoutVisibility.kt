/*
 * Callback that sets the fourth home layout's visibility from each paging state.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.presentation.screens.PagingUiState

class FourthLayoutVisibility(
    private val fragment: HomeFragment
) : (PagingUiState) -> Unit {
    override fun invoke(state: PagingUiState) {
        // Does nothing when the binding or the layout is null.
        fragment.binding?.fourthLayout?.visibility = PagingUiState.toVisibility(state)
    }
}
