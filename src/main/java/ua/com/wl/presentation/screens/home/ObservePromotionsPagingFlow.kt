/*
 * Forwards promotions PagingData; if the view model or its flow is null, nothing is collected and
 * null is returned.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.observePromotionsPagingFlow() =
    viewModel?.promotionsFlow?.collectLatest { onPromotionsPagingData(it) }
