package ua.com.wl.presentation.screens.pre_order

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse

/**
 * Restart block for PayButton: replays the captured arguments and the original call's changed
 * flags (low bit set), ignoring the Int it receives.
 */
@Suppress("NOTHING_TO_INLINE")
private class PayButtonComposable(
    private val preOrder: PreOrderResponse,
    private val onPay: (PreOrderResponse) -> Unit,
    private val changed: Int,
) : kotlin.Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        PayButton(
            preOrder,
            onPay,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
