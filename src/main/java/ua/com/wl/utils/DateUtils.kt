/*
 * Gives the current time as a Calendar in the default zone and locale, and a day-only text form of
 * a date.
 */
package ua.com.wl.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun currentCalendar(): Calendar = Calendar.getInstance()

/** The day of [date] as yyyy-MM-dd, for example 2024-05-31. */
fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
