/*
 * Reads the server's date strings against a short list of patterns, then re-formats them for
 * display or measures whole days between two of them. When parse finds no pattern that fits,
 * format falls back to the raw string and calculateDatesDiff to zero days.
 */
package ua.com.wl.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Dates as the server sends them ("yyyy-MM-dd HH:mm", or ISO with a "T"), shown in other patterns. */
object DateTimeFormatter {

    /**
     * Order matters because parse(String) accepts a match that leaves text over. With the minute
     * pattern first, "2024-05-31T10:15:30" would lose its seconds.
     */
    private val serverPatterns = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm")

    /**
     * [date] in [pattern]; with [isUtc] the server's time is UTC and is shown in this device's time
     * zone. A date in no known form is returned as it is.
     */
    fun format(pattern: String, date: String, isUtc: Boolean): String =
        parse(date, isUtc)?.let { SimpleDateFormat(pattern, Locale.US).format(it) } ?: date

    /**
     * firstNotNullOfOrNull returns the first pattern that parses, or null if none does. Without
     * isUtc, the text is read in the device's time zone.
     */
    internal fun parse(date: String, isUtc: Boolean = false): Date? = serverPatterns.firstNotNullOfOrNull {
        try {
            // A new SimpleDateFormat for each try, since one instance is not safe to share between
            // threads.
            SimpleDateFormat(it, Locale.US).apply { if (isUtc) timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
        } catch (e: ParseException) {
            null
        }
    }
}

/** The time from one date to another, in whole days. */
data class DatesDiff(val days: Long)

/** The whole days from [start] to [end], both in a form DateTimeFormatter reads; 0 when either is not. */
fun calculateDatesDiff(start: String, end: String): DatesDiff {
    val from = DateTimeFormatter.parse(start) ?: return DatesDiff(0)
    val to = DateTimeFormatter.parse(end) ?: return DatesDiff(0)
    /**
     * Both dates are read in the device's time zone, and toDays truncates toward zero: 23 hours
     * gives 0 and -25 hours gives -1.
     */
    return DatesDiff(TimeUnit.MILLISECONDS.toDays(to.time - from.time))
}
