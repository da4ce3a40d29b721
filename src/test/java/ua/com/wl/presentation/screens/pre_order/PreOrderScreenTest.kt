package ua.com.wl.presentation.screens.pre_order

import android.provider.Settings
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.AppRule
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse

// The screen with the view model LoyaltyApp's factory makes, against the stub server, signed in
// as the seed's owner of pre-order 71 (Espresso × 2, Croissant × 1, in place at table 7).
@RunWith(RobolectricTestRunner::class)
class PreOrderScreenTest {

    @get:Rule
    val compose = createComposeRule()

    @get:Rule
    val rule = AppRule()
    private val app get() = rule.app
    private val server get() = rule.server
    private val offers = mutableListOf<Int>()
    private val paid = mutableListOf<PreOrderResponse>()

    @Before
    fun signIn() = runBlocking(Dispatchers.IO) {
        app.authInteractor.requestSmsCode(SmsCodeRequest("+380671234567"))
        app.authInteractor.signIn(SignInRequest("+380671234567", rule.lastCode()), "device-1")
        Unit
    }

    private fun showOrder() {
        val viewModel = app.viewModelFactories.extraAssistedStatelessFactory(bundleOf("pre_order_id" to 71))
            .create(PreOrderFragmentVM::class.java)
        compose.setContent { PreOrderScreen(viewModel, toOfferDetail = { offers += it }, onPay = { paid += it }) }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Espresso").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun showsTheOrderAndPaysWithIt() {
        showOrder()

        compose.onNodeWithText("2 × 45.00").assertExists()
        compose.onNodeWithText("90.00").assertExists()
        compose.onAllNodesWithText("145.00").assertCountEquals(2)
        compose.onNodeWithText("№7").assertExists()
        compose.onNodeWithText("16.12.2026 09:30 AM").assertExists()
        compose.onNodeWithText("Card").assertExists()
        compose.onNodeWithText("No sugar, please").assertExists()

        compose.onNodeWithText("Croissant").performClick()
        compose.onNodeWithText("Pay").performScrollTo().performClick()
        assertEquals(listOf(13), offers)
        assertEquals(listOf(71), paid.map { it.id })
    }

    @Test
    fun aPullReloadsTheOrder() {
        showOrder()
        // The server's order becomes a delivery with a blank comment; the device turns to 24 hours.
        server.seed.preOrders[0].apply {
            addProperty("receive_method", "DELIVERY")
            addProperty("delivery_address", "5 Khreshchatyk St")
            addProperty("delivery_price", "30.00")
            addProperty("comment", " ")
        }
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")

        compose.onRoot().performTouchInput { swipeDown() }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("5 Khreshchatyk St").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("175.00").assertExists()
        compose.onNodeWithText("16.12.2026 09:30").assertExists()
        compose.onNodeWithText("№7").assertDoesNotExist()
        compose.onNodeWithText("Comment").assertDoesNotExist()
    }
}
