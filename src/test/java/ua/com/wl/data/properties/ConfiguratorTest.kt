/*
 * Checks that Configurator reads the settings shipped with the app and falls back to the caller's
 * default for keys that are absent.
 */
package ua.com.wl.data.properties

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfiguratorTest {

    private val configurator = Configurator(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun readsTheShippedSettingsAndGivesTheDefaultOfAMissingKey() {
        // The default POLAND goes unused because the shipped settings hold UKRAINE for this key.
        assertEquals("UKRAINE", configurator.getString("DLP_COUNTRY", "POLAND"))
        assertEquals(Template.PREMIUM, configurator.template)
        assertEquals(true, configurator.getBoolean("DLP_SHOW_PROMOTIONS", false))
        // The shipped settings give no chain id, so chainId is null.
        assertEquals(null, configurator.chainId())
        // An absent key returns the given default for strings and booleans alike. A default of
        // true shows the result is not just false.
        assertEquals("fallback", configurator.getString("DLP_NOT_SHIPPED", "fallback"))
        assertEquals(true, configurator.getBoolean("DLP_NOT_SHIPPED", true))
    }
}
