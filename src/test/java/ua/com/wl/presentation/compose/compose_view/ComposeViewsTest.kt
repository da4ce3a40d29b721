/*
 * Compose UI tests of two shared components. ToggleSwitch shows its checked state and reports taps
 * to its caller, and UnelevatedButton takes clicks only while it is enabled.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeViewsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun toggleShowsItsStateAndReportsTaps() {
        compose.setContent {
            // The state lives in the test's content, and the toggle's report writes back into it;
            // the switch changes only because its caller does this.
            var checked by remember { mutableStateOf(false) }
            ToggleSwitch(modifier = Modifier.testTag("toggle"), checked = checked, onCheckedChange = { checked = it })
        }

        compose.onNodeWithTag("toggle").assertIsOff().performClick().assertIsOn()
    }

    @Test
    fun buttonTakesClicksOnlyWhileEnabled() {
        // Held outside setContent so the test can flip it; as snapshot state, the change
        // recomposes the button.
        var enabled by mutableStateOf(false)
        var clicks = 0
        compose.setContent { UnelevatedButton(enabled = enabled, text = "Pay", onClick = { clicks++ }) }

        // The click on the disabled button must not count.
        compose.onNodeWithText("Pay").assertIsNotEnabled().performClick()
        enabled = true
        compose.onNodeWithText("Pay").assertIsEnabled().performClick()

        // Only the click made after enabling counts.
        assertEquals(1, clicks)
    }
}
