package ua.com.wl.presentation.screens.home

import android.view.View
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import io.uployal.espressocentral.R

internal class LoginRequiredCoroutine(
    private val fragment: HomeFragment
) {
    suspend fun invoke(view: View) {
        // While the flag is set, a login prompt is shown instead of the history.
        if (fragment.viewModel?.loading?.value == true) {
            fragment.showRegistrationRequiredDialog()
        } else {
            // Also reached when the view model or its loading value is null, not only when false.
            fragment.findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.transactionsHistory)
        }
    }
}
