/*
 * Runs AuthActivity's sign-in and sign-up screens under Robolectric as a user would: typing into
 * fields, clicking, and reading dialogs, toasts and started activities. Each test builds the
 * activity, brings the rule's network up and steps through the nav graph, checking the destination
 * after each step. SMS codes are taken from what the server last sent. Clicks advance the main
 * looper's clock first, and rule.until waits for the asynchronous server calls to settle.
 */
package ua.com.wl.presentation.screens.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import io.uployal.espressocentral.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ua.com.wl.AppRule
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment
import ua.com.wl.presentation.screens.main.MainActivity

// The auth flow as a user goes through it: AuthActivity, its fragments and view models, against the
// server stand-in. Each SMS the server sends is read from its outbox.
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {

    @get:Rule
    val rule = AppRule()

    /**
     * Kept so a test can recreate the activity; activity must then be reassigned from it.
     */
    private lateinit var controller: ActivityController<AuthActivity>
    private lateinit var activity: AuthActivity
    /**
     * Both getters look up the nav host fragment on each use, so they follow the activity after a
     * recreate.
     */
    private val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    /**
     * as? gives null when the current screen is not sign-up.
     */
    private val signUp get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as? SignUpFragment

    /**
     * Throws at once if the id is not in the current layout.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /** Clicks, a second after the last click, as the buttons take no faster clicks. */
    private fun click(view: View) {
        // Advancing the clock by a second gets past the click throttle; the rule then settles the
        // work the click started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        rule.idle()
    }

    /**
     * The title of the latest AlertDialog; with no dialog this is the text "null", which matches
     * no expected title.
     */
    private fun dialogTitle() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString()

    /** Enters [phone] on the phone screen, which the app starts with, and goes on to [destination]. */
    private fun enterPhone(phone: String, destination: Int) {
        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        activity = controller.get()
        rule.networkUp()
        view<EditText>(R.id.phone_edit_text).setText(phone)
        click(view<View>(R.id.continue_button))
        // Waits for both the move to the destination and the SMS the server sends for this phone.
        rule.until { nav.currentDestination?.id == destination && rule.server.auth.outbox.isNotEmpty() }
        rule.networkUp()
        // The phone screen's progress dialog goes with it.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /**
     * Shifts each digit by one modulo 10, for example "482916" to "593027", so the code is wrong
     * at every position.
     */
    private fun wrong(code: String) = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")

    @Test
    fun thePhoneScreenAsksTheServerAndTellsOfItsErrorsAndOfNoNetwork() {
        // The network is not brought up here, so the first click shows the no-connection toast.
        activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        assertEquals(R.id.authenticationFragment, nav.currentDestination?.id)
        val phone = view<EditText>(R.id.phone_edit_text)
        click(view<View>(R.id.continue_button))
        assertEquals(activity.getString(R.string.NO_CONNECTION_DESCRIPTION), ShadowToast.getTextOfLatestToast())

        // An empty field, then a number a digit short of the mask, are told invalid by the server.
        rule.networkUp()
        for (short in listOf("", "67123456")) {
            phone.setText(short)
            // The previous round's dialog is dismissed, so the count below sees only the new one.
            ShadowDialog.getLatestDialog()?.dismiss()
            click(view<View>(R.id.continue_button))
            rule.until { ShadowDialog.getLatestDialog()?.isShowing == true && dialogTitle() == activity.getString(R.string.MOBILE_PHONE_INVALID) }
            // Exactly one dialog is showing, so repeated failures do not stack dialogs.
            assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
            assertEquals(R.id.authenticationFragment, nav.currentDestination?.id)
        }
        // The phone mask formats the short entry as far as it goes.
        assertEquals("+380 (67) 123-45-6", phone.text.toString())

        // A full registered number goes on to sign-in.
        phone.setText("+380501112233")
        click(view<View>(R.id.continue_button))
        rule.until { nav.currentDestination?.id == R.id.signInFragment }
    }

    @Test
    fun aRegisteredPhoneSignsInWithTheCodeOfTheSms() {
        enterPhone("671234567", R.id.signInFragment)
        // Turned, the screen keeps its view model, which signs in once a tap.
        activity = controller.recreate().get()
        rule.idle()
        val code = rule.lastCode()
        view<EditText>(R.id.code_field).setText(wrong(code))
        click(view<View>(R.id.sign_in_button))
        // A wrong code shows the title mapped from the server's error code and saves no token.
        rule.until { dialogTitle() == activity.getString(R.string.REGISTRATION_REQUEST_ERROR) }
        assertNull(rule.app.authDataStore.accessToken())

        view<EditText>(R.id.code_field).setText(code)
        click(view<View>(R.id.sign_in_button))
        var started: Intent? = null
        // Polls the started activities until one appears, and keeps it for the assertion.
        rule.until { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        assertNotNull(rule.app.authDataStore.accessToken())
        // The wrong code's error dialog was shown only once over the whole test.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == activity.getString(R.string.REGISTRATION_REQUEST_ERROR) })
    }

    @Test
    fun theCodeIsSentAgainOnlyOnceTheCountdownIsOver() {
        enterPhone("671234567", R.id.signInFragment)
        val resend = view<TextView>(R.id.resend_text)
        // Right after the code is sent, the resend text is disabled, and a click on it sends
        // nothing, so the outbox still holds only the first SMS.
        assertFalse(resend.isEnabled)
        click(resend)
        assertEquals(1, rule.server.auth.outbox.size)

        // After 30 seconds of main-looper time the countdown has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(resend.isEnabled)
        click(resend)
        // A second SMS goes out and a toast tells the user it was sent.
        rule.until { rule.server.auth.outbox.size == 2 }
        rule.until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.PASSWORD_SENT_ALERT) }
    }

    @Test
    fun anUnknownPhoneSignsUpWithNameCityAndTermsThenSyncsAndOpensTheMainScreen() {
        enterPhone("630000001", R.id.signUpFragment)
        // The view model is read once here, while the fragment's binding is read anew through
        // signUp after the trip to the city screen.
        val vm = signUp!!.viewModel!!
        signUp!!.binding!!.nameEditText.setText("Ann Shevchenko")
        // The code entered is wrong, so the first sign-up attempt fails.
        signUp!!.binding!!.passwordField.setText(wrong(rule.lastCode()))

        click(signUp!!.binding!!.citiesEditText)
        rule.until { nav.currentDestination?.id == R.id.authCitySelectorFragment && view<ListView>(R.id.cities_list).adapter != null }
        val cities = view<ListView>(R.id.cities_list)
        // Picks the list's second row, at position 1.
        cities.performItemClick(cities.adapter.getView(1, null, cities), 1, 1)
        // Back on the form, which shows what was entered before and the city.
        rule.until { signUp?.binding?.citiesEditText?.text?.toString() == "Lviv" }
        val form = signUp!!.binding!!
        // Flushes pending bindings so the button's enabled state reflects the view model.
        form.executePendingBindings()
        assertEquals("Ann Shevchenko", form.nameEditText.text.toString())
        // Terms not yet accepted keep the button disabled.
        assertFalse(form.signUpButton.isEnabled)

        vm.isTermsAccepted.value = true
        form.executePendingBindings()
        assertTrue(form.signUpButton.isEnabled)
        click(form.signUpButton)
        rule.until { dialogTitle() == activity.getString(R.string.REGISTRATION_REQUEST_ERROR) }

        // With the right code, sign-up succeeds and the main screen starts.
        form.passwordField.setText(rule.lastCode())
        click(form.signUpButton)
        var started: Intent? = null
        rule.until { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        // The server stores the consumer under the phone's digits with the country code, and keeps
        // the name as entered.
        assertEquals("Ann", rule.server.auth.consumers.getValue("380630000001").name.substringBefore(' '))
    }

    @Test
    fun theCodeOfAnSmsTheUserLetsTheAppReadFillsTheSignUpForm() {
        enterPhone("630000001", R.id.signUpFragment)
        // The consent intent the broadcast carries, which the activity should start for a result.
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        fun deliver(status: Int) {
            rule.app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(status)).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
            rule.idle()
        }
        // A TIMEOUT status asks nothing of the user.
        deliver(CommonStatusCodes.TIMEOUT)
        assertNull(shadowOf(activity).nextStartedActivityForResult)

        // A SUCCESS status starts the consent intent for a result.
        deliver(CommonStatusCodes.SUCCESS)
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(consent.action, asked.intent.action)
        // The user's consent returns the SMS text, from which the code field gets the six digits.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: 482916"))
        rule.idle()
        signUp!!.binding!!.executePendingBindings()
        assertEquals("482916", signUp!!.binding!!.passwordField.text.toString())
    }
}
