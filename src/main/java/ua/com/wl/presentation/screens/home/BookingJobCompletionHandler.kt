/*
 * A completion handler for the home screen's booking job: once the job ends, it opens booking
 * through the fragment's lifecycle unless the job was cancelled.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.CancellationException
import ua.com.wl.core.extensions.lifecycle.runOnLifecycle

internal class BookingJobCompletionHandler(
    private val fragment: HomeFragment
) : (Throwable?) -> Unit {
    /**
     * Navigates to booking whether the job succeeded or failed; a cancelled job, replaced by a
     * newer one, does not.
     */
    override fun invoke(e: Throwable?) {
        // A null e means the job completed normally and still navigates.
        if (e is CancellationException) return
        runOnLifecycle(NavigateToBookAction(fragment), fragment)
    }
}
