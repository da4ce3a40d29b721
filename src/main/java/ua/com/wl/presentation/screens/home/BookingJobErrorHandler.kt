package ua.com.wl.presentation.screens.home

import ua.com.wl.core.extensions.lifecycle.runOnLifecycle

internal class BookingJobErrorHandler(
    private val fragment: HomeFragment
) : Function1<Throwable?, Unit> {
    /**
     * Navigates to booking whether the job succeeded, failed or was cancelled.
     */
    override fun invoke(e: Throwable?) {
        runOnLifecycle(NavigateToBookAction(fragment), fragment)
    }
}
