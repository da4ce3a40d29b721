/*
 * Declares the cart's contract. Two calls move an offer's pre-order counter by one and answer with
 * the count it then has, and a third loads a placed pre-order by its id.
 */
package ua.com.wl.dlp.domain.interactors

import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse
import ua.com.wl.dlp.domain.Result

/**
 * The cart, which the database keeps: the pre-order counter of each offer (an offer is one shop's,
 * so its counter is that shop's), and the pre-orders placed.
 */
interface CartInteractor {

    /** Adds one of the offer [offerId] of the shop [shopId] to the cart; gives the new count. */
    suspend fun incrementPreOrderCounter(shopId: Int, offerId: Int, offerWeight: Float?): Result<Int>

    /** Takes one of the offer [offerId] of the shop [shopId] out of the cart, down to none; gives the new count. */
    suspend fun decOfferPreOrderCounter(shopId: Int, offerId: Int, offerWeight: Float?): Result<Int>

    /**
     * Gives the placed pre-order [id] as the server answers it; null when the answer has none.
     */
    suspend fun getPreOrder(id: Int): Result<PreOrderResponse?>
}
