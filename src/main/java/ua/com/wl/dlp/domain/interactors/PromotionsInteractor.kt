package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType

/** Whose promotions a list shows: [SHOP], those of the shop with the id given. */
enum class PromoSource { SHOP }

/** The order of a list of promotions, as the server names it. */
enum class PromoOrderBy(val value: String) { PERCENT_DESC("-percent") }

/** The kind of promotion a list shows. */
typealias PromoOverallType = PromotionOverallType

/** The promotions of a shop, and its coupons. */
interface PromotionsInteractor {

    /**
     * The promotions of [source] [sourceId] whose name holds [query], of at least [minPercent] per
     * cent and of [overallType], where given, in the order [orderByParam], else the server's.
     */
    fun getPromotions(
        source: PromoSource,
        sourceId: Int,
        query: String? = null,
        minPercent: Int? = null,
        overallType: PromoOverallType? = null,
        orderByParam: PromoOrderBy? = null,
        pagingConfig: PagingConfig
    ): Flow<PagingData<PromotionResponse>>

    /** Every promotion of the shop [shopId]. */
    fun observePromotions(shopId: Int): Flow<PagingData<PromotionResponse>>

    /** The shop's discounts on its offers, the highest first. */
    fun observePromotionOffers(shopId: Int): Flow<PagingData<PromotionResponse>>

    /** The consumer's coupons of the shop [shopId]. */
    fun observeCoupons(shopId: Int): Flow<PagingData<CouponResponse>>
}
