package ua.com.wl.presentation.screens.coupons

import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.presentation.views.adapters.TextPagingAdapter
import ua.com.wl.utils.diffById

/** A paged list of the consumer's coupons, each shown by its name. */
class CouponsAdapter : TextPagingAdapter<CouponResponse>(diffById { it.id }, { it.name })
