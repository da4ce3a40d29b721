/*
 * Three adapters share the pagingUiState attribute, and data binding picks one by the view's type.
 * This lets a screen hand one state to its content group, its progress bar and its refresh layout.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ua.com.wl.presentation.screens.PagingUiState

object AttrsPagingUiState {

    @BindingAdapter("pagingUiState")
    @JvmStatic
    fun ViewGroup.setGroupVisibility(pagingUiState: PagingUiState?) {
        // Content stays visible while more pages load, but not during the first load or when the
        // loaded list is empty.
        val visible = when (pagingUiState) {
            is PagingUiState.Loaded -> !pagingUiState.isEmpty
            is PagingUiState.Loading -> !pagingUiState.isInitial
            else -> false
        }
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("pagingUiState")
    @JvmStatic
    fun ProgressBar.setProgressVisibility(pagingUiState: PagingUiState?) {
        visibility = when ((pagingUiState as? PagingUiState.Loading)?.isInitial) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    @BindingAdapter(value = ["pagingUiState"])
    @JvmStatic
    fun SwipeRefreshLayout.updateRefreshing(pagingUiState: PagingUiState?) {
        if (pagingUiState !is PagingUiState.Loading) {
            // Refreshing is only ever cleared here, never started, and the change is posted to the
            // view's message queue.
            post {
                isRefreshing = false
            }
        }
    }
}
