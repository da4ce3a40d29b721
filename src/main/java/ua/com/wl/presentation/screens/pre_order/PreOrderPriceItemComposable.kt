package ua.com.wl.presentation.screens.pre_order

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle

/**
 * Restart block for PreOrderPriceItem. default is forwarded unchanged, so parameters left out of
 * the original call stay treated as omitted.
 */
@Suppress("NOTHING_TO_INLINE")
private class PreOrderPriceItemComposable(
    private val title: Int,
    private val sum: String,
    private val sumStyle: TextStyle,
    private val changed: Int,
    private val default: Int,
) : kotlin.Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        PreOrderPriceItem(
            title,
            sum,
            sumStyle,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
