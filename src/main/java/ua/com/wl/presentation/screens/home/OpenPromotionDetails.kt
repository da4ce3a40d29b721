/*
 * Opens a promotion's details from home, passing the promotion's id and the current shop's id.
 */
package ua.com.wl.presentation.screens.home

import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse

private suspend fun HomeFragment.openPromotionDetails(promo: PromotionResponse) {
    // Without a nav controller for the home fragment, nothing happens.
    val ctr = findNavControllerOrNull(R.id.homeFragment) ?: return

    with(ctr) {
        val action = HomeFragmentDirections.Promotion(
            promoId = promo.id,
            shopId = viewModel?.fetchShop()?.id ?: 0
        )
        navigate(action)
    }
}
