/*
 * Opens the pre-order screen through its deep link in a real MainActivity and checks, through the
 * Compose semantics tree, the lines, totals and details it draws and where its items and its Pay
 * button navigate. Sign-in runs before every test, and showOrder waits for the first item to
 * render. The second test edits the stub's order and the device's clock setting before a pull
 * reloads the order.
 */
package ua.com.wl.presentation.screens.pre_order

import android.provider.Settings
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import io.uployal.espressocentral.R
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
import ua.com.wl.presentation.screens.main.MainActivity

// The screen as the pre-order's link opens it in MainActivity, against the stub server, signed in
// as the seed's owner of pre-order 71 (Espresso × 2, Croissant × 1, in place at table 7).
@RunWith(RobolectricTestRunner::class)
class PreOrderScreenTest {

    /**
     * Empty, because the activity comes from openLink rather than from the rule; the rule still
     * gives Compose lookups over whatever is on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val rule = AppRule()
    private val app get() = rule.app
    private val server get() = rule.server
    private lateinit var nav: NavController
    private val destination get() = nav.currentBackStackEntry!!

    @Before
    fun signIn() = runBlocking(Dispatchers.IO) {
        app.authInteractor.requestSmsCode(SmsCodeRequest("+380671234567"))
        app.authInteractor.signIn(SignInRequest("+380671234567", rule.lastCode()), "device-1")
        // Returning Unit makes the method void, which JUnit requires of a @Before method.
        Unit
    }

    /** The order as its link opens it in MainActivity. */
    private fun showOrder() {
        val activity = rule.openLink("https://loyalty.example/pre-orders/71") as MainActivity
        nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        // The order loads asynchronously, so the first item's text appearing within five seconds
        // marks the screen as drawn.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Espresso").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theLinkShowsTheOrderThatLeadsToAnOfferAndPaysWithIt() {
        showOrder()

        // Each line shows quantity times unit price and then its sum: 2 × 45.00 = 90.00.
        compose.onNodeWithText("2 × 45.00").assertExists()
        compose.onNodeWithText("90.00").assertExists()
        // 145.00 shows in two places, so matching exactly two nodes is expected.
        compose.onAllNodesWithText("145.00").assertCountEquals(2)
        compose.onNodeWithText("№7").assertExists()
        // The device's default clock setting gives a 12-hour time with AM.
        compose.onNodeWithText("16.12.2026 09:30 AM").assertExists()
        compose.onNodeWithText("Card").assertExists()
        compose.onNodeWithText("No sugar, please").assertExists()

        compose.onNodeWithText("Croissant").performClick()
        // The Croissant line opens offer 13 in shop 1.
        assertEquals(listOf(R.id.offerFragment, 13, 1), listOf(destination.destination.id, destination.arguments!!.getInt("offer_id"), destination.arguments!!.getInt("shop_id")))
        nav.popBackStack()
        // Pay lies below the visible area, so it is scrolled into view first.
        compose.onNodeWithText("Pay").performScrollTo().performClick()
        assertEquals(listOf(R.id.payFragment, 71), listOf(destination.destination.id, destination.arguments!!.getInt("pre_order_id")))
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
        // The clock setting is read when the order is next drawn, so the 09:30 time loses its AM.
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")

        // A downward swipe on the root starts the pull to refresh.
        compose.onRoot().performTouchInput { swipeDown() }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("5 Khreshchatyk St").fetchSemanticsNodes().isNotEmpty() }

        // 175.00 is the earlier total of 145.00 plus the 30.00 delivery price.
        compose.onNodeWithText("175.00").assertExists()
        compose.onNodeWithText("16.12.2026 09:30").assertExists()
        // A delivery has no table, and a comment that is only a space shows no comment row.
        compose.onNodeWithText("№7").assertDoesNotExist()
        compose.onNodeWithText("Comment").assertDoesNotExist()
    }
}
