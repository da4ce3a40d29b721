/*
 * Feeds the home screen's discount promotion list by forwarding one paged stream into the calling
 * flow collector. It applies the same gate as the cash-back list: the chain must have an id, the
 * RETAIL template or the config flag must allow it, and promotions must be enabled in the current
 * business data. It differs from that list only in requesting DISCOUNT promotions.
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
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.utils.defaultPagingConfig
import ua.com.wl.utils.emptyPagingDataFlow

// Discount promotions are loaded only for a known chain when the template or configuration allows them; otherwise nothing is paged.
internal suspend fun FlowCollector<PagingData<PromotionResponse>>.emitDiscountPromotions(
    chain: ShopChain?,
    vm: HomeFragmentVM,
    interactor: PromotionsInteractor
) {
    // Because the checks short-circuit, a null chain or id skips the business-data lookup
    // entirely, and the empty stream is emitted right away.
    emitAll(
        if (chain?.id != null && (vm.template == Template.RETAIL || vm.configurator.getBoolean("DLP_SHOW_DISCOUNT_AND_CASHBACK_PROMOS", false)) && vm.businessDataStore.currentBusinessData().isPromotionsEnabled()) {
            // Ordered by descending percent and cached in the view model's scope, so loaded pages
            // survive re-collection until that scope is cancelled.
            interactor.getPromotions(
                PromoSource.SHOP,
                chain.id,
                overallType = PromoOverallType.DISCOUNT,
                pagingConfig = defaultPagingConfig(),
                orderByParam = PromoOrderBy.PERCENT_DESC
            ).cachedIn(vm.viewModelScope)
        } else emptyPagingDataFlow()
    )
}
