package ua.com.wl.presentation.screens.home

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class BookingParamsListener(
    private val fragment: HomeFragment
) : (String) -> Unit {
    override fun invoke(time: String) {
        // Cancelling the previous job fires its completion handler, which then does not navigate:
        // only the newest job leads to booking.
        fragment.bookingJob?.cancel()
        fragment.bookingJob = fragment.lifecycleScope.launch {
            BookingParamsCoroutine(fragment, time).invoke()
        }
        fragment.bookingJob?.invokeOnCompletion(BookingJobCompletionHandler(fragment))
    }
}
