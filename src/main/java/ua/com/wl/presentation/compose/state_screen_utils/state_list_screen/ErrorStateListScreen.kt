/*
 * Shows a failure screen for a possibly null Throwable in a scrollable full-size Box. An optional
 * block sits at the top, and a stub image with a message is centred in the same Box. The image and
 * the text both come from extensions on the throwable, which are given the current Context for the
 * text.
 */
package ua.com.wl.presentation.compose.state_screen_utils.state_list_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ua.com.wl.presentation.compose.textStyle
import ua.com.wl.presentation.views.stub_utils.stubImageRes
import ua.com.wl.presentation.views.stub_utils.stubMessage

@Composable
fun ErrorStateListScreen(throwable: Throwable?, addInfo: (@Composable () -> Unit)? = null) {
    // The Context is read during composition, because stubMessage needs it to build the text.
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Hosts only the optional errorAddInfo content, layered in the Box with the centred stub.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            addInfo?.let { it() }
        }

        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Unlike the empty screen, the image has no size modifier, so it is drawn at the
            // painter's own size.
            Image(painter = painterResource(throwable.stubImageRes), contentDescription = null)
            // The gap above the message is 12dp here, while the empty-state variant uses 16dp.
            Text(
                modifier = Modifier.padding(top = 12.dp),
                text = throwable.stubMessage(context),
                style = textStyle(),
                textAlign = TextAlign.Center,
            )
        }
    }
}
