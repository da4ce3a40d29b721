/*
 * Forwards each discount promos PagingData; collectLatest cancels handling of an emission once a
 * newer one arrives.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.observeDiscountPromosPagingFlow() =
    viewModel?.discountPromosFlow?.collectLatest { onDiscountPromosPagingData(it) }
