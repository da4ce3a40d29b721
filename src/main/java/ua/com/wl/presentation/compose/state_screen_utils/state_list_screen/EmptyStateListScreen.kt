/*
 * Draws a full-size, vertically scrollable "nothing to show" screen made of a stub image with a
 * centred message under it, plus an optional caller-supplied block. Both the optional block and
 * the stub sit in the same Box, so they are layered rather than stacked. The isSearchStub flag
 * only changes where the stub is placed.
 */
package ua.com.wl.presentation.compose.state_screen_utils.state_list_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ua.com.wl.presentation.compose.textStyle

@Composable
fun EmptyStateListScreen(
    message: String,
    stub: Painter,
    isSearchStub: Boolean = false,
    addInfo: (@Composable () -> Unit)? = null
) {
    // The scroll state is remembered per composition, so the scroll position survives
    // recomposition but resets when this screen leaves composition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // This top-anchored column hosts only addInfo, and the stub column may overlap it.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When addInfo is null this column stays empty.
            addInfo?.let { it() }
        }

        // With isSearchStub true the stub is pinned to the top with 48dp of padding, for example
        // below a search field; otherwise it is centred with no padding.
        Column(
            modifier = Modifier
                .align(if (isSearchStub) Alignment.TopCenter else Alignment.Center)
                .padding(top = if (isSearchStub) 48.dp else 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is fixed at 250dp square whatever the painter's own size, and it has no
            // content description.
            Image(modifier = Modifier.size(250.dp), painter = stub, contentDescription = null)
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = message,
                style = textStyle(),
                textAlign = TextAlign.Center,
            )
        }
    }
}
