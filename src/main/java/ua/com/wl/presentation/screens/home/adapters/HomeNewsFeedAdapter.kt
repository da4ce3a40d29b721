/*
 * Binds the home news feed rows for a paging adapter, with ArticleDiff deciding which articles
 * count as the same item. Each holder loads a centre-cropped thumbnail and keeps the returned
 * image request. It clears that request when the view is recycled. Taps are debounced in the
 * holder's lifecycle scope and forwarded to onItemClick.
 */
package ua.com.wl.presentation.screens.home.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.widgets.debounce
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.databinding.ItemNewsFeedHomeBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder
import ua.com.wl.utils.ArticleDiff
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.loadImage

class HomeNewsFeedAdapter :
    RecyclerViewPagingAdapter<BaseArticleResponse, HomeNewsFeedAdapter.NewsItemViewHolder>(
        ArticleDiff
    ) {

    /**
     * The listener is read at tap time, so it can be set after rows are bound; while it is null,
     * taps do nothing.
     */
    var onItemClick: ((BaseArticleResponse) -> Unit)? = null

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): NewsItemViewHolder {
        return NewsItemViewHolder(parent.inflate(R.layout.item_news_feed_home))
    }

    inner class NewsItemViewHolder(view: View) :
        LifecycleBindingViewHolder<ItemNewsFeedHomeBinding, BaseArticleResponse>(
            view
        ) {

        /**
         * Holds the request from the most recent bind and is overwritten on every rebind.
         */
        var imageRequest: Request? = null

        override fun onViewRecycled() {
            // Clearing cancels a pending load, so a reused view does not later show the previous
            // article's thumbnail.
            imageRequest?.clear()
            super.onViewRecycled()
        }

        override fun onSafeBind(item: BaseArticleResponse) {
            imageRequest = binding.thumbImageView.loadImage(
                item.thumbUrl(),
                type = ScaleType.CENTER_CROP,
                viewSizesMultiplier = 28
            )
            // The window passed is 1 * 1000L, which is 1000 ms.
            itemView.debounce(
                1 * 1000L,
                scope = lifecycleScope
            ) {
                // The item captured here is the one from the latest bind, so the click reports the
                // article currently shown.
                onItemClick?.invoke(item)
            }
        }
    }
}
