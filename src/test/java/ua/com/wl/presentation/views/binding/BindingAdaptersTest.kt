/*
 * Each test builds real views in a themed context over a Robolectric ComponentActivity and calls
 * the binding adapters and listeners directly, with no layout binding them, except the generated
 * binding of the happy-hours row. rows() forces a measure and a layout so that a RecyclerView
 * creates its rows, then reads their texts, which makes the list adapters checkable without a
 * screen. Intents started from the context are read back from the activity's shadow;
 * nextStartedActivity takes each one off its queue, so every check sees only the intent started
 * just before it.
 */
package ua.com.wl.presentation.views.binding

import android.graphics.Typeface
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.BR
import ua.com.wl.dlp.data.api.responses.embedded.another.DatesRangeDto
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum
import ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryPrice
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderPermissions
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.dlp.data.db.entities.orders.order.RsOrder
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.databinding.ItemShopHappyHoursBindingImpl
import ua.com.wl.presentation.views.binding.AttrsBooking.setStatusVisibility
import ua.com.wl.presentation.views.binding.AttrsOrder.setOrderChangeInBonuses
import ua.com.wl.presentation.views.binding.AttrsShop.setPreOrderDeliveryPrices
import ua.com.wl.presentation.views.binding.AttrsShop.setPreOrderWorkSchedule
import ua.com.wl.presentation.views.binding.AttrsShop.setServices
import ua.com.wl.presentation.views.helpers.recycler_view.decorators.ItemDecorators
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers

// The binding adapters and listeners of views/binding and the shop's rows, on views made here.
@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Material views check the theme when they are built, so they are made in this wrapper of the
     * app's theme rather than on the bare activity.
     */
    private val context = ContextThemeWrapper(activity, R.style.AppTheme)

    private fun text() = MaterialTextView(context)

    /** The texts of the rows [list] shows, once laid out. */
    private fun rows(list: RecyclerView): List<List<String>> {
        // An unmeasured RecyclerView has no children; a fixed 1000 by 2000 pixels, laid out at
        // 0,0, makes it bind as many rows as fit, which is enough for these short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { row ->
            val view = list.getChildAt(row)
            // A row is either a single TextView or a group whose children are all TextViews; any
            // other child makes the cast fail.
            if (view is TextView) listOf(view.text.toString())
            else (0 until (view as android.view.ViewGroup).childCount).map { (view.getChildAt(it) as TextView).text.toString() }
        }
    }

    @Test
    fun theShopRowsShowCashBackDeliveryPricesScheduleServicesAndDistance() {
        // Inflated with no parent and wrapped in its generated binding; executePendingBindings
        // applies the variable at once instead of on the next frame.
        val happyHours = ItemShopHappyHoursBindingImpl(LayoutInflater.from(context).inflate(R.layout.item_shop_happy_hours, null), null)
        happyHours.setVariable(BR.item, ShopHappyHoursResponse(1, 5, "16:00", "18:00", 15))
        happyHours.executePendingBindings()
        assertEquals("Cash back 15%", happyHours.cashBack.text.toString())

        val list = RecyclerView(context)
        // The list needs a layout manager before rows() can lay out any row.
        AttrsRecyclerView.applyLayoutManager(list, LayoutManagers.linear())
        // Given out of order, the two entries come back sorted by their first number: 0.0 becomes
        // the range up to the next one, 0.00 – 500.00, with 60.00, and the last, 500.0, is
        // open-ended as from 500.00, with 0.00.
        val prices = listOf(ShopPreOrderDeliveryPrice(500.0, 0.0), ShopPreOrderDeliveryPrice(0.0, 60.0))
        list.setPreOrderDeliveryPrices(Shop(1, "Podil", null, ShopPermissions(true, true, null, ShopPreOrderPermissions(null, prices))))
        assertEquals(listOf(listOf("0.00 – 500.00", "60.00"), listOf("from 500.00", "0.00")), rows(list))
        // A shop with no permissions has no prices, and the list is hidden.
        list.setPreOrderDeliveryPrices(Shop(1, "Podil", null, null))
        assertEquals(View.GONE, list.visibility)

        // Day numbers run from 1 for Monday to 7 for Sunday; the Configurator is given no
        // properties.
        list.setPreOrderWorkSchedule(listOf(ShopPreOrderSchedule(1, "09:00", "21:00"), ShopPreOrderSchedule(7, "10:00", "18:00")), Configurator(emptyMap()))
        assertEquals(listOf(listOf("Monday", "09:00 – 21:00"), listOf("Sunday", "10:00 – 18:00")), rows(list))
        list.setServices(listOf(ShopService("Wi-Fi"), ShopService("Terrace")))
        assertEquals(listOf(listOf("Wi-Fi"), listOf("Terrace")), rows(list))

        val distance = text()
        // A negative distance gives the route label in place of a number.
        AttrsShop.setDistanceText(distance, -1f)
        assertEquals("Route", distance.text.toString())
        // The distance is in kilometres: 0.4567 is 456.7 m, shown as 456 m, so the metres are cut,
        // not rounded; 2.34 stays in kilometres with one decimal.
        AttrsShop.setDistanceText(distance, 0.4567f)
        assertEquals("456 m", distance.text.toString())
        AttrsShop.setDistanceText(distance, 2.34f)
        assertEquals("2.3 km", distance.text.toString())
        // The latitude and longitude go, as given, into a google.navigation query.
        AttrsShop.openNavigation(context, ShopLocation("50.45", "30.52"))
        assertEquals("google.navigation:q=50.45,30.52", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun theStatusCartOrderAndProjectAdaptersSetTheirTexts() {
        val status = text()
        val icon = AppCompatImageView(context)
        AttrsBooking.setStatusText(status, Booking("confirmed"))
        // A booking the consumer rejected hides the icon, while one with no status at all shows
        // it.
        icon.setStatusVisibility(Booking("rejected_by_consumer"))
        assertEquals("Confirmed", status.text.toString())
        assertEquals(View.GONE, icon.visibility)
        icon.setStatusVisibility(Booking(null))
        assertEquals(View.VISIBLE, icon.visibility)
        AttrsBooking.setStatusIcon(icon, Booking("opened"))
        // The drawable's shadow tells which resource it was made from.
        assertEquals(R.drawable.ic_status_opened, shadowOf(icon.drawable).createdFromResId)

        // The sum gets two decimals, 12.5 becoming 12.50, after the count in pieces.
        val cart = text().apply { setCart(12.5f, 3) }
        assertEquals("Cart (3 pcs) 12.50", cart.text.toString())
        // A gain gets a plus sign and its money in brackets; a loss with no money shows only the
        // negative count.
        val order = text().apply { setOrderChangeInBonuses(Order(RsOrder(5, "2.50"))) }
        assertEquals("+ 5 bonuses (2.50)", order.text.toString())
        val refund = text().apply { setOrderChangeInBonuses(Order(RsOrder(-3, null))) }
        assertEquals("-3 bonuses", refund.text.toString())

        // Thousands are grouped with a narrow or a non-breaking space, depending on the locale
        // data, so both become plain spaces before comparing.
        assertEquals("1 234.5", normalizeDecimal("1234.5").replace('\u202F', ' ').replace('\u00A0', ' '))
        val daysLeft = text()
        // With no project the view is hidden but keeps its place: INVISIBLE rather than GONE.
        daysLeft.bindDaysLeft(null)
        assertEquals(View.INVISIBLE, daysLeft.visibility)
        // The end is three days and one hour ahead, written to the minute in the default time
        // zone; the extra hour keeps it past three full days while the test runs, giving 3 days
        // left.
        val end = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(3 * 24 + 1)))
        fun project(status: CharityStatusEnum?) = BaseSocialProjectResponse(61, "Warm coats", null, null, 0, null, 100, null, 1, DatesRangeDto(end), status)
        daysLeft.bindDaysLeft(project(CharityStatusEnum.ACTIVE))
        assertEquals(listOf(View.VISIBLE, "3 days left"), listOf(daysLeft.visibility, daysLeft.text.toString()))
        // Without a status, the same future end date reads Ended.
        daysLeft.bindDaysLeft(project(null))
        assertEquals("Ended", daysLeft.text.toString())
    }

    @Test
    fun theListLinkAndTabAdaptersDoTheirPart() {
        val list = RecyclerView(context)
        // Change animations off, a divider added and a horizontal linear manager, each read back
        // from the list below.
        AttrsRecyclerView.disableItemAnimations(list)
        AttrsRecyclerView.applyItemDecorators(list, ItemDecorators.divider())
        AttrsRecyclerView.applyLayoutManager(list, LayoutManagers.linear(RecyclerView.HORIZONTAL))
        assertFalse((list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations)
        assertEquals(DividerItemDecoration::class.java, list.getItemDecorationAt(0).javaClass)
        assertEquals(RecyclerView.HORIZONTAL, (list.layoutManager as LinearLayoutManager).orientation)

        val image = AppCompatImageView(context)
        AttrsView.setLinkOnClick(image, "https://loyalty.example/terms")
        image.performClick()
        assertEquals("https://loyalty.example/terms", shadowOf(activity).nextStartedActivity.data.toString())
        LinkClickListener(image, "loyalty.example/news", 0).onClick(image)
        assertEquals("https://loyalty.example/news", shadowOf(activity).nextStartedActivity.data.toString())
        // No link: a tap opens nothing, and a profile button bound before its settings gets no listener.
        AttrsView.setLinkOnClick(image, null)
        image.performClick()
        // Null also shows that each earlier intent was taken off the queue by its own check.
        assertNull(shadowOf(activity).nextStartedActivity)
        // Bound with no settings yet, the button gets no click listener.
        val profileLink = MaterialButton(context).apply { setProfileLink(null, null) }
        assertFalse(profileLink.hasOnClickListeners())

        val tabs = TabLayout(context)
        val tab = tabs.newTab().setCustomView(TextView(context).apply { id = R.id.tab_text })
        // The two numbers are the text colours of a selected and of an unselected tab, as the
        // assertions read them back.
        val listener = TabLayoutListener(1, 2)
        listener.onTabSelected(tab)
        // A text view whose typeface was never set has none, counted here as style 0, NORMAL.
        assertEquals(listOf(Typeface.BOLD, 1), (tab.customView as TextView).let { listOf(it.typeface?.style ?: 0, it.currentTextColor) })
        listener.onTabUnselected(tab)
        assertEquals(listOf(Typeface.NORMAL, 2), (tab.customView as TextView).let { listOf(it.typeface?.style ?: 0, it.currentTextColor) })
    }
}
