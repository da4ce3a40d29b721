/*
 * Declares how a shop's offers are paged, each offer with its counter from the cart.
 */
package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop

/** Whose offers a list shows: [SHOP], those of the shop with the id given. */
enum class OffersSource { SHOP }

/** The offers of a shop, each with its pre-order counter from the cart, which a change of the cart updates. */
interface OffersInteractor {

    /**
     * The offers of [source] [id], in pages as [pagingConfig] sets them; the list loads again
     * after each change of the cart.
     */
    fun getOffers(source: OffersSource, id: Int, pagingConfig: PagingConfig): Flow<PagingData<Offer>>

    /** The offers of [shop], in pages of the default size. */
    fun observeOffers(shop: Shop): Flow<PagingData<Offer>>
}
