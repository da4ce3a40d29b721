/*
 * Hands cash-back promos paging data to its adapter; submitData suspends until a newer generation
 * replaces it.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.PagingData
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse

suspend fun HomeFragment.submitCashBackPromosData(pagingData: PagingData<PromotionResponse>) {
    cashBackPromosAdapter.submitData(pagingData)
}
