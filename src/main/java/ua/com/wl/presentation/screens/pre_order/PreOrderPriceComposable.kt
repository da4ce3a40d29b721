package ua.com.wl.presentation.screens.pre_order

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse

/**
 * Restart block for PreOrderPrice: replays the captured order with the original changed flags (low
 * bit set); the incoming Int is ignored.
 */
@Suppress("NOTHING_TO_INLINE")
private class PreOrderPriceComposable(
    private val preOrder: PreOrderResponse,
    private val changed: Int,
) : kotlin.Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        PreOrderPrice(
            preOrder,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
