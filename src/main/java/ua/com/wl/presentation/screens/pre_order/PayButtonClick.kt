/*
 * Wraps a payment callback and one pre-order as a no-argument function that passes that same order
 * to onPay when invoked.
 */
package ua.com.wl.presentation.screens.pre_order

import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse

@Suppress("NOTHING_TO_INLINE")
internal class PayButtonClick(
    private val onPay: (PreOrderResponse) -> Unit,
    private val preOrder: PreOrderResponse,
) : () -> Unit {
    override fun invoke() {
        onPay(preOrder)
    }
}
