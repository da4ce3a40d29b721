/*
 * Feeds the collector with paged SHOP promotions for the given chain only when three checks all
 * pass. When any check fails, or the chain is null, it emits the emptyPagingDataFlow() fallback
 * instead.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.db.entities.shop.ShopChain
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.utils.defaultPagingConfig
import ua.com.wl.utils.emptyPagingDataFlow

/**
 * Поток акций магазина.
 * @param shopChain Сеть магазинов.
 */
suspend fun HomeFragmentVM.emitPromotionsForChain(
    collector: FlowCollector<PagingData<PromotionResponse>>,
    shopChain: ShopChain?,
    promotionsInteractor: PromotionsInteractor,
) {
    collector.emitAll(
        shopChain?.let { chain ->
            val isPremium = (template == Template.PREMIUM || template == Template.OPTIMAL)
            // The && chain short-circuits left to right, so the configurator and business data are
            // read only for qualifying templates. DLP_SHOW_PROMOTIONS is read with true as its
            // default.
            return@let if (isPremium &&
                configurator.getBoolean("DLP_SHOW_PROMOTIONS", true) &&
                businessDataStore.currentBusinessData().isPromotionsEnabled()
            ) {
                // Promotions are requested ordered by PERCENT_DESC, with the three middle
                // arguments passed as null, and pages cached in viewModelScope.
                promotionsInteractor.getPromotions(
                    PromoSource.SHOP,
                    chain.id,
                    null,
                    null,
                    null,
                    PromoOrderBy.PERCENT_DESC,
                    defaultPagingConfig(),
                ).cachedIn(viewModelScope)
            } else {
                emptyPagingDataFlow()
            }
        } ?: emptyPagingDataFlow(),
    )
}
