/*
 * Formats the held Calendar's time on each call, so later changes show.
 */
package ua.com.wl.presentation.screens.profile

import java.util.Calendar
import ua.com.wl.utils.formatDate

class BirthDateFormatter(private val calendar: Calendar) : () -> String? {
    override fun invoke(): String? = formatDate(calendar.time)
}
