/*
 * Records in the warning store that this shop's schedule warning was shown.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.dlp.data.db.entities.shop.Shop

internal suspend fun HomeFragment.markWarnScheduleShown(shop: Shop) {
    warnScheduleDataStore.markShown(shopId = shop.id)
}
