/*
 * Starts the rank lookup in a new coroutine and returns without waiting for it.
 */
package ua.com.wl.presentation.screens.home

import android.view.View
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope

internal class RankCheckCoroutine(
    private val fragment: HomeFragment
) {
    suspend fun invoke(view: View) {
        // The launched job runs in the fragment's view lifecycle scope.
        fragment.viewLifecycleScope.launch {
            RankNavigationCoroutine(fragment).invoke()
        }
    }
}
