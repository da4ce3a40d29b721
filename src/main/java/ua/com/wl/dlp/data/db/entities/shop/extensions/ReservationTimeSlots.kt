/*
 * Lists the table times for one date from the shop's reservation configuration, using the minute
 * helpers of ScheduleTime. Schedule entries for the date's week day expand into slot minutes,
 * which can be cut to those after the current time, and each slot is then formatted as clock text.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import java.util.Calendar
import java.util.Date
import java.util.Locale
import ua.com.wl.dlp.data.db.entities.shop.Shop

/**
 * The times ("HH:mm") a table can be booked on [date]'s week day: every timeStep minutes from
 * the start of that day's reservation hours while before their end. With [upcomingOnly], only the
 * times after [date]'s time of day. Empty when the shop takes no reservations that day.
 */
fun Shop.reservationTimeSlots(date: Date, upcomingOnly: Boolean): List<String> {
    // A shop without a reservation configuration has no slots, and a null schedule yields none
    // either.
    val configuration = permissions?.reservationConfiguration ?: return emptyList()
    val day = Calendar.getInstance().apply { time = date }
    // With -1 every slot passes, since slot minutes are never negative.
    val after = if (upcomingOnly) day.minuteOfDay() else -1
    // Example: 10:00-12:00 with timeStep 30 gives minutes 600, 630, 660 and 690, that is "10:00"
    // to "11:30". An entry from 23:00 to 01:00 reaches 1440, which prints as "00:00" and is always
    // upcoming. The step must be positive, or step throws IllegalArgumentException.
    return configuration.schedule.orEmpty()
        .filter { it.weekDay == day.weekDay() }
        .flatMap { it.start until it.start + it.length step configuration.timeStep }
        .filter { it > after }
        .map { String.format(Locale.ROOT, "%02d:%02d", it / 60 % 24, it % 60) }
}
