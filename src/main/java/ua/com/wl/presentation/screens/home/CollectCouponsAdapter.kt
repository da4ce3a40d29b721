/*
 * Hands couponsAdapter to collectPagingData from a suspending HomeFragment extension.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.core.extensions.paging.collectPagingData

suspend inline fun HomeFragment.collectCouponsAdapter() {
    collectPagingData(couponsAdapter)
}
