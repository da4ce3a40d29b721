/*
 * Fetches the rank from the view model and then either opens the ranks screen or plays the
 * animation.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import io.uployal.espressocentral.R

internal class RankNavigationCoroutine(
    private val fragment: HomeFragment
) {
    suspend fun invoke() {
        val rank = fragment.viewModel?.fetchRank()
        // A null rank, which includes a missing view model, plays the animation instead of
        // navigating.
        if (rank == null) {
            fragment.binding?.animationView?.playAnimation()
        } else {
            fragment.findNavControllerOrNull(R.id.homeFragment)?.navigate(HomeFragmentDirections.Ranks())
        }
    }
}
