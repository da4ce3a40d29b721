/*
 * Each test first signs the seeded consumer in through the app's own interactors and only then
 * builds MainActivity, so the screens start with a stored session and profile. It then drives them
 * with clicks, navigation calls and dialogs, and checks both the UI and the state kept by
 * rule.server and the app's stores. activity is set only by open(), so every test calls it before
 * touching a view, nav or screen. The nav, screen and dialog helpers are getters read afresh on
 * each use, because navigation swaps the fragment and every new dialog becomes the latest one.
 */
package ua.com.wl.presentation.screens.profile

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import io.uployal.espressocentral.R
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ua.com.wl.AppRule
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment

// The profile and the deletion of the account through MainActivity's nav graph, signed in
// against the server stand-in; each SMS code is read from its outbox.
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    @get:Rule
    val rule = AppRule()

    private lateinit var activity: MainActivity
    private val navHost get() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    private val nav get() = navHost.navController
    /**
     * The destination shown now, read on each use: navigate and navigateUp replace the primary
     * fragment, so a stored value would still point at the old screen.
     */
    private val screen get() = navHost.childFragmentManager.primaryNavigationFragment
    /**
     * The dialog ShadowDialog saw last, whether or not it still shows; after one is dismissed, the
     * tests keep reading it until another opens.
     */
    private val dialog get() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Empty when the dialog has no title view or no title, which lets the waits below poll for any
     * titled dialog with isNotEmpty.
     */
    private val dialogTitle get() = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString().orEmpty()

    /**
     * Throws when the id is not among the activity's current views, so a missing view fails the
     * test at once.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun click(view: View) {
        // Moves the main looper's clock a second on and runs whatever falls due, so two clicks in
        // a row never share an instant; rule.idle() then runs before any assertion looks at the
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        rule.idle()
    }

    /**
     * Signs in with the seed's consumer, whose profile the app then holds, and opens [destination]:
     * with the home toolbar's menu item of that id [fromMenu], else through the nav graph.
     */
    private fun open(destination: Int, fromMenu: Boolean = false) {
        // The requests block off the main thread until done: the SMS request puts a code in
        // rule.server's outbox, lastCode() reads it back for the sign-in, and getProfile() loads
        // the profile the screens read.
        runBlocking(Dispatchers.IO) {
            // rule.server keeps consumers by the phone's digits, so the tests look this one up as
            // 380671234567, without the plus.
            val phone = "+380671234567"
            rule.app.authInteractor.requestSmsCode(SmsCodeRequest(phone))
            rule.app.authInteractor.signIn(SignInRequest(phone, rule.lastCode()), "device-1")
            rule.app.consumerInteractor.getProfile()
        }
        // Built only after the sign-in, so MainActivity starts with the session already stored.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (fromMenu) view<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(destination, 0) else nav.navigate(destination)
        rule.idle()
    }

    private val genderText get() = view<TextView>(R.id.gender_text).text.toString()

    @Test
    fun theProfileOpensWithTheStoredGenderAndSavesThePickedOne() {
        // The gender is set on the server's consumer before open(), so the getProfile() call there
        // brings MALE in.
        val olena = rule.server.auth.consumers.getValue("380671234567")
        olena.gender = Gender.MALE
        open(R.id.profileFragment)
        rule.until { genderText == "Male" }
        click(view(R.id.gender_text))
        // The picker lists Male at 0 and Female at 1: picking 1 below turns the server's gender to
        // FEMALE.
        assertEquals(0, dialog.listView.checkedItemPosition)
        dialog.listView.performItemClick(null, 1, 1)
        rule.until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.PROFILE_SAVED) }
        // A pick closes the picker by itself and is saved at once, as the toast shows.
        assertFalse(dialog.isShowing)
        assertEquals(Gender.FEMALE, olena.gender)
        rule.until { genderText == "Female" }
        click(view(R.id.gender_text))
        assertEquals(1, dialog.listView.checkedItemPosition)
        dialog.cancel()

        // Leaving and fetching the profile again checks that FEMALE came back from the server, not
        // only from the screen; the fresh ProfileFragment then shows it too.
        nav.navigateUp()
        val loaded = runBlocking(Dispatchers.IO) { rule.app.consumerInteractor.getProfile() }.getOrNull()
        assertEquals(Gender.FEMALE, loaded?.gender)
        nav.navigate(R.id.profileFragment)
        rule.idle()
        rule.until { genderText == "Female" }
        assertEquals(Gender.FEMALE, (screen as ProfileFragment).gender)
    }

    @Test
    fun aPickTheServerDoesNotAnswerShowsTheErrorDialogAndTheGenderStays() {
        open(R.id.profileFragment)
        // With the server stopped, saving the pick fails as REMOTE_SERVER_UNREACHABLE.
        rule.server.stop()
        click(view(R.id.gender_text))
        dialog.listView.performItemClick(null, 1, 1)
        rule.until { dialogTitle == activity.getString(R.string.API_ERROR) } // after the gender picker
        assertEquals(activity.getString(R.string.REMOTE_SERVER_UNREACHABLE), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertFalse(dialog.isShowing)
        // This consumer's gender was never set, so after the failed save the text stays empty and
        // the fragment's gender null.
        assertEquals("", genderText)
        assertNull((screen as ProfileFragment).gender)
    }

    @Test
    fun aProfileOperationsMessageIsAToastAndAFailureAnErrorDialog() {
        open(R.id.profileFragment)
        val profile = screen as ProfileFragment
        // uiState is set by hand, with no server call: a Success carrying ProfileOperation shows
        // its text as a toast.
        profile.uiState.value = UiState.Success(ProfileUiState.ProfileOperation("Saved"))
        rule.idle()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())

        // An AuthException wrapping an IOException; the dialog's message must be what
        // failure.message gives for it.
        val failure = UiState.Failure(AuthException(null, IOException()))
        profile.uiState.value = failure
        rule.idle()
        assertEquals(activity.getString(R.string.API_ERROR), dialogTitle)
        assertEquals(failure.message(activity), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theMenuOpensTheProfileWhoseDeletionSendsTheCodeOnItsSecondStepAndTheToolbarLeadsBack() {
        // Opened with the home toolbar's menu item, not through the nav graph.
        open(R.id.profileFragment, fromMenu = true)
        click(view(R.id.delete_account_button))
        assertEquals(R.id.deleteAccountFirstStepFragment, nav.currentDestination?.id)
        click(view(R.id.continue_button))
        // Two SMS in the outbox: one from the sign-in in open(), one sent when the second step
        // opens; the wait holds until both the destination and that second SMS are there.
        rule.until { nav.currentDestination?.id == R.id.deleteAccountSecondStepFragment && rule.server.auth.outbox.size == 2 }

        // The toolbar's first ImageButton child is taken as its up button; each press goes back
        // one destination.
        val back = view<MaterialToolbar>(R.id.toolbar).children.filterIsInstance<ImageButton>().first()
        click(back)
        assertEquals(R.id.deleteAccountFirstStepFragment, nav.currentDestination?.id)
        click(back)
        assertEquals(R.id.profileFragment, nav.currentDestination?.id)
    }

    @Test
    fun sixDigitsEnableTheButtonAWrongCodeShowsTheServersErrorAndTheRightOneDeletesTheProfile() {
        // Opened straight on the second step, which sends the second code by itself.
        open(R.id.deleteAccountSecondStepFragment)
        rule.until { rule.server.auth.outbox.size == 2 }
        val code = rule.lastCode()
        val field = view<EditText>(R.id.code_field)
        val button = (screen as DeleteAccountSecondStepFragment).binding!!.button
        // Five of the six digits leave the button disabled and the activity open.
        field.setText(code.take(5))
        rule.idle()
        assertFalse(button.isEnabled)
        assertFalse(activity.isFinishing)

        // Each digit is moved up by one, 9 wrapping to 0, so the code differs in every place:
        // 048219 becomes 159320.
        field.setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        click(button)
        rule.until { dialogTitle.isNotEmpty() } // after the progress dialog
        assertEquals(activity.getString(R.string.REGISTRATION_REQUEST_ERROR), dialogTitle)
        // Kept so the next wait can tell a newly opened dialog from this one.
        val refused = dialog
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        // Submitted again unchanged, the code goes to the server again.
        click(button)
        rule.until { dialog !== refused && dialogTitle.isNotEmpty() }
        assertEquals(activity.getString(R.string.REGISTRATION_REQUEST_ERROR), dialogTitle)
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))

        // The wrong codes left the consumer stored, and rule.server keeps the right code valid
        // after them, so it still deletes below.
        assertNotNull(runBlocking { rule.app.database.consumerDao().observeConsumer().first() })
        field.setText(code)
        click(button)
        // The right code ends it all: MainActivity finishes and starts AuthActivity, rule.server
        // drops the consumer, and the access token and the stored consumer are cleared.
        rule.until { activity.isFinishing }
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertFalse("380671234567" in rule.server.auth.consumers)
        assertNull(rule.app.authDataStore.accessToken())
        assertNull(runBlocking { rule.app.database.consumerDao().observeConsumer().first() })
    }
}
