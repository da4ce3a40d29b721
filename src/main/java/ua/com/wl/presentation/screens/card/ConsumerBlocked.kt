/*
 * Stacks two texts in a full-size column, padded by 24 dp and centred both ways: a semibold red
 * title over a centred message, both from string resources.
 */
package ua.com.wl.presentation.screens.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.espressocentral.R
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.presentation.compose.textStyle

/**
 * What the card tab shows a blocked consumer in place of the card: that the account is blocked and
 * whom to ask. The binding hands in the business's info, which holds no contact to show.
 */
@Composable
fun ConsumerBlocked(businessInfo: BusinessInfoPrefs?) {
    // fillMaxSize comes before padding, so the padding lies inside the full area and keeps the
    // texts clear of its edges.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // textStyle(FontWeight.SemiBold) sets the title's weight; only the title gets the red
        // colour.
        Text(stringResource(R.string.CONSUMER_BLOCKED_TITLE), style = textStyle(FontWeight.SemiBold), color = colorResource(R.color.color_secondary_red))
        // TextAlign.Center centres each line of a wrapped message, while the column centres only
        // the text block.
        Text(stringResource(R.string.CONSUMER_BLOCKED_MESSAGE), style = textStyle(), textAlign = TextAlign.Center)
    }
}
