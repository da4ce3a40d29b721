package ua.com.wl.presentation.screens.pre_order

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import io.uployal.espressocentral.R
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse

/**
 * Column content for the additional-information block: delivery, readiness time, payment method,
 * then the comment only when one exists.
 */
@Suppress("NOTHING_TO_INLINE")
private class AdditionalInformationContent(
    private val deliveryIcon: Int,
    private val deliveryTitle: Int,
    private val deliveryDescription: String,
    private val inPlace: Boolean,
    private val tableNumber: String,
    private val date: String,
    private val paymentMethodIcon: Int,
    private val paymentMethod: Int,
    private val preOrder: PreOrderResponse,
) : kotlin.Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer?, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else with(scope) {
            // The table number is shown only for in-place orders, prefixed with "№"; for any other
            // order this row gets null there.
            PreOrderInfoItem(
                deliveryIcon,
                deliveryTitle,
                deliveryDescription,
                if (inPlace)
                    "№$tableNumber"
                else
                    null,
                false,
                composer,
                24576,
                0
            )
            PreOrderInfoItem(
                R.drawable.ic_calendar_and_time,
                R.string.PREORDER_READINESS_TIME_TITLE,
                date,
                null,
                false,
                composer,
                0,
                24
            )
            // The payment method arrives as a string resource id and is resolved here, inside
            // composition, with the current composer.
            PreOrderInfoItem(
                paymentMethodIcon,
                R.string.PAYMENT_TYPE,
                stringResource(paymentMethod, composer),
                null,
                false,
                composer,
                0,
                24
            )
            // The comment row appears only when k() is non-null and contains a non-whitespace
            // character; empty or blank comments hide it.
            if (!preOrder.k().isNullOrBlank()) {
                PreOrderInfoItem(
                    R.drawable.ic_comment,
                    R.string.COMMENT,
                    preOrder.k(),
                    null,
                    false,
                    composer,
                    0,
                    24
                )
            }
        }
    }
}
