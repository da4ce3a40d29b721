package ua.com.wl.presentation.screens.pre_order

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse

/**
 * Restart block for PreOrderContent: replays the captured order, format flag and both callbacks
 * with the original changed flags (low bit set); the incoming Int is ignored.
 */
@Suppress("NOTHING_TO_INLINE")
private class PreOrderContentComposable(
    private val preOrder: PreOrderResponse,
    private val is12HourFormat: Boolean,
    private val toOfferDetail: (Int) -> Unit,
    private val onPay: (PreOrderResponse) -> Unit,
    private val changed: Int,
) : kotlin.Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        PreOrderContent(
            preOrder,
            is12HourFormat,
            toOfferDetail,
            onPay,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
