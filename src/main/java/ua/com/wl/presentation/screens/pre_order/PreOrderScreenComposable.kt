package ua.com.wl.presentation.screens.pre_order

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse

/**
 * Restart block for PreOrderScreen: replays the captured view model and callbacks with the
 * original changed flags (low bit set).
 */
@Suppress("NOTHING_TO_INLINE")
private class PreOrderScreenComposable(
    private val viewModel: PreOrderFragmentVM,
    private val toOfferDetail: (Int) -> Unit,
    private val onPay: (PreOrderResponse) -> Unit,
    private val changed: Int,
) : kotlin.Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        PreOrderScreen(
            viewModel,
            toOfferDetail,
            onPay,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
