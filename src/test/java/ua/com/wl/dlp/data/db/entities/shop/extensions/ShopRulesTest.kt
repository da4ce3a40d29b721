/*
 * Tests the shop rules on fixed January 2024 dates: pre-order open or closed status, reservation
 * time slots and delivery price ranges. One weekly schedule feeds both the pre-order and the
 * reservation settings: weekdays by day, plus a Saturday night shift past midnight.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import androidx.test.core.app.ApplicationProvider
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopReservationConfiguration
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryPrice
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderPermissions
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.extensions.ShopPreOrderWorkScheduleStatus.Closed
import ua.com.wl.dlp.data.db.entities.shop.extensions.ShopPreOrderWorkScheduleStatus.Open

@RunWith(RobolectricTestRunner::class)
class ShopRulesTest {

    // Monday to Friday 09:00-18:00, and Saturday night 22:00 to 02:00.
    private val hours = (1..5).map { ShopPreOrderSchedule(it, "09:00", "18:00") } + ShopPreOrderSchedule(6, "22:00", "02:00")

    /**
     * Only the pre-order schedule and the reservation settings vary; the shop's other fields are
     * fixed.
     */
    private fun shop(preOrder: List<ShopPreOrderSchedule>?, reservations: ShopReservationConfiguration?) =
        Shop(1, null, null, ShopPermissions(true, true, reservations, ShopPreOrderPermissions(preOrder, null)))

    // January 2024 began on a Monday.
    private fun jan2024(day: Int, hour: Int, minute: Int = 0): Calendar = GregorianCalendar(2024, Calendar.JANUARY, day, hour, minute)

    @Test
    fun workScheduleStatusFollowsTheDayAndTime() {
        val shop = shop(hours, null)
        // Wednesday 3 Jan at 12:00 falls within 09:00-18:00, so the shop is open until 18:00.
        assertEquals(Open("18:00"), shop.workScheduleStatus(jan2024(3, 12)))
        // At 18:00 exactly it is closed, since the end is exclusive, and it opens Thursday, day 4,
        // at 09:00.
        assertEquals(Closed(4, "09:00"), shop.workScheduleStatus(jan2024(3, 18)))
        // Sunday 7 Jan at 01:30 falls in Saturday's shift that runs past midnight, so the shop is
        // open until 02:00.
        assertEquals(Open("02:00"), shop.workScheduleStatus(jan2024(7, 1, 30)))
        // At 02:00 the night shift has ended, Sunday has no hours, and the next opening is Monday,
        // day 1.
        assertEquals(Closed(1, "09:00"), shop.workScheduleStatus(jan2024(7, 2)))
        // An empty or absent schedule gives no status at all.
        assertNull(shop(emptyList(), null).workScheduleStatus(jan2024(3, 12)))
        assertNull(shop(null, null).workScheduleStatus(jan2024(3, 12)))
        // The message names the weekday in words, so day 1 reads as Monday.
        assertEquals("Pre-orders are taken again on Monday from 09:00.",
            Closed(1, "09:00").message(ApplicationProvider.getApplicationContext()))
    }

    @Test
    fun reservationSlotsComeFromTheDateWeekDayHours() {
        val shop = shop(null, ShopReservationConfiguration(2, 90, hours))
        // Monday 1 Jan: 90-minute steps from 09:00, with 16:30 the last start before 18:00.
        assertEquals(listOf("09:00", "10:30", "12:00", "13:30", "15:00", "16:30"), shop.reservationTimeSlots(jan2024(1, 12).time, false))
        // With the flag set, slots at or before the given time of 12:00 are left out, so 13:30
        // comes first.
        assertEquals(listOf("13:30", "15:00", "16:30"), shop.reservationTimeSlots(jan2024(1, 12).time, true))
        // Saturday 6 Jan: the night shift gives 22:00, 23:30 and 01:00, since 02:30 would pass the
        // 02:00 end.
        assertEquals(listOf("22:00", "23:30", "01:00"), shop.reservationTimeSlots(jan2024(6, 8).time, true))
        // Sunday has no hours, so there are no slots.
        assertEquals(emptyList<String>(), shop.reservationTimeSlots(jan2024(7, 12).time, false))
        // A shop with pre-order hours but no reservation settings has no slots.
        assertEquals(emptyList<String>(), shop(hours, null).reservationTimeSlots(jan2024(1, 8).time, false))
    }

    @Test
    fun deliveryPricesBecomeRisingRanges() {
        // Given out of order: free from 500, 50 from 0 and 30 from 200.
        val prices = listOf(ShopPreOrderDeliveryPrice(500.0, 0.0), ShopPreOrderDeliveryPrice(0.0, 50.0), ShopPreOrderDeliveryPrice(200.0, 30.0))
        val shop = Shop(1, null, null, ShopPermissions(true, true, null, ShopPreOrderPermissions(null, prices)))
        // Sorted by threshold, each range ends where the next begins, and the last has a null
        // upper bound.
        assertEquals(listOf(ShopPreOrderDeliveryPricesRange(0.0, 200.0, 50.0), ShopPreOrderDeliveryPricesRange(200.0, 500.0, 30.0),
            ShopPreOrderDeliveryPricesRange(500.0, null, 0.0)), shop.getDeliveryPricesRanges())
    }
}
