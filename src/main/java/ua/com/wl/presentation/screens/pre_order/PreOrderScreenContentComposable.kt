package ua.com.wl.presentation.screens.pre_order

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse

/**
 * Screen body that draws PreOrderContent for whatever order the state currently holds.
 */
@Suppress("NOTHING_TO_INLINE")
private class PreOrderScreenContentComposable(
    private val viewModel: PreOrderFragmentVM,
    private val toOfferDetail: (Int) -> Unit,
    private val onPay: (PreOrderResponse) -> Unit,
    private val preOrderState: State<PreOrderResponse?>,
) : kotlin.Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Nothing is emitted while the state holds null; reading value here makes this group
            // recompose when the order arrives or changes.
            preOrderState.value?.let { preOrder ->
                PreOrderContent(
                    preOrder,
                    viewModel.v.f(),
                    toOfferDetail,
                    onPay,
                    composer,
                    8
                )
            }
        }
    }
}
