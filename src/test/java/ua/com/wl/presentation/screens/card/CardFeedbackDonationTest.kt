/*
 * Drives the card, feedback and donation screens through real activity launches under Robolectric
 * and checks what they show and what the stub server records. Each test either signs in through
 * the auth interactor or stays a guest, then starts MainActivity or opens a link and reaches the
 * screen the way a user would, so navigation, view models and server calls all run. Asynchronous
 * loads are awaited with the rule's idle and until helpers before anything is asserted. Settings
 * passed as system properties are cleared after every test.
 */
package ua.com.wl.presentation.screens.card

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import io.uployal.espressocentral.R
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ua.com.wl.AppRule
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.api.requests.consumer.FeedbackRequest
import ua.com.wl.dlp.databinding.FragmentCardBindingImpl
import ua.com.wl.presentation.screens.feedback.FeedbackFragment
import ua.com.wl.presentation.screens.home.RecruitActivity
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment
import ua.com.wl.presentation.views.binding.AmountClickListener

// The card, feedback and donation screens as the app joins them (the home's card tile, the home
// toolbar's menu, a link), against the stub server, for the seed's Olena (card 2000000000017,
// 120.50 UAH, 640 bonuses) signed in or a guest.
@RunWith(RobolectricTestRunner::class)
class CardFeedbackDonationTest {

    @get:Rule
    val rule = AppRule()

    /**
     * Set by start() or by opening a link; every getter below reads through it, so one of them
     * must run first.
     */
    private lateinit var activity: MainActivity
    /**
     * Read anew on each access, because the shown fragment changes as the app navigates.
     */
    private val navHost get() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    private val screen get() = navHost.childFragmentManager.primaryNavigationFragment
    /**
     * The stub server's record of the seeded consumer, keyed by the phone without its plus; tests
     * change its bonuses or blocked flag to steer what the app loads next.
     */
    private val olena get() = rule.server.auth.consumers.getValue("380671234567")
    private lateinit var cardScreen: CardFragment

    /**
     * System properties outlive a test in the same JVM, so both settings are cleared here, which
     * also runs when a test fails midway.
     */
    @After
    fun clearSettings() {
        System.clearProperty("DLP_BARCODE_FORMAT")
        System.clearProperty("DLP_COINS_ACCRUAL")
    }

    /**
     * Blocks on an IO dispatcher until a code is requested and the sign-in is made with the code
     * the rule saw last.
     */
    private fun signIn() = runBlocking(Dispatchers.IO) {
        rule.app.authInteractor.requestSmsCode(SmsCodeRequest("+380671234567"))
        rule.app.authInteractor.signIn(SignInRequest("+380671234567", rule.lastCode()), "device-1")
    }

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rule.idle()
    }

    /** The card as the home's card tile opens it: RecruitActivity, started with the tile's intent. */
    private fun card(): FragmentCardBindingImpl {
        start()
        // Tapping the tile starts another activity, whose intent Robolectric queues instead of
        // launching.
        click(activity.findViewById(R.id.card_view)!!)
        // The queued intent is replayed into RecruitActivity so that it gets the tile's extras;
        // single() below fails if it hosts anything besides the card fragment.
        val recruit = Robolectric.buildActivity(RecruitActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        rule.idle()
        cardScreen = recruit.supportFragmentManager.fragments.single() as CardFragment
        return cardScreen.binding as FragmentCardBindingImpl
    }

    private fun click(view: View) {
        // A second of main-looper time passes before the tap, as in the home test's tap, so a tap
        // soon after an earlier one is not dropped by the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        rule.idle()
    }

    /** What the code drawn in [bitmap] reads. */
    private fun decode(bitmap: Bitmap): String {
        // getPixels fills the array row by row with a stride of the bitmap's width, the ARGB
        // layout that RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // MultiFormatReader tries every format it knows, so the same helper reads the default QR
        // code and the CODE_128 barcode; it throws when nothing decodes.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /**
     * Null until the card puts a bitmap into the image view, which is why tests wait for it before
     * decoding.
     */
    private fun FragmentCardBindingImpl.code() = (barcodeImage.drawable as? BitmapDrawable)?.bitmap

    @Test
    fun theCardShowsTheNumberItsQrCodeAndTheBalanceInMoneyAndTurnsOver() {
        signIn()
        val card = card()
        rule.until { card.cardNumberText.text.toString() == "2000000000017" && card.code() != null }

        assertEquals("2000000000017", decode(card.code()!!))
        assertEquals(activity.getString(R.string.QR_CODE_VALUE_DESCRIPTION), card.valueText.text.toString())
        // Without coin accrual the button shows the money balance and the text shows the bonuses;
        // the second test shows the reverse.
        assertEquals(listOf("120.50 UAH", "640 bonuses"), listOf(card.bonusesButton.text.toString(), card.bonusesText.text.toString()))
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(card.coordinatorLayout, card.consumerBlockedView, card.layoutStub.root).map { it.visibility })
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(card.cardFrontLayout.visibility, card.cardBackLayout.visibility))
        // Each button shows one side and hides the other.
        click(card.toCardBackBtn)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(card.cardFrontLayout.visibility, card.cardBackLayout.visibility))
        click(card.cardFlipButton)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(card.cardFrontLayout.visibility, card.cardBackLayout.visibility))
    }

    @Test
    fun theCardDrawsABarcodeAndCountsCoinsByTheSettingsAndPullingReloadsTheProfile() {
        // Set before anything starts; clearSettings removes them afterwards.
        System.setProperty("DLP_BARCODE_FORMAT", "CODE_128")
        System.setProperty("DLP_COINS_ACCRUAL", "true")
        signIn()
        val card = card()
        // With coin accrual the money moves to the text, and the button shows the bonuses instead.
        rule.until { card.code() != null && card.bonusesText.text.toString() == "120.50 UAH" }

        assertEquals("2000000000017", decode(card.code()!!))
        assertEquals(activity.getString(R.string.BARCODE_VALUE_DESCRIPTION), card.valueText.text.toString())
        assertEquals("640 bonuses", card.bonusesButton.text.toString())
        // Only the stub changes here; the screen keeps showing 640 until it reloads.
        olena.bonuses = 700
        // Raised by hand as a pull would raise it; the wait below needs it to fall again once the
        // reload ends.
        card.swipeRefresh.isRefreshing = true
        cardScreen.viewModel!!.refresh()
        rule.until { card.bonusesButton.text.toString() == "700 bonuses" && !card.swipeRefresh.isRefreshing }
    }

    @Test
    fun aBlockedConsumerGetsTheBlockedScreen() {
        signIn()
        // Blocked on the server before the card opens, so the first profile load already carries
        // the flag.
        olena.isBlocked = true
        val card = card()
        rule.until { card.consumerBlockedView.visibility == View.VISIBLE }
        assertEquals(View.GONE, card.scrollView.visibility)
    }

    @Test
    fun theMenuOpensFeedbackThatIsSentOnlyWithAValidPhoneEmailAndName() {
        // No sign-in: the form is reached as a guest, from the home toolbar's menu.
        start()
        activity.findViewById<MaterialToolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.feedbackFragment, 0)
        rule.idle()
        val form = (screen as FeedbackFragment).binding!!
        form.phoneField.setText("+380671234567")
        form.emailField.setText("olena@example")
        form.nameField.setText("Olena")
        rule.idle()
        // An address without an at sign keeps submit disabled, even with the phone and the name
        // filled.
        form.emailField.setText("olena.example.com")
        rule.idle()
        assertFalse(form.submitButton.isEnabled)
        form.emailField.setText("olena@example.com")
        rule.idle()
        assertTrue(form.submitButton.isEnabled)

        click(form.submitButton)
        // The dialog shows only after the server has answered, so by then the request is recorded.
        rule.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Exactly one request reached the server, with name, email and phone in that order;
        // confirming the dialog then returns to home.
        assertEquals(listOf(FeedbackRequest("Olena", "olena@example.com", "+380671234567")), rule.server.data.feedback)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        rule.idle()
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun theProjectsLinkOpensTheDonationThatTakesAPresetOrATypedAmountUpToTheBonusesAndParticipates() {
        signIn()
        activity = rule.openLink("https://loyalty.example/social-projects/61") as MainActivity
        // The donation form is a bottom sheet rather than the primary navigation fragment, so it
        // is picked out of the host's fragments by type.
        val sheet = navHost.childFragmentManager.fragments.filterIsInstance<ToParticipateInSocialProjectFragment>().single()
        val form = sheet.binding!!
        rule.until { form.balanceText.text.toString() == "640 bonuses" }

        // An amount of 700 above a balance of 640 is ignored, so the selection stays 0.
        AmountClickListener(700, 640, sheet.viewModel).onClick(form.root)
        assertEquals(0L, sheet.viewModel!!.selectedAmount.value)
        form.secondAmountButton.performClick()
        assertEquals(50L, sheet.viewModel!!.selectedAmount.value)
        assertTrue(form.participateButton.isEnabled)
        // Focusing the typed amount resets the bonus amount to 0 before anything is typed.
        form.customAmountInput.requestFocus()
        assertEquals(0L, sheet.viewModel!!.bonusesAmount.value)
        // 641 is one over the 640 bonuses, so participation is disabled and the field shows the
        // not-enough-bonuses error.
        form.customAmountInput.setText("641")
        rule.idle()
        assertFalse(form.participateButton.isEnabled)
        assertEquals(activity.getString(R.string.NOT_ENOUGH_BONUSES), form.customAmountInput.error.toString())
        form.customAmountInput.setText("40")
        rule.idle()
        assertTrue(form.participateButton.isEnabled)

        form.participateButton.performClick()
        rule.until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.THANK_YOU_FOR_PARTICIPATING) }
        // The typed 40 is what was taken, not the earlier preset 50: 640 − 40 = 600.
        assertEquals(600, olena.bonuses)
        assertEquals(1274L, rule.server.seed.socialProjects.first { it["id"].asInt == 61 }["collected_sum"].asLong)
    }
}
