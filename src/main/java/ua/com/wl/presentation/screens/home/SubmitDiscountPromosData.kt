/*
 * Hands discount promos paging data to its adapter; the call stays suspended while this data is
 * displayed.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.PagingData
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse

suspend fun HomeFragment.submitDiscountPromosData(pagingData: PagingData<PromotionResponse>) {
    discountPromosAdapter.submitData(pagingData)
}
