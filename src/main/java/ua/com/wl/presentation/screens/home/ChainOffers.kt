/*
 * Feeds the collector with paged offers of the SHOP source for the given chain, falling back to
 * emptyPagingDataFlow() when the chain is null.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.ShopChain
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.utils.defaultPagingConfig
import ua.com.wl.utils.emptyPagingDataFlow

/**
 * Поток ленты предложений магазина.
 * @param shopChain Сеть магазинов.
 */
suspend fun HomeFragmentVM.emitOffersForChain(
    collector: FlowCollector<PagingData<Offer>>,
    shopChain: ShopChain?,
) {
    // The interactor is read from the view model's offersInteractor rather than passed in. emitAll
    // suspends until the source completes, and cachedIn shares loaded pages within viewModelScope.
    collector.emitAll(
        shopChain?.let { chain ->
            offersInteractor.getOffers(
                OffersSource.SHOP,
                chain.id,
                defaultPagingConfig(),
            ).cachedIn(viewModelScope)
        } ?: emptyPagingDataFlow(),
    )
}
