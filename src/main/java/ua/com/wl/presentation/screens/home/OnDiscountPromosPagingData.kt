/*
 * Submits discount promos paging data on the main thread; the immediate dispatcher skips
 * re-dispatching when already there.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.PagingData
import kotlinx.coroutines.withContext
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.utils.mainDispatcher

internal suspend fun HomeFragment.onDiscountPromosPagingData(data: PagingData<PromotionResponse>) {
    withContext(mainDispatcher.immediate) { submitDiscountPromosData(data) }
}
