/*
 * Draws a Material 3 switch in the app's brand colours, with a check icon on the thumb when on and
 * a close icon when off. The caller holds the state: it passes checked and must feed the new value
 * back through onCheckedChange, or the switch will not move.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import io.uployal.espressocentral.R

@Composable
fun ToggleSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The thumb stays white in both states; only the track and border change, from brand colour to
    // grey, with the checked border transparent.
    val colors = SwitchDefaults.colors(
        checkedThumbColor = colorResource(id = R.color.color_secondary_white),
        checkedTrackColor = colorResource(id = R.color.color_branded),
        checkedBorderColor = Color.Transparent,
        uncheckedThumbColor = colorResource(id = R.color.color_secondary_white),
        uncheckedTrackColor = colorResource(id = R.color.color_button_disable_grey),
        uncheckedBorderColor = colorResource(id = R.color.color_button_disable_grey),
        disabledCheckedBorderColor = Color.Transparent
    )

    // The thumb icon reads the same checked value, so it flips together with the track on the
    // caller's recomposition.
    Switch(
        modifier = modifier,
        checked = checked,
        onCheckedChange = onCheckedChange,
        thumbContent = {
            Icon(
                imageVector = if (checked) Icons.Rounded.Check else Icons.Rounded.Close,
                contentDescription = "Is switch value checked",
                modifier = Modifier.size(SwitchDefaults.IconSize),
            )
        },
        colors = colors
    )
}
