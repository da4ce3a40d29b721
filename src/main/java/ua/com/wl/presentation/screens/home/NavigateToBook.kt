/*
 * Navigates from homeFragment to the book destination, skipping navigation when no controller is
 * found.
 */
package ua.com.wl.presentation.screens.home

import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull

suspend inline fun HomeFragment.navigateToBook() {
    findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.book)
}
