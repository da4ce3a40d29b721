/*
 * Opens the news feed from home through the generated directions object and ignores the tapped
 * view.
 */
package ua.com.wl.presentation.screens.home

import android.view.View
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import io.uployal.espressocentral.R

internal class NewsFeedCoroutine(
    private val fragment: HomeFragment
) {
    suspend fun invoke(view: View) {
        // Without a nav controller the safe call skips navigation.
        fragment.findNavControllerOrNull(R.id.homeFragment)?.navigate(
            HomeFragmentDirections.NewsFeed()
        )
    }
}
