package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun HomeFragmentVM.incOfferPreOrderCounter(offerId: Int, offerWeight: Float?) {
    viewModelScope.launch {
        withCurrentShopId {
            // offerWeight may be null and is passed through unchanged.
            return@withCurrentShopId cartInteractor.incrementPreOrderCounter(it, offerId, offerWeight)
        }
    }
}
