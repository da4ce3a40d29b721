/*
 * Draws a loaded pre-order as a scrollable column of cards: receipt lines, sums, then delivery,
 * readiness, payment and comment, then the pay button. PreOrderScreen owns the state. It reads the
 * order from the view model's StateFlow, keeps the refreshing flag and triggers the loads. The
 * other composables hold no state and take the order and callbacks as arguments.
 */
package ua.com.wl.presentation.screens.pre_order

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.uployal.espressocentral.R
import java.text.SimpleDateFormat
import java.util.Locale
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse.PaymentMethod
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse.ReceiveMethod
import ua.com.wl.presentation.compose.compose_view.UnelevatedButton
import ua.com.wl.presentation.compose.createUiState
import ua.com.wl.presentation.compose.textStyle
import ua.com.wl.presentation.compose.textStyleDefault

/**
 * The pre-order screen: the order of [viewModel], loaded on entry and again on each pull down. A
 * tap on a receipt line opens its offer ([toOfferDetail]); the pay button hands the order to [onPay].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PreOrderScreen(
    viewModel: PreOrderFragmentVM,
    toOfferDetail: (Int) -> Unit,
    onPay: (PreOrderResponse) -> Unit
) {
    // Drives both the pull gesture and the indicator, which shows whatever this state holds.
    val refreshing = createUiState()
    // Collected as Compose state, so each new order from the view model redraws the content.
    val preOrderState = viewModel.preOrder.collectAsState()
    // Keyed on the view model, so the load runs when the screen enters composition. It runs again
    // only if a different view model is passed, not on every recomposition.
    LaunchedEffect(viewModel) { LoadAction(viewModel).invoke() }
    // The pull state is remembered across recompositions and receives the current refreshing value
    // each time.
    val pullRefreshState = rememberPullRefreshState(refreshing.value, PullRefreshAction(viewModel, refreshing))
    // pullRefresh on the box catches a pull that the scrolling child does not consume.
    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // The column scrolls even while it is empty, so that a pull can always reload.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Nothing is emitted while the state holds null; reading value here makes this group
            // recompose when the order arrives or changes.
            preOrderState.value?.let { preOrder ->
                PreOrderContent(preOrder, viewModel.clockFormat.is12HourFormat(), toOfferDetail, onPay)
            }
        }
        // Drawn after the column, so it sits over the content at the top centre.
        PullRefreshIndicator(refreshing.value, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/** The order's receipt, prices and additional information, then the pay button. */
@Composable
fun PreOrderContent(
    preOrder: PreOrderResponse,
    is12HourFormat: Boolean,
    toOfferDetail: (Int) -> Unit,
    onPay: (PreOrderResponse) -> Unit
) {
    // The blocks are 16dp apart and 16dp from the screen edges.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        PreOrderReceiptBlock(preOrder, toOfferDetail)
        PreOrderPrice(preOrder)
        PreOrderAdditionalInformationBlock(preOrder, is12HourFormat)
        PayButton(preOrder, onPay)
    }
}

/** The receipt: one line per item, with its count, price and sum; a tap opens the item's offer. */
@Composable
fun PreOrderReceiptBlock(preOrder: PreOrderResponse, toOfferDetail: (Int) -> Unit) {
    PreOrderBlock {
        // The lines keep the server's item order; an empty list leaves an empty card.
        preOrder.items.forEach { item ->
            Row(modifier = Modifier.fillMaxWidth().clickable { toOfferDetail(item.offerId) }.padding(vertical = 4.dp)) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = item.name, style = textStyle(FontWeight.Medium))
                    // The count and unit price fill one template; for a count of 2 at price 45,
                    // the 45 is first formatted with the currency string and then placed beside
                    // the 2.
                    Text(
                        text = stringResource(R.string.PREORDER_ITEM_COUNT, item.count, stringResource(R.string.currency_symbols, item.price)),
                        style = textStyleDefault()
                    )
                }
                // The line sum is shown as the server sends it; nothing here multiplies count by
                // price.
                Text(text = stringResource(R.string.currency_symbols, item.sum), style = textStyle(FontWeight.Medium))
            }
        }
    }
}

/** The sums: the items, the delivery for a delivered order, and the total in bold. */
@Composable
fun PreOrderPrice(preOrder: PreOrderResponse) {
    PreOrderBlock {
        PreOrderPriceItem(R.string.PREORDER_ITEMS_PRICE, preOrder.itemsPrice)
        // The delivery row needs both the DELIVERY method and a price; any other method, or a null
        // price, leaves it out.
        if (preOrder.receiveMethod == ReceiveMethod.DELIVERY) {
            preOrder.deliveryPrice?.let { PreOrderPriceItem(R.string.PREORDER_DELIVERY_PRICE, it) }
        }
        // The total also comes from the server and is not added up from the rows above.
        PreOrderPriceItem(R.string.PREORDER_TOTAL_PRICE, preOrder.totalPrice, textStyle(FontWeight.SemiBold))
    }
}

/** A sum under its [title]; the sum is drawn in the default style unless [sumStyle] is given. */
@Composable
fun PreOrderPriceItem(@StringRes title: Int, sum: String, sumStyle: TextStyle = textStyleDefault()) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // The title takes the free width, which pushes the sum to the right edge.
        Text(text = stringResource(title), modifier = Modifier.weight(1f), style = textStyleDefault())
        Text(text = stringResource(R.string.currency_symbols, sum), style = sumStyle)
    }
}

/**
 * The additional information: delivery, readiness time, payment method, then the comment only
 * when one exists.
 */
@Composable
fun PreOrderAdditionalInformationBlock(preOrder: PreOrderResponse, is12HourFormat: Boolean) {
    // Three receive methods are told apart: anything that is neither in place nor delivery is
    // shown as takeaway.
    val inPlace = preOrder.receiveMethod == ReceiveMethod.IN_PLACE
    val delivery = preOrder.receiveMethod == ReceiveMethod.DELIVERY
    // Only delivery gets the map pin; in-place and takeaway orders share the shop icon.
    val deliveryIcon = if (delivery) R.drawable.ic_map_pin else R.drawable.ic_shop
    val deliveryTitle = when {
        inPlace -> R.string.PREORDER_IN_PLACE
        delivery -> R.string.PREORDER_DELIVERY
        else -> R.string.PREORDER_TAKEAWAY
    }
    val deliveryDescription = when {
        inPlace -> stringResource(R.string.PREORDER_TABLE)
        // A delivery with no address shows an empty description.
        delivery -> preOrder.deliveryAddress.orEmpty()
        else -> stringResource(R.string.PREORDER_AT_COUNTER)
    }
    val tableNumber = preOrder.tableNumber.orEmpty()
    // readyAt is parsed as yyyy-MM-dd HH:mm with US conventions and shown in the device locale as
    // day.month.year plus a time. A time of 14:30 reads 02:30 with the locale's AM/PM marker when
    // is12HourFormat is true, and 14:30 otherwise. A null readyAt, or a parse that yields null,
    // shows an empty string.
    val date = preOrder.readyAt?.let { readyAt ->
        val time = if (is12HourFormat) "hh:mm a" else "HH:mm"
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(readyAt)
            ?.let { SimpleDateFormat("dd.MM.yyyy $time", Locale.getDefault()).format(it) }
    }.orEmpty()
    // Every method except cash gets the card icon, online payments included.
    val paymentMethodIcon = if (preOrder.paymentMethod == PaymentMethod.CASH) R.drawable.ic_money else R.drawable.ic_card
    // CASH and CARD have their own text; every other value reads as online payment.
    val paymentMethod = when (preOrder.paymentMethod) {
        PaymentMethod.CASH -> R.string.PAYMENT_CASH
        PaymentMethod.CARD -> R.string.PAYMENT_CARD
        else -> R.string.PAYMENT_ONLINE
    }
    PreOrderBlock {
        // The table number is shown only for in-place orders, prefixed with "№"; for any other
        // order this row gets null there.
        PreOrderInfoItem(
            deliveryIcon,
            deliveryTitle,
            deliveryDescription,
            if (inPlace)
                "№$tableNumber"
            else
                null
        )
        // The readiness row is always shown, even when the date is empty.
        PreOrderInfoItem(
            R.drawable.ic_calendar_and_time,
            R.string.PREORDER_READINESS_TIME_TITLE,
            date
        )
        // The payment method arrives as a string resource id and is resolved here, inside
        // composition.
        PreOrderInfoItem(
            paymentMethodIcon,
            R.string.PAYMENT_TYPE,
            stringResource(paymentMethod)
        )
        // The comment row appears only when comment() is non-null and contains a non-whitespace
        // character; empty or blank comments hide it.
        if (!preOrder.comment().isNullOrBlank()) {
            // comment() is called again here; its result is the description, shown when it is
            // non-null.
            PreOrderInfoItem(
                R.drawable.ic_comment,
                R.string.COMMENT,
                preOrder.comment()
            )
        }
    }
}

/** One row of information: an icon, a title above its description, and an optional [extra] at the end. */
@Composable
fun PreOrderInfoItem(@DrawableRes icon: Int, @StringRes title: Int, description: String?, extra: String? = null) {
    // Top alignment keeps the icon level with the title when the description wraps.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colorResource(R.color.color_text_primary)
        )
        // The text column takes the free width, so extra stays at the end of the row.
        Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
            Text(text = stringResource(title), style = textStyle(FontWeight.Medium))
            description?.let { Text(text = it, style = textStyleDefault()) }
        }
        // Without extra, nothing is drawn after the column.
        extra?.let { Text(text = it, style = textStyle(FontWeight.SemiBold)) }
    }
}

/** Pays with the order it is drawn for; an order already paid leaves it disabled. */
@Composable
fun PayButton(preOrder: PreOrderResponse, onPay: (PreOrderResponse) -> Unit) {
    // A new click handler is made on each recomposition and holds the order as it is drawn at that
    // moment.
    UnelevatedButton(enabled = !preOrder.isPaid, text = stringResource(R.string.PAY), onClick = PayButtonClick(onPay, preOrder))
}

/** A card of the screen, as the ordering screen's ShopBlock draws one. */
@Composable
private fun PreOrderBlock(content: @Composable ColumnScope.() -> Unit) {
    // The 10dp corners and the color_thirty container give every block the same card look.
    Card(
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.color_thirty))
    ) {
        // The content is laid out as a full-width column with 16dp inner padding.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), content = content)
    }
}
