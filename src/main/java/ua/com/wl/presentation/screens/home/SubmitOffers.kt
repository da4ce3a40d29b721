/*
 * Hands a set of offer paging data to the home fragment's novelties adapter.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.PagingData
import ua.com.wl.dlp.data.db.entities.offer.Offer

suspend fun submitOffers(
    fragment: HomeFragment,
    pagingData: PagingData<Offer>
) {
    fragment.noveltiesAdapter.submitData(pagingData)
}
