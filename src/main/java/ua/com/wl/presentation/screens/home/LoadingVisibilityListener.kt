package ua.com.wl.presentation.screens.home

import android.view.View

/**
 * Shows or hides the divider according to the emitted flag.
 */
internal class LoadingVisibilityListener(
    private val fragment: HomeFragment
) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        // The flag must be non-null; a null emission throws NullPointerException.
        fragment.binding?.divider?.visibility = if (loading!!) View.VISIBLE else View.GONE
    }
}
