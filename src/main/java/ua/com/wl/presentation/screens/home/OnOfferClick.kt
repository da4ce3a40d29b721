package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.lifecycleOwnerScope
import ua.com.wl.dlp.data.db.entities.offer.Offer

fun HomeFragment.onOfferClick(offer: Offer) {
    // A coroutine is launched because navigateToOffer suspends and this click handler does not.
    lifecycleOwnerScope().launch {
        navigateToOffer(offer = offer)
    }
}
