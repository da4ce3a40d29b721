/*
 * Navigates from the home destination to the booking screen; when no nav controller is found,
 * nothing happens.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import io.uployal.espressocentral.R

internal class NavigateToBookAction(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.book)
    }
}
