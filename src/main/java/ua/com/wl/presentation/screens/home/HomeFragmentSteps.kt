package ua.com.wl.presentation.screens.home

import androidx.lifecycle.Observer
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs

/** Checks the shop's pre-order schedule each time the business info is known (OfferIncrementListener). */
fun offerObserver(fragment: HomeFragment) = Observer<BusinessInfoPrefs?> { prefs ->
    prefs?.let { fragment.onBusinessInfoChanged(it) }
}

// The steps of a pull to refresh (HomeFragmentCallbacks): each of the six lists loads its pages again.

suspend fun attachListeners12Step2(fragment: HomeFragment) = fragment.collectNewsFeedAdapter()

suspend fun attachListeners12Step3(fragment: HomeFragment) = fragment.collectNoveltiesAdapter()

suspend fun attachListeners12Step4(fragment: HomeFragment) = fragment.collectPromotionsAdapter()

suspend fun attachListeners12Step5(fragment: HomeFragment) = fragment.collectCouponsAdapter()

suspend fun attachListeners12Step6(fragment: HomeFragment) = fragment.collectDiscountPromosAdapter()

suspend fun attachListeners12Step7(fragment: HomeFragment) = fragment.collectCashBackPromosAdapter()
