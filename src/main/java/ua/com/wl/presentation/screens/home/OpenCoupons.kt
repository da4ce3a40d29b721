/*
 * Navigates from home to the coupons destination, doing nothing when the home fragment's nav
 * controller is not found.
 */
package ua.com.wl.presentation.screens.home

import android.view.View
import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull

private suspend fun HomeFragment.openCoupons(view: View) {
    val ctr = findNavControllerOrNull(R.id.homeFragment) ?: return

    with(ctr) {
        navigate(R.id.coupons)
    }
}
