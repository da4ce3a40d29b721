/*
 * Submits promotions paging data on the main thread; the immediate dispatcher runs it in place
 * when already there.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.PagingData
import kotlinx.coroutines.withContext
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.utils.mainDispatcher

internal suspend fun HomeFragment.onPromotionsPagingData(data: PagingData<PromotionResponse>) {
    withContext(mainDispatcher.immediate) { submitPromotionsData(data) }
}
