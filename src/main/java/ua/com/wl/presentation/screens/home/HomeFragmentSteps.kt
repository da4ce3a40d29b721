/*
 * Small helpers the home fragment wires up. An observer forwards business info to the fragment and
 * skips null. Each suspend step reloads one list by collecting its adapter again. Each step only
 * delegates to the fragment and returns when that collection returns.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.Observer
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs

/** Checks the shop's pre-order schedule each time the business info is known (OfferIncrementListener). */
fun businessInfoObserver(fragment: HomeFragment) = Observer<BusinessInfoPrefs?> { prefs ->
    prefs?.let { fragment.onBusinessInfoChanged(it) }
}

// The steps of a pull to refresh (HomeFragmentCallbacks): each of the six lists loads its pages again.

suspend fun reloadNewsFeed(fragment: HomeFragment) = fragment.collectNewsFeedAdapter()

suspend fun reloadNovelties(fragment: HomeFragment) = fragment.collectNoveltiesAdapter()

suspend fun reloadPromotions(fragment: HomeFragment) = fragment.collectPromotionsAdapter()

suspend fun reloadCoupons(fragment: HomeFragment) = fragment.collectCouponsAdapter()

suspend fun reloadDiscountPromos(fragment: HomeFragment) = fragment.collectDiscountPromosAdapter()

suspend fun reloadCashBackPromos(fragment: HomeFragment) = fragment.collectCashBackPromosAdapter()
