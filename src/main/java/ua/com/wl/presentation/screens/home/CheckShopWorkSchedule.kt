/*
 * Shows a warning dialog when the home shop's pre-order work schedule reports it closed, once per
 * shop: a data store decides whether to warn, and the shop is marked as warned before the dialog
 * appears.
 */
package ua.com.wl.presentation.screens.home

import android.text.TextUtils
import io.uployal.espressocentral.R
import kotlinx.coroutines.withContext
import ua.com.wl.dlp.data.db.entities.shop.extensions.ShopPreOrderWorkScheduleStatus
import ua.com.wl.dlp.data.db.entities.shop.extensions.workScheduleStatus
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.showMaterialDialog

internal suspend fun HomeFragment.checkShopWorkSchedule() {
    val shop = viewModel?.fetchShop()
    val schedule = shop?.workScheduleStatus
    // The check also smart-casts schedule to Closed, which makes message() available below; other
    // statuses and a missing shop return silently.
    if (schedule !is ShopPreOrderWorkScheduleStatus.Closed || shop == null) {
        return
    }
    if (!warnScheduleDataStore.shouldWarn(shopId = shop.id)) {
        return
    }
    // The warning is marked as shown before the dialog opens.
    withContext(ioDispatcher) {
        markWarnScheduleShown(shop)
    }

    // Cancels any earlier dialog, so only one stays open.
    alertDialog?.cancel()
    val message = TextUtils.concat(
        getString(R.string.PLEASE_CONSIDER_WORK_SCHEDULE),
        "\n",
        schedule.message(requireContext())
    )
    alertDialog = requireContext().showMaterialDialog(
        getString(R.string.ATTENTION),
        message,
        getString(R.string.CLOSE),
        neutralText = null,
        positiveCallback = { it.dismiss() })
}
