/*
 * Moves the pre-order counters in the cart table by one step and loads placed pre-orders from the
 * server. Both counter calls go through one private step, so they keep the same rules.
 */
package ua.com.wl.dlp.domain.interactors.impl

import kotlin.coroutines.cancellation.CancellationException
import ua.com.wl.dlp.data.api.ConsumerApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.schemes.Cart
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.CartInteractor

/** Keeps the pre-order counters in the cart table, one row per offer while its count is above 0. */
class CartInteractorImpl(
    mapper: ErrorsMapper,
    private val api: ConsumerApiV2,
    database: UployalDatabase
) : UseCase(mapper), CartInteractor {

    private val cartDao = database.cartDao()

    override suspend fun incrementPreOrderCounter(shopId: Int, offerId: Int, offerWeight: Float?) = count(offerId, 1)

    override suspend fun decOfferPreOrderCounter(shopId: Int, offerId: Int, offerWeight: Float?) = count(offerId, -1)

    /**
     * Reads the row, steps the count and never lets it fall below 0. At a count of 1, a step of -1
     * gives 0 and deletes the row; with no row, -1 also gives 0. The offer's modifications are
     * kept.
     */
    private suspend fun count(offerId: Int, step: Int): Result<Int> = try {
        val cart = cartDao.getCart(offerId)
        val count = ((cart?.count ?: 0) + step).coerceAtLeast(0)
        if (count == 0) cartDao.deleteCart(offerId) else cartDao.upsertCart(Cart(offerId, count, cart?.modifications.orEmpty()))
        Result.Success(count)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(e)
    }

    /**
     * Answers with the server's pre-order, or with the failure as apiCall maps it.
     */
    override suspend fun getPreOrder(id: Int) = apiCall { api.preOrder(id) }
}
