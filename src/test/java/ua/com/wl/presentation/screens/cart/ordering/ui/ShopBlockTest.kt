/*
 * Renders ShopBlock on its own in a Compose test and checks which rows it shows for a chosen shop
 * and for none.
 */
package ua.com.wl.presentation.screens.cart.ordering.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.Shop

@RunWith(RobolectricTestRunner::class)
class ShopBlockTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsChainShopAndAddressOrThePromptToChooseAShop() {
        // Held in snapshot state, so assigning new values later recomposes the same content
        // without setting it again.
        var chain by mutableStateOf<Chain?>(Chain("Corner Coffee"))
        var shop by mutableStateOf<Shop?>(Shop(1, "Harbour Street", "12 Harbour Street", null))
        compose.setContent { ShopBlock(chain = chain, shop = shop) }

        compose.onNodeWithText("Corner Coffee").assertIsDisplayed()
        compose.onNodeWithText("Harbour Street").assertIsDisplayed()
        compose.onNodeWithText("12 Harbour Street").assertIsDisplayed()

        // No shop chosen: the prompt takes the shop row, the address row goes; a blank chain goes too.
        chain = Chain(" ")
        shop = null
        // The finder waits for the recomposition that the two assignments trigger, so no explicit
        // idle is needed.
        compose.onNodeWithText("Choose a shop").assertIsDisplayed()
        compose.onNodeWithText("12 Harbour Street").assertDoesNotExist()
        // A chain name that is only a space counts as blank, so its row disappears along with the
        // earlier name.
        compose.onNodeWithText("Corner Coffee").assertDoesNotExist()
    }
}
