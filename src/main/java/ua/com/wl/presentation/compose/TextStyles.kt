package ua.com.wl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import io.uployal.espressocentral.R

/**
 * The app's text: primary text colour at the medium text size, in the given weight (normal unless
 * told). Callers change the size with copy(fontSize = dpToSp(...)).
 */
@Composable
fun textStyle(fontWeight: FontWeight = FontWeight.Normal): TextStyle = TextStyle(
    color = colorResource(id = R.color.color_text_primary),
    fontSize = dimensionResource(id = R.dimen.text_size_medium).toSp(),
    fontWeight = fontWeight
)

/** [textStyle] in its default weight. */
@Composable
fun textStyleDefault(): TextStyle = textStyle()

/**
 * A dimension read with dimensionResource as a text size. Text sizes are declared in sp, which the
 * resources already scale by the font scale, so the scale is taken out here and applied once by
 * the text.
 */
@Composable
fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }

/** [dpToSp] as an extension. */
@Composable
fun Dp.toSp(): TextUnit = dpToSp(this)
