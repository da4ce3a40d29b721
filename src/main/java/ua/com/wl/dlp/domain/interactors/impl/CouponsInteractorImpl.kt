/*
 * Pages the consumer's coupons through pagedFlow, which asks the API for one page at a time.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import ua.com.wl.dlp.data.api.ConsumerApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.CouponsInteractor

/** Pages the consumer's coupons from the server. */
class CouponsInteractorImpl(mapper: ErrorsMapper, private val api: ConsumerApiV2) : UseCase(mapper), CouponsInteractor {

    /**
     * A shopId of -1 is sent as null, so the server filters by no shop; paging starts at
     * initialPage.
     */
    override fun getCouponsPagingFlow(shopId: Int, initialPage: Int, pagingConfig: PagingConfig) =
        pagedFlow(pagingConfig, initialPage) { page, pageSize -> api.coupons(shopId.takeIf { it != -1 }, page, pageSize) }
}
