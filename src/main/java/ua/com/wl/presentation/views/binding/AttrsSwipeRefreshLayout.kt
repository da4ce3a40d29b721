/*
 * Drives the pull-to-refresh spinner from a loading flag, as a static setter for data-binding
 * layouts.
 */
package ua.com.wl.presentation.views.binding

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

object AttrsSwipeRefreshLayout {

    /** The pull-to-refresh spinner shows while [isLoading]. */
    @JvmStatic
    fun setProgressState(view: SwipeRefreshLayout, isLoading: Boolean) {
        view.isRefreshing = isLoading
    }
}
