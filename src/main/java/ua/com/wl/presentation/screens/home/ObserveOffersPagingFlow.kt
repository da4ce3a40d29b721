/*
 * Forwards each offers PagingData, suspending until the flow ends or the caller is cancelled.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.observeOffersPagingFlow() =
    viewModel?.offersPagingFlow?.collectLatest { onOffersPagingData(it) }
