package ua.com.wl.presentation.screens.home

import ua.com.wl.dlp.data.db.entities.offer.Offer

/**
 * Listener invoked when the user increments an offer's pre-order counter.
 */
internal class OfferIncrementListener(
    private val fragment: HomeFragment
) : (Offer) -> Unit {
    override fun invoke(offer: Offer) {
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed; the observer of an earlier tap goes first, so one observer stays.
        fragment.viewModel?.businessDataLiveData?.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel?.businessDataLiveData?.observe(
            fragment.viewLifecycleOwner,
            businessInfoObserver(fragment)
        )

        fragment.viewModel?.let { vm ->
            vm.incOfferPreOrderCounter(
                offer.id,
                offer.weightStep
            )
        }

        // The counter was empty before this tap, so the offer is being added.
        if (offer.preOrderCount == 0) {
            fragment.analytics.logAddToCart(offer.id, offer.name ?: "")
        }
    }
}
