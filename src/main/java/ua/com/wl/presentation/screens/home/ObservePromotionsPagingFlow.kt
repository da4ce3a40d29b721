package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.observePromotionsPagingFlow() =
    vm<HomeFragmentVM>()?.promotionsFlow?.collectLatest { onPromotionsPagingData(it) }
