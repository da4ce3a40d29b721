/*
 * Feeds news feed paging data from the view model into the home fragment's news adapter.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import ua.com.wl.utils.mainDispatcher

suspend fun observeNewsFeed(fragment: HomeFragment) {
    // Returns at once if the view model or flow is null, and restarts for each newer emission.
    fragment.viewModel?.newsFeedFlow?.collectLatest {
        // Hands each emission to the adapter on the main dispatcher.
        withContext(mainDispatcher) {
            fragment.newsFeedAdapter.submitData(it)
        }
    }
}
