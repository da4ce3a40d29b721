/*
 * Exercises the home screen end to end: Robolectric builds MainActivity, the stub server answers
 * every call, and each test signs in or stays a guest before checking the greeting, the lists, the
 * tiles and where they navigate. waitFor polls a condition while advancing the main looper and
 * briefly sleeping, so that work on background threads can finish. tap lets a debounce pass before
 * it finds and clicks a view. The nav host, home fragment and binding are read again on each use
 * because navigation replaces them, and back() waits for the home view to exist again before the
 * next step.
 */
package ua.com.wl.presentation.screens.home

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.JsonParser
import io.uployal.espressocentral.R
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import ua.com.wl.AppRule
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.db.entities.shop.bookingParams
import ua.com.wl.dlp.databinding.ItemOfferNoveltyBinding
import ua.com.wl.dlp.databinding.ItemOfferNoveltyBindingImpl
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.home.adapters.HomeOffersNoveltiesAdapter
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stubs.Consumer

// Through MainActivity and HomeFragment as the app joins them (LoyaltyApp), against the stub
// server. A consumer signs in with the stub's SMS code; the profile, rank, business info and the
// seed's first Kyiv shop (Coffee House Podil, id 1) are then loaded as the sync after sign-in
// loads them.
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @get:Rule
    val rule = AppRule()
    private val app get() = rule.app
    private val server get() = rule.server
    /**
     * Kept as a controller rather than an activity so that tests can pause and resume it.
     */
    private lateinit var activity: ActivityController<MainActivity>

    private val navHost get() = activity.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment
    private val home get() = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
    /**
     * Throws while the home view is destroyed, for example just after navigating away; back()
     * waits until it is recreated.
     */
    private val views get() = home.binding!!
    private val destination get() = navHost.navController.currentBackStackEntry!!

    private fun signIn() = runBlocking(Dispatchers.IO) {
        val phone = "+380671234567"
        app.authInteractor.requestSmsCode(SmsCodeRequest(phone))
        app.authInteractor.signIn(SignInRequest(phone, rule.lastCode()), "device-1")
        // The profile, rank, business info and chosen shop are loaded here directly, so launch()
        // finds them stored without going through the screens.
        app.consumerInteractor.getProfile()
        app.consumerInteractor.getRank()
        app.consumerInteractor.fetchBusinessInfo()
        // The first page of size 1 holds only the city's first shop; getOrNull()!! fails the test
        // if the call failed.
        app.shopsInteractor.setShop(app.shopsInteractor.getCityShops(pageSize = 1).getOrNull()!!.items[0])
    }

    /** The seed's shop 1 opens its [kind] (pre-orders, reservations) for the whole day, [daysFromToday] from today. */
    private fun setShopHours(kind: String, daysFromToday: Int) = server.seed.shops[0].getAsJsonObject("permissions").getAsJsonObject(kind).run {
        // Calendar numbers Sunday 1 through Saturday 7; adding 5, taking mod 7 and adding 1
        // renumbers to Monday 1 through Sunday 7, shifted by daysFromToday. On a Monday (2), one
        // day ahead gives (2 + 5 + 1) % 7 + 1 = 2, a Tuesday.
        val weekDay = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5 + daysFromToday) % 7 + 1
        // The whole schedule is replaced, so the service is open on that single day only.
        add("schedule", JsonParser.parseString("""[{"weekDay": $weekDay, "timeFrom": "00:00", "timeTo": "23:59"}]"""))
        addProperty("timeStep", 1)
    }

    private fun launch(loginWithoutRegistration: Boolean = false) {
        val intent = android.content.Intent(app, MainActivity::class.java).putExtra("LOGIN_WITHOUT_REGISTRATION", loginWithoutRegistration)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The shop's name showing is the sign that the stored session and shop have been read.
        waitFor("the shop") { views.root.findViewById<TextView>(R.id.shop_text_view)?.text == "Coffee House Podil" }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // A ten-second wall-clock deadline, so a condition that never holds fails with its name
        // instead of hanging.
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "Timed out waiting for $what" }
            // Each pass advances 50 ms of main-looper time and sleeps 20 ms of real time, so that
            // both posted UI work and coroutines on other threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Taps [view] after the debounce of an earlier tap has passed, found only then: a list that
     * reloaded meanwhile shows its rows in other views, and a user taps the ones on screen.
     */
    private fun tap(view: () -> View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view().performClick()
        // Runs what the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder {
        // The row exists only once the list has laid it out, which may take several looper passes
        // after data arrives.
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Robolectric queues started intents; reading the next one removes it, so each call sees the
     * intent from the latest tap.
     */
    private fun startedRecruitAction() = shadowOf(activity.get()).nextStartedActivity
        .also { assertEquals(RecruitActivity::class.java.name, it.component?.className) }
        .getStringExtra(RecruitActivity.RECRUIT_ACTION)

    /** The row of the Espresso (id 11), once it shows the item last loaded and its + and − work. */
    private fun novelty(): ItemOfferNoveltyBinding {
        // The cast is safe, so a holder of another type yields null and the wait goes on.
        fun row() = views.fifthRecyclerView.findViewHolderForAdapterPosition(0) as? HomeOffersNoveltiesAdapter.OfferNoveltyItemViewHolder
        // Until the row's owner is resumed and the + has its listener, a tap would do nothing.
        waitFor("the Espresso's row") { row()?.run { lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && binding.actionImage.hasOnClickListeners() } == true }
        return row()!!.binding
    }

    /**
     * No cart row for item 11 counts as 0.
     */
    private fun count() = runBlocking(Dispatchers.IO) { app.database.cartDao().getCart(11)?.count ?: 0 }

    private fun back() {
        navHost.navController.popBackStack()
        waitFor("home") { (navHost.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.view != null }
    }

    @Test
    fun aGuestGetsTheFirstShopAndTheCallToRegister() {
        launch(loginWithoutRegistration = true)

        // A guest has no name, so the greeting falls back to Guest.
        assertEquals("Hello,\nGuest\n", views.sixthTextView.text.toString())
        // The home loads the business's features itself, and the shop's news, novelties and promotions show.
        waitFor("the lists") { home.viewModel?.pagingState?.value == PagingUiState.Loaded(isEmpty = false) }
        listOf(views.sixthLayout, views.seventhLayout, views.eighthLayout).forEach { assertEquals(View.VISIBLE, it.visibility) }
        // For a guest both this tile and the card tile start RecruitActivity with the warning
        // action instead of their own.
        tap { views.thirdCardView }
        assertEquals(RecruitActivity.RECRUIT_WARN, startedRecruitAction())
        tap { views.cardView }
        assertEquals(RecruitActivity.RECRUIT_WARN, startedRecruitAction())
    }

    /** Signs Olena in on the phone screen of [auth], then opens the MainActivity that the sign-in starts. */
    private fun signInThroughTheScreens(auth: AuthActivity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()) {
        rule.networkUp()
        // The outbox size before the tap lets the wait below recognise a newly sent code rather
        // than an earlier one.
        val sent = server.auth.outbox.size
        auth.findViewById<EditText>(R.id.phone_edit_text)!!.setText("671234567")
        tap { auth.findViewById<View>(R.id.continue_button)!! }
        waitFor("the code") { auth.findViewById<View>(R.id.code_field) != null && server.auth.outbox.size > sent }
        rule.networkUp()
        auth.findViewById<EditText>(R.id.code_field)!!.setText(rule.lastCode())
        tap { auth.findViewById<View>(R.id.sign_in_button)!! }
        // The sync runs before MainActivity starts.
        var main: Intent? = null
        // The sign-in screen starts MainActivity itself; its intent is captured and replayed so
        // the new activity gets the same extras.
        waitFor("MainActivity") { shadowOf(auth).nextStartedActivity?.also { main = it } != null }
        activity = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        // The full name in the greeting shows that the sync after sign-in has loaded the profile.
        waitFor("the greeting") { views.sixthTextView.text.toString() == "Hello,\nOlena Koval\n" }
    }

    /**
     * Calls the toolbar menu item directly, as selecting it in the menu would.
     */
    private fun menu(item: Int) = activity.get().findViewById<MaterialToolbar>(R.id.toolbar)!!.menu.performIdentifierAction(item, 0)

    @Test
    fun signedInThroughTheScreensTheHomeShowsTheConsumerAndTheShopChosenFromTheListWithItsLists() {
        signInThroughTheScreens()
        tap { views.actionButton }
        waitFor("the ranks") { destination.destination.id == R.id.ranksFragment }
        back()
        // The screens' sign-in chooses no shop, unlike signIn(), so the shop row asks for one.
        assertEquals(app.getString(R.string.CHOOSE_SHOP), views.root.findViewById<TextView>(R.id.shop_text_view)!!.text)

        tap { views.firstInfoCard }
        // The list counts as ready only once it has an adapter, because the view can exist before
        // its rows do.
        fun shops() = activity.get().findViewById<ListView>(R.id.shops_list)?.takeIf { it.adapter != null }
        waitFor("the shops") { shops() != null }
        val list = shops()!!
        // A row reads as the shop's name, a line break, then its chain and city.
        assertEquals("Coffee House Podil\nCoffee House, Kyiv", list.getItemAtPosition(0))
        // The row's view is built from the adapter because Robolectric draws no list rows that
        // could be tapped.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        waitFor("the shop") { (navHost.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.view != null &&
            views.root.findViewById<TextView>(R.id.shop_text_view)!!.text == "Coffee House Podil" }
        waitFor("the lists") { home.viewModel?.pagingState?.value == PagingUiState.Loaded(isEmpty = false) }
        listOf(views.sixthLayout, views.seventhLayout, views.eighthLayout).forEach { assertEquals(View.VISIBLE, it.visibility) }
        // The + on the first novelty puts one of item 11 into the local cart.
        tap { novelty().actionImage }
        waitFor("one in the cart") { count() == 1 }
    }

    @Test
    fun theMenusSignOutEndsTheSessionAndOpensThePhoneScreenWhereThePhoneSignsInAgain() {
        signInThroughTheScreens()
        // Taken before signing out so it can be tried against the server afterwards.
        val token = app.authDataStore.accessToken()!!
        menu(R.id.sign_out)
        var auth: Intent? = null
        waitFor("AuthActivity") { shadowOf(activity.get()).nextStartedActivity?.also { auth = it } != null }
        assertEquals(AuthActivity::class.java.name, auth!!.component?.className)
        assertTrue(activity.get().isFinishing)
        // The token is gone from the local store as well as the activity.
        assertNull(app.authDataStore.accessToken())
        val profile = URL(server.url + "api/v2/consumer/profile/").openConnection() as HttpURLConnection
        profile.setRequestProperty("Authorization", "Bearer $token")
        // The old token now gets 401 from the profile endpoint, so the session has also ended on
        // the server.
        assertEquals(401, profile.responseCode)

        // The phone screen opened by the sign-out is the one that signs in again.
        signInThroughTheScreens(Robolectric.buildActivity(AuthActivity::class.java, auth).setup().get())
        assertNotNull(app.authDataStore.accessToken())
    }

    @Test
    fun aSignOutTheServerDoesNotAnswerShowsTheErrorDialogAndKeepsTheSession() {
        signIn()
        launch()
        // Stopping the server before signing out makes the sign-out request fail.
        server.stop()
        menu(R.id.sign_out)
        waitFor("the error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.REMOTE_SERVER_UNREACHABLE),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // On that failure the activity stays open and the token is kept.
        assertFalse(activity.get().isFinishing)
        assertNotNull(app.authDataStore.accessToken())
    }

    @Test
    fun aSignedInHomeShowsTheConsumerTheSocialProjectsAndTheListsWithItemsAndAsksForNotificationsOnce() {
        signIn()
        launch()
        waitFor("the lists") { home.viewModel?.pagingState?.value == PagingUiState.Loaded(isEmpty = false) }

        assertEquals("Hello,\nOlena Koval\n", views.sixthTextView.text.toString())
        // One of the seed's three active or finished projects is active.
        assertEquals("Active fundraisings: 1", views.eighthTextView.text.toString())
        assertEquals(View.VISIBLE, activity.get().findViewById<View>(R.id.toolbar)!!.visibility)
        // News, novelties, promotions and coupons have items; a PREMIUM build shows no discount or cash-back list.
        listOf(views.sixthLayout, views.seventhLayout, views.eighthLayout, views.fourthLayout).forEach { assertEquals(View.VISIBLE, it.visibility) }
        listOf(views.fifthLayout, views.firstLayout).forEach { assertEquals(View.GONE, it.visibility) }
        // The two coupon rows appear in list order, and each row's view is itself a TextView.
        assertEquals(listOf("Free espresso", "Second cup half price"), (0..1).map { (views.secondRecyclerView.holder(it).itemView as TextView).text })

        val request = shadowOf(activity.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Answering with a denial is what a user refusing the prompt would send.
        activity.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // A pause and resume would ask again if the app still wanted to; assertSame shows that no
        // new request was made.
        activity.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(request, shadowOf(activity.get()).lastRequestedPermission)
        // The denial is stored, so the prompt is not offered again.
        assertFalse(app.appPreferences.showNotificationPermissionDialog)
    }

    @Test
    fun tilesHeadersAndItemsLeadToTheirDestinationsWithTheirArguments() {
        signIn()
        launch()

        // Signed in, the card tile starts RecruitActivity to show the barcode rather than the
        // guest's warning.
        tap { views.cardView }
        assertEquals(RecruitActivity.SHOW_BARCODE, startedRecruitAction())
        // The news header opens the news feed with its title and the current shop's id 1, and that
        // destination hides the toolbar.
        tap { views.fourthTextView }
        assertEquals(R.id.newsFeedFragment, destination.destination.id)
        assertEquals("News", destination.arguments!!.getString("title"))
        assertEquals(1, destination.arguments!!.getInt("shop_id"))
        assertEquals(View.GONE, activity.get().findViewById<View>(R.id.toolbar)!!.visibility)
        back()
        tap { views.firstInfoCard }
        assertEquals(R.id.selectShop, destination.destination.id)
        // The current shop is checked.
        waitFor("the shops") { activity.get().findViewById<ListView>(R.id.shops_list)?.checkedItemPosition == 0 }
        back()
        tap { views.actionButton }
        waitFor("the ranks") { destination.destination.id == R.id.ranksFragment }
        back()
        // The fundraisings tile opens the social projects list.
        tap { views.fourthCardView }
        assertEquals(R.id.socialProjects, destination.destination.id)
        back()
        // The first news row opens article 51.
        tap { views.fourthRecyclerView.holder(0).itemView }
        assertEquals(R.id.articleFragment, destination.destination.id)
        assertEquals(51, destination.arguments!!.getInt("article_id"))
        back()
        tap { views.sixthRecyclerView.holder(0).itemView }
        waitFor("the promotion") { destination.destination.id == R.id.promotionFragment }
        // The highest percent first: Pastry hour, 25 %.
        assertEquals(listOf(32, 1), listOf(destination.arguments!!.getInt("promo_id"), destination.arguments!!.getInt("shop_id")))
    }

    @Test
    fun aNoveltysPlusAndMinusCountItAndLogItAndAClosedPreOrderScheduleWarnsOnce() {
        signIn()
        // The shop takes pre-orders only tomorrow, so it is closed now.
        setShopHours("preOrder", daysFromToday = 1)
        launch()
        // The first + triggers the schedule check, which finds pre-orders closed today and shows
        // the warning.
        tap { novelty().actionImage }
        waitFor("one in the cart") { count() == 1 }
        waitFor("the warning") { ShadowDialog.getShownDialogs().isNotEmpty() }
        // After warning once, the store marks shop 1 as already warned.
        assertFalse(app.warnScheduleDataStore.shouldWarn(1))
        waitFor("the card's count") { novelty().weight.text == "1" }
        // One warning shows (a second check that raced the first replaces it).
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        // The dialog count now, compared at the end, shows that the later taps opened none.
        val warnings = ShadowDialog.getShownDialogs().size
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // +, +, −, −: each tap reloads the list, which may show the row in another view.
        for ((plus, expected) in listOf(true to 2, true to 3, false to 2, false to 1)) {
            // The + is actionImage and the − is actionView.
            tap { novelty().run { if (plus) actionImage else actionView } }
            waitFor("$expected in the cart") { count() == expected }
            waitFor("the card's count $expected") { novelty().weight.text == "$expected" }
        }
        // Each + checks the schedule with the business info; one observer of it stays, however many taps.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(home.viewModel!!.businessDataLiveData)
        assertEquals(1, (observers as SafeIterableMap<*, *>).size())
        // The − from 1 leaves none, and the card then hides its count.
        tap { novelty().actionView }
        waitFor("none in the cart") { count() == 0 }
        waitFor("the card without a count") { novelty().weight.visibility == View.GONE }
        tap { novelty().actionImage }
        waitFor("one in the cart again") { count() == 1 }

        assertEquals(warnings, ShadowDialog.getShownDialogs().size)
        // Nine taps leave only three log lines, because the count changes between them are not
        // logged: the first add, the removal to none, then the add again.
        assertEquals(listOf("add_to_cart id=11 name=Espresso", "remove_from_cart id=11 name=Espresso", "add_to_cart id=11 name=Espresso"),
            ShadowLog.getLogsForTag("Analytics").map { it.msg })
    }

    @Test
    fun pullToRefreshReloadsTheProfileAndTheTimesAndATimeIsBooked() {
        signIn()
        // Reservations open all day today, so the home has times to list.
        setShopHours("reservationConfiguration", daysFromToday = 0)
        launch()
        val olena = server.auth.consumers.getValue("380671234567")
        // A new record under the same phone with only the name changed, so the refresh below has
        // something to show.
        server.auth.consumers[olena.phone] = Consumer(olena.phone, "Olena Shevchenko", olena.authWay, olena.email, olena.id, olena.cardNumber, olena.balance, olena.bonuses, olena.city)

        // Raised by hand, as a pull would, and the refresh listener is then invoked directly; the
        // last wait needs it lowered again.
        views.refreshLayout.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(views.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the new name") { views.sixthTextView.text.toString() == "Hello,\nOlena Shevchenko\n" }
        waitFor("the times") { home.reservationTimeAdapter.items.isNotEmpty() }
        waitFor("the end of the refresh") { !views.refreshLayout.isRefreshing }

        // Taken before the tap so it can be checked against what the booking stores.
        val time = home.reservationTimeAdapter.items[0]
        tap { views.seventhRecyclerView.holder(0).itemView }
        waitFor("the booking") { destination.destination.id == R.id.book }
        val params = runBlocking(Dispatchers.IO) { app.shopsInteractor.getShop(1).getOrNull()!!.bookingParams!! }
        // The shop's booking params carry the tapped time in userName, 2 attendants and
        // notifications turned on.
        assertEquals(listOf(time, "2", true), listOf(params.userName, params.attendantCnt, params.isNotificationEnabled))
    }
}
