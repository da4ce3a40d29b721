package ua.com.wl.presentation.screens.home

import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.dlp.data.db.entities.offer.Offer

suspend fun HomeFragment.navigateToOffer(offer: Offer) {
    // The controller is looked up first, so no shop is fetched when navigation cannot happen.
    val navController =
        findNavControllerOrNull(R.id.homeFragment) ?: return
    // Falls back to 0 when there is no view model or no shop
    navController.navigate(
        HomeFragmentDirections.offer(
            offerId = offer.id,
            shopId = viewModel?.fetchShop()?.id ?: 0
        )
    )
}
