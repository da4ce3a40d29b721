package ua.com.wl.presentation.screens.pre_order

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse

/**
 * Restart block for PreOrderAdditionalInformationBlock: replays the captured order, the 12-hour
 * flag and the original changed flags (low bit set); the incoming Int is ignored.
 */
@Suppress("NOTHING_TO_INLINE")
private class AdditionalInformationBlockComposable(
    private val preOrder: PreOrderResponse,
    private val is12HourFormat: Boolean,
    private val changed: Int,
) : kotlin.Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        PreOrderAdditionalInformationBlock(
            preOrder,
            is12HourFormat,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
