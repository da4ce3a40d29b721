/*
 * Feeds the collector with paged articles for the given chain, or with the emptyPagingDataFlow()
 * fallback when no chain is given.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.db.entities.shop.ShopChain
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.utils.defaultPagingConfig
import ua.com.wl.utils.emptyPagingDataFlow

/**
 * Поток новостей выбранной сети.
 * @param shopChain Сеть магазинов.
 */
suspend fun HomeFragmentVM.emitNewsForChain(
    collector: FlowCollector<PagingData<BaseArticleResponse>>,
    shopChain: ShopChain?,
    newsFeedInteractor: NewsFeedInteractor,
) {
    // emitAll re-emits each value of the chosen flow into the collector and suspends until that
    // flow completes. getArticles receives null first and the chain id second, and cachedIn keeps
    // loaded pages in viewModelScope so later collectors share them.
    collector.emitAll(
        shopChain?.let { chain ->
            newsFeedInteractor.getArticles(null, chain.id, defaultPagingConfig())
                .cachedIn(viewModelScope)
        } ?: emptyPagingDataFlow(),
    )
}
