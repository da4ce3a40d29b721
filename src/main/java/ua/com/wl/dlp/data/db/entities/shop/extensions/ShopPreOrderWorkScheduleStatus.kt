/*
 * Decides whether a shop takes pre-orders at a moment and words the answer. Moments and schedule
 * entries are placed on a one-week minute clock that starts Monday 00:00. Each entry is measured
 * by how long ago it last began: a result within the entry's length means Open, and otherwise the
 * entry that begins soonest gives Closed. message turns either result into a localized string.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import android.content.Context
import io.uployal.espressocentral.R
import java.text.DateFormatSymbols
import java.util.Calendar
import ua.com.wl.dlp.data.db.entities.shop.Shop

/**
 * Whether a shop takes pre-orders at a moment, by its pre-order schedule.
 */
sealed class ShopPreOrderWorkScheduleStatus {

    /** Pre-orders are taken until [timeTo]. */
    data class Open(val timeTo: String) : ShopPreOrderWorkScheduleStatus()

    /** Pre-orders are taken again from [timeFrom] on [weekDay], 1 for Monday to 7 for Sunday. */
    data class Closed(val weekDay: Int, val timeFrom: String) : ShopPreOrderWorkScheduleStatus()

    /**
     * Sunday (7) maps to weekdays[1] and Monday (1) to weekdays[2].
     */
    fun message(context: Context): String = when (this) {
        is Open -> context.getString(R.string.PRE_ORDER_OPEN_UNTIL, timeTo)
        // DateFormatSymbols counts days as Calendar does, from 1 for Sunday.
        is Closed -> context.getString(
            R.string.PRE_ORDER_CLOSED_UNTIL,
            DateFormatSymbols.getInstance().weekdays[weekDay % 7 + 1],
            timeFrom
        )
    }
}

/** The status now; null when the shop has no pre-order schedule. */
val Shop.workScheduleStatus: ShopPreOrderWorkScheduleStatus?
    get() = workScheduleStatus(Calendar.getInstance())

/**
 * The status at [at]: Open within one of the schedule's hours, else Closed until the next hours
 * begin, the following week's included. Null when the shop has no pre-order schedule.
 */
fun Shop.workScheduleStatus(at: Calendar): ShopPreOrderWorkScheduleStatus? {
    val schedule = permissions?.preOrder?.schedule
    if (schedule.isNullOrEmpty()) return null
    // Monday 10:00 gives 600. Adding WEEK before the modulo keeps every distance in [0, WEEK).
    val now = (at.weekDay() - 1) * DAY + at.minuteOfDay()
    // Minutes since each day's hours last began; when none is open, the most means the next to begin.
    val sinceStart = schedule.associateWith { (now - (it.weekDay - 1) * DAY - it.start + WEEK) % WEEK }
    // Schedule Mon 09:00-18:00 at Monday 10:00: (600 - 540 + 10080) % 10080 = 60 < 540, so the
    // result is Open("18:00"). When entries overlap, the first in schedule order wins.
    sinceStart.entries.firstOrNull { it.value < it.key.length }?.let { return ShopPreOrderWorkScheduleStatus.Open(it.key.timeTo) }
    // At Monday 19:00, a Tuesday 09:00 entry is 9240 minutes past its start and Monday's is 600,
    // so Tuesday, the largest, is next.
    val next = sinceStart.maxBy { it.value }.key
    return ShopPreOrderWorkScheduleStatus.Closed(next.weekDay, next.timeFrom)
}
