/*
 * Runs the suspending navigateToOffer from a plain click handler by launching it in
 * lifecycleScope.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ua.com.wl.dlp.data.db.entities.offer.Offer

fun HomeFragment.onOfferClick(offer: Offer) {
    lifecycleScope.launch {
        navigateToOffer(offer = offer)
    }
}
