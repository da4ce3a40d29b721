/*
 * Handles a decrement tap: asks the view model to lower the offer's pre-order counter by its
 * weight step, then logs a cart removal when the count was one.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.dlp.data.db.entities.offer.Offer

internal class OfferDecrementListener(
    private val fragment: HomeFragment
) : (Offer) -> Unit {
    override fun invoke(offer: Offer) {
        fragment.viewModel?.let { vm ->
            vm.decOfferPreOrderCounter(
                offer.id,
                offer.weightStep
            )
        }

        // The last unit is being removed.
        if (offer.preOrderCount == 1) {
            // An offer without a name is logged with an empty name.
            fragment.analytics.logRemoveFromCart(offer.id, offer.name ?: "")
        }
    }
}
