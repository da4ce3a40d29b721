/*
 * Navigates from home to the novelty offers screen; the view argument is unused, and without a nav
 * controller nothing happens.
 */
package ua.com.wl.presentation.screens.home

import android.view.View
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import io.uployal.espressocentral.R

internal class NoveltyOffersCoroutine(
    private val fragment: HomeFragment
) {
    suspend fun invoke(view: View) {
        fragment.findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.noveltyOffers)
    }
}
