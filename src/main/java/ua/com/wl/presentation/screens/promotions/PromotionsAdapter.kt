package ua.com.wl.presentation.screens.promotions

import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.presentation.views.adapters.TextPagingAdapter
import ua.com.wl.utils.diffById

/** A paged list of promotions, each shown with its percent. */
class PromotionsAdapter : TextPagingAdapter<PromotionResponse>(diffById { it.id }, { "${it.name} ${it.percent}%" })
