/*
 * Puts schedule and calendar times on integer minute scales, so slots and pre-order status can be
 * worked out by addition and modulo; a week position counts minutes from Monday 00:00.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import java.util.Calendar
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule

// Clock arithmetic of the schedule rules, in minutes.

internal const val DAY = 24 * 60
/**
 * 10080 minutes; week positions wrap modulo this value.
 */
internal const val WEEK = 7 * DAY

/** "HH:mm" as minutes after midnight. */
internal fun String.minutes(): Int = split(":").let { it[0].toInt() * 60 + it[1].toInt() }

/** 1 for Monday to 7 for Sunday, as ShopPreOrderSchedule.weekDay counts. */
internal fun Calendar.weekDay(): Int = (get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1

/**
 * 13:45 gives 825; seconds are ignored.
 */
internal fun Calendar.minuteOfDay(): Int = get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE)

/**
 * "22:00" gives 1320. With a timeTo of "02:00", length is 120 - 1320 + DAY = 240, and equal from
 * and to times give a full DAY.
 */
internal val ShopPreOrderSchedule.start: Int get() = timeFrom.minutes()

/** A timeTo not after timeFrom ends on the next day. */
internal val ShopPreOrderSchedule.length: Int
    get() = (timeTo.minutes() - start).let { if (it > 0) it else it + DAY }
