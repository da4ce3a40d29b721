/*
 * Reacts to pull-to-refresh on the home fragment and to a boolean activity result. A refresh
 * reloads the profile and rebuilds the reservation time slots from the shop the view model
 * currently holds. It then starts six separate reloads in the fragment's lifecycle scope; these
 * are cancelled together when that lifecycle ends.
 */
package ua.com.wl.presentation.screens.home

import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ua.com.wl.dlp.data.db.entities.shop.extensions.reservationTimeSlots

class HomeFragmentCallbacks(
    val fragment: HomeFragment
) : SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Boolean> {

    /**
     * The result is never read, so the same preference call runs whether the user granted or
     * refused.
     */
    override fun onActivityResult(result: Boolean) {
        fragment.appPreferences.set(
            "show_notification_permission"
        )
    }

    override fun onRefresh() {
        fragment.viewModel?.loadProfile()

        // Nothing is rebuilt when the view model or its current shop value is null.
        fragment.viewModel?.shopLiveData?.value?.let { shop ->
            fragment.reservationTimeAdapter.run {
                items.clear()
                notifyDataSetChanged()
                // Slots are recomputed from today's date at refresh time, so a refresh after
                // midnight shows the new day's slots.
                addItems(shop.reservationTimeSlots(dateSource.currentDate(), true))
                notifyDataSetChanged()
            }
        }

        // Each reload has its own coroutine, so a slow reload does not hold up the others.
        fragment.lifecycleScope.launch { reloadNewsFeed(fragment) }
        fragment.lifecycleScope.launch { reloadNovelties(fragment) }
        fragment.lifecycleScope.launch { reloadPromotions(fragment) }
        fragment.lifecycleScope.launch { reloadCoupons(fragment) }
        fragment.lifecycleScope.launch { reloadDiscountPromos(fragment) }
        fragment.lifecycleScope.launch { reloadCashBackPromos(fragment) }
    }
}
