package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse

/** The news feed. */
interface NewsFeedInteractor {

    /** The articles of the chain [chainId] and of the shop [shopId], where given (null: every one). */
    fun getArticles(chainId: Int?, shopId: Int?, pagingConfig: PagingConfig): Flow<PagingData<BaseArticleResponse>>

    /** The whole feed, in pages of the default size. */
    fun observeNewsFeed(): Flow<PagingData<BaseArticleResponse>>
}
