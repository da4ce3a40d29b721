package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse

/** The signed-in consumer's coupons. */
interface CouponsInteractor {

    /** The coupons of the shop [shopId] (-1: of every shop), from page [initialPage] on. */
    fun getCouponsPagingFlow(shopId: Int, initialPage: Int, pagingConfig: PagingConfig): Flow<PagingData<CouponResponse>>
}
