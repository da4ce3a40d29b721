package ua.com.wl.presentation.screens.home

import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse

suspend fun openPromotion(
    fragment: HomeFragment,
    promo: PromotionResponse
) {
    // Returns without navigating when no nav controller is found, so the promotion silently stays
    // closed.
    val navController = fragment.findNavControllerOrNull(R.id.homeFragment) ?: return
    // Shop id falls back to 0 when there is no view model or no shop
    navController.navigate(HomeFragmentDirections.Promotion(promo.id, fragment.viewModel?.fetchShop()?.id ?: 0))
}
