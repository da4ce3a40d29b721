/*
 * Passes the chosen booking time to the view model, if one exists.
 */
package ua.com.wl.presentation.screens.home

internal class BookingParamsCoroutine(
    private val fragment: HomeFragment,
    private val time: String
) {
    suspend fun invoke() {
        fragment.viewModel?.updateBookingParams(time)
    }
}
