/*
 * Opens cash-back promotions from home; the retail template opens the overall promotions screen
 * with the "CASH_BACK" argument.
 */
package ua.com.wl.presentation.screens.home

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.data.properties.Template

private suspend fun HomeFragment.openCashBackPromotions(view: View) {
    // Returns without navigating when the home fragment's nav controller is not found.
    val ctr = findNavControllerOrNull(R.id.homeFragment) ?: return

    with(ctr) {
        val action = when (configurator.template) {
            Template.RETAIL -> HomeFragmentDirections.OverallPromotions("CASH_BACK")
            else -> ActionOnlyNavDirections(R.id.promotions)
        }
        navigate(action)
    }
}
