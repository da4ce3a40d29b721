/*
 * Renders a full-width button with an optional leading icon and centred text. Colours and text
 * style fall back to the brand and secondary-text resources unless the caller replaces them. With
 * the default colours, a false enabled turns the container grey. Clicks go straight to onClick.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import io.uployal.espressocentral.R

import ua.com.wl.presentation.compose.toSp

/**
 * The default arguments call colorResource and dimensionResource, so they are resolved during
 * composition; the font size comes from a dimension resource turned into sp by toSp.
 */
@Composable
fun UnelevatedButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    painter: Painter? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(id = R.color.color_branded),
        disabledContainerColor = colorResource(id = R.color.color_button_disable_grey),
    ),
    text: String,
    textStyle: TextStyle = TextStyle(
        color = colorResource(id = R.color.color_text_secondary),
        fontSize = dimensionResource(id = R.dimen.text_size_medium).toSp(),
        fontWeight = FontWeight(500)
    ),
    onClick: () -> Unit,
) {
    // fillMaxWidth and wrapContentHeight come after the caller's modifier, so any width limit the
    // caller sets applies first and the button fills the rest.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        enabled = enabled,
        shape = RoundedCornerShape(10f),
        colors = colors,
        contentPadding = PaddingValues(12.dp),
        onClick = { onClick() }
    ) {
        // With no painter, the row holds only the text.
        if (painter != null) {
            // The tint always uses the secondary text colour, whatever the textStyle or enabled
            // state. The null content description makes accessibility services skip the icon.
            Icon(
                painter = painter,
                modifier = Modifier.padding(end = 8.dp),
                tint = colorResource(id = R.color.color_text_secondary),
                contentDescription = null
            )
        }
        // TextAlign.Center only centres lines within the text's own width. The Button's content
        // row centres the icon and text together.
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
