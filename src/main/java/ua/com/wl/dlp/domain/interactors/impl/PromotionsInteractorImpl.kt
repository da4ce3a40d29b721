/*
 * Pages a shop's promotions, filtered and ordered as asked, and the consumer's coupons for a shop,
 * each through pagedFlow.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import ua.com.wl.dlp.data.api.ConsumerApiV2
import ua.com.wl.dlp.data.api.ShopsApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.utils.defaultPagingConfig

/** Pages promotions and coupons from the server. */
class PromotionsInteractorImpl(
    mapper: ErrorsMapper,
    private val api: ShopsApiV2,
    private val consumerApi: ConsumerApiV2
) : UseCase(mapper), PromotionsInteractor {

    override fun getPromotions(
        source: PromoSource,
        sourceId: Int,
        query: String?,
        minPercent: Int?,
        overallType: PromoOverallType?,
        orderByParam: PromoOrderBy?,
        pagingConfig: PagingConfig
    ) = pagedFlow(pagingConfig) { page, pageSize ->
        when (source) {
            // The order is sent by its server name, so PERCENT_DESC goes as "-percent". Filters
            // and order left as null are passed on as null.
            PromoSource.SHOP -> api.promotions(sourceId, page, pageSize, query, minPercent, overallType, orderByParam?.value)
        }
    }

    /**
     * No filters, in the server's order.
     */
    override fun observePromotions(shopId: Int) =
        getPromotions(PromoSource.SHOP, shopId, pagingConfig = defaultPagingConfig())

    /**
     * Only discounts, ordered by percentage with the highest first.
     */
    override fun observePromotionOffers(shopId: Int) = getPromotions(
        PromoSource.SHOP, shopId, overallType = PromoOverallType.DISCOUNT,
        orderByParam = PromoOrderBy.PERCENT_DESC, pagingConfig = defaultPagingConfig()
    )

    /**
     * Uses the consumer API rather than the shops API; shopId is sent as given.
     */
    override fun observeCoupons(shopId: Int) =
        pagedFlow(defaultPagingConfig()) { page, pageSize -> consumerApi.coupons(shopId, page, pageSize) }
}
