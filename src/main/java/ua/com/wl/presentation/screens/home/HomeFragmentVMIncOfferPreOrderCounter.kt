/*
 * Increments the pre-order counter for an offer, with an optional weight, in the cart of the
 * current shop.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun HomeFragmentVM.incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
    viewModelScope.launch {
        fetchCurrentShopId {
            // The labelled return passes the cart call's result back to fetchCurrentShopId.
            return@fetchCurrentShopId cartInteractor.incrementPreOrderCounter(it, offerId, offerWeight)
        }
    }
}
