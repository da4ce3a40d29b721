/*
 * Submits offers paging data on the main thread, without re-dispatching if already on it.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.PagingData
import kotlinx.coroutines.withContext
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.utils.mainDispatcher

internal suspend fun HomeFragment.onOffersPagingData(data: PagingData<Offer>) {
    // Inside withContext, plain this is the coroutine scope, so the labelled this passes the
    // fragment.
    withContext(mainDispatcher.immediate) { submitOffers(this@onOffersPagingData, data) }
}
