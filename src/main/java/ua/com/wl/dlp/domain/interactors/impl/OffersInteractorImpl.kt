/*
 * Builds a Pager whose sources read the cart table on each page load and listen to that table
 * through Room's invalidation tracker. Each cart change therefore replaces the source, and the
 * list reloads with fresh counters.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.InvalidationTracker
import kotlinx.coroutines.flow.first
import ua.com.wl.dlp.data.api.ShopsApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.ApiPagingSource
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.utils.defaultPagingConfig

/**
 * Pages a shop's offers from the server, each with its counter from the cart table. A change of
 * the cart invalidates the list, so that it loads again with the new counters.
 */
class OffersInteractorImpl(
    mapper: ErrorsMapper,
    private val api: ShopsApiV2,
    private val database: UployalDatabase
) : UseCase(mapper), OffersInteractor {

    override fun getOffers(source: OffersSource, id: Int, pagingConfig: PagingConfig) = Pager(pagingConfig) {
        // Each page takes a snapshot of the cart as it stands. If offer 7 has a count of 2, item 7
        // gets 2 and every other item gets 0.
        ApiPagingSource(pagingConfig.pageSize) { page, pageSize ->
            val counts = database.cartDao().observeCarts().first().associate { it.id to it.count }
            apiCall {
                when (source) {
                    OffersSource.SHOP -> api.offers(id, page, pageSize)
                }
            }.map { response ->
                response?.copy(items = response.items.map { it.copy(preOrderCount = counts[it.id] ?: 0) })
            }
        }.apply {
            // Watches the cart table. A change invalidates this source, and the Pager then makes a
            // new one, which registers its own observer.
            val observer = object : InvalidationTracker.Observer("cart") {
                override fun onInvalidated(tables: Set<String>) = invalidate()
            }
            database.invalidationTracker.addObserver(observer)
            // The observer is removed once the source is invalidated, so only the live source
            // keeps listening.
            registerInvalidatedCallback { database.invalidationTracker.removeObserver(observer) }
        }
    }.flow

    /**
     * The shop's offers in pages of the default size.
     */
    override fun observeOffers(shop: Shop) = getOffers(OffersSource.SHOP, shop.id, defaultPagingConfig())
}
