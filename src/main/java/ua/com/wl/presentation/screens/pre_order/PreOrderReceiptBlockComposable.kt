package ua.com.wl.presentation.screens.pre_order

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse

/**
 * Restart block for PreOrderReceiptBlock: replays the captured order and callback with the
 * original changed flags (low bit set); the incoming Int is ignored.
 */
@Suppress("NOTHING_TO_INLINE")
private class PreOrderReceiptBlockComposable(
    private val preOrder: PreOrderResponse,
    private val toOfferDetail: (Int) -> Unit,
    private val changed: Int,
) : kotlin.Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        PreOrderReceiptBlock(
            preOrder,
            toOfferDetail,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
