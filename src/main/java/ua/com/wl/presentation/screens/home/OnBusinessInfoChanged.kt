/*
 * Starts a shop work-schedule check only when the business prefs enable it.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs

fun HomeFragment.onBusinessInfoChanged(prefs: BusinessInfoPrefs) {
    if (prefs.getWorkScheduleEnabled()) {
        // launch lets this non-suspending handler run the suspending check, tied to the fragment's
        // lifecycle.
        lifecycleScope.launch { checkShopWorkSchedule() }
    }
}
