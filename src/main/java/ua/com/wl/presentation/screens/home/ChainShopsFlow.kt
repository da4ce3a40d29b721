/*
 * Feeds the collector with observed Chain values for the chain id of the selected shop chain.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.ShopChain
import ua.com.wl.utils.emptyChainFlow

/**
 * Поток данных сети выбранного магазина.
 * @param shopChain Сеть магазинов.
 */
suspend fun HomeFragmentVM.emitShopsForChain(
    collector: FlowCollector<Chain>,
    shopChain: ShopChain?,
) {
    // Falls back to emptyChainFlow() when either shopChain or its chainId is null, so observeChain
    // only ever receives a non-null id.
    collector.emitAll(
        shopChain?.chainId?.let { shopsInteractor.observeChain(it) }
            ?: emptyChainFlow(),
    )
}
