/*
 * Renders a card that shows a chain name, a shop name and a shop address, stacked top to bottom in
 * that fixed order, each as a small tinted icon followed by text. The composable keeps no state of
 * its own, so each recomposition rebuilds the rows straight from the nullable chain and shop the
 * caller passes. The chain and address rows appear only when their text is present, while the shop
 * row always shows.
 */
package ua.com.wl.presentation.screens.cart.ordering.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.uployal.espressocentral.R
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.compose.textStyle
import ua.com.wl.presentation.compose.textStyleDefault

/**
 * The caller's modifier is applied first and the fixed outer padding is chained after it, so
 * anything the caller sets (size, background, click) acts outside that padding.
 */
@Composable
fun ShopBlock(
    modifier: Modifier = Modifier,
    chain: Chain?,
    shop: Shop?
) {
    // Outer margin is 16 dp on the start, top and end sides but only 4 dp below; the Column inside
    // adds its own 16 dp inset, so text sits 16 dp in from the card's edge.
    Card(
        modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.color_thirty)
        )
    ) {
        // Each row after the first owns its vertical gap as padding, so the Column itself needs no
        // spacing between children.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The chain row is skipped when chain is null, its name is null, or the name is blank (empty or
            // whitespace only). Its bottom padding lives on the row so the gap disappears with it.
            chain?.name?.let {
                if (it.isNotBlank()) {
                    Row(
                        modifier = Modifier.padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A null contentDescription marks this icon, like the other two, as
                        // decorative, so accessibility services announce only the Text beside it.
                        Icon(
                            painter = painterResource(R.drawable.ic_shop_chain),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = colorResource(R.color.color_text_primary)
                        )
                        // weight(1f) gives the text all the row width left after the 16 dp icon,
                        // so a long name wraps inside the card instead of pushing past its edge;
                        // the padding after it adds the 4 dp gap from the icon.
                        Text(
                            text = it,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 4.dp),
                            style = textStyle(FontWeight.Medium)
                        )
                    }
                }
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // With the Top alignment set on the row, the icon lines up with the first line of
                // a wrapped name rather than its middle.
                Icon(
                    painter = painterResource(R.drawable.ic_shop),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = colorResource(R.color.color_text_primary)
                )
                // This row always renders. When shop or its name is null, the CHOOSE_SHOP prompt
                // fills it instead, but a blank name is shown as is.
                Text(
                    text = shop?.name ?: stringResource(R.string.CHOOSE_SHOP),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 4.dp),
                    style = textStyle(FontWeight.Medium)
                )
            }

            // Same rule as the chain row, applied to shop.address. Its top padding belongs to the row,
            // so no stray gap is left when it is hidden.
            shop?.address?.let {
                if (it.isNotBlank()) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_map_pin),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = colorResource(R.color.color_text_primary)
                        )
                        // The address uses textStyleDefault, not the Medium weight used by the
                        // chain and shop names.
                        Text(
                            text = it,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 4.dp),
                            style = textStyleDefault()
                        )
                    }
                }
            }
        }
    }
}
