/*
 * Pages articles through pagedFlow, passing the optional chain and shop filters on as they are.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import ua.com.wl.dlp.data.api.FeedApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.utils.defaultPagingConfig

/** Pages the news feed from the server. */
class NewsFeedInteractorImpl(mapper: ErrorsMapper, private val api: FeedApiV2) : UseCase(mapper), NewsFeedInteractor {

    override fun getArticles(chainId: Int?, shopId: Int?, pagingConfig: PagingConfig) =
        pagedFlow(pagingConfig) { page, pageSize -> api.articles(chainId, shopId, page, pageSize) }

    /**
     * No filters and the default page size give every article of the feed.
     */
    override fun observeNewsFeed() = getArticles(null, null, defaultPagingConfig())
}
