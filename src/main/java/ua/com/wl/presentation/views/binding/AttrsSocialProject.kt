/*
 * Binding helpers for social projects. A decimal normalizer, a participate button whose enabled
 * state, color and elevation follow the account balance and the chosen bonus amount, and a label
 * that shows the days left until a project ends or says that it has ended.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment
import ua.com.wl.utils.DateTimeFormatter
import ua.com.wl.utils.calculateDatesDiff

/**
 * The French format uses a comma decimal mark and space-like grouping, and rounds to three
 * decimals, so "1234.5678" becomes "1 234.568". A non-numeric string throws NumberFormatException.
 */
fun normalizeDecimal(value: String): String = NumberFormat
    .getNumberInstance(Locale.FRANCE)
    .format(value.toDouble())
    .replace(',', '.')

fun MaterialButton.bindParticipateButton(
    fragment: ToParticipateInSocialProjectFragment?,
    value: Long,
    bonuses: Long,
    accountValue: Long
) {
    // Without a fragment the button keeps its previous state and click handler.
    fragment ?: return
    // With accountValue 100, the button is enabled for value 50 and disabled for value 150.
    val isEnabled = accountValue.toInt() >= value
    this.isEnabled = isEnabled
    setTextColor(
        if (isEnabled) {
            // The amount currently chosen as bonuses gets the branded color and a raised elevation
            // of 6.
            if (bonuses == value) {
                context.getColorCompat(R.color.color_branded)
            } else {
                context.getColorCompat(R.color.color_text_primary)
            }
        } else {
            context.getColorCompat(R.color.color_text_grey)
        }
    )
    elevation = if (bonuses == value) {
        6f
    } else {
        0f
    }
    setOnClickListener(ClearInputClickListener(fragment, value))
}

fun MaterialTextView.bindDaysLeft(project: BaseSocialProjectResponse?) {
    // Without an end date the label turns INVISIBLE, so it keeps its space in the layout.
    val end = project?.datetimeRange?.end ?: run {
        visibility = View.INVISIBLE
        return
    }
    visibility = View.VISIBLE

    val start = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
    val daysLeft = calculateDatesDiff(start, DateTimeFormatter.format("yyyy-MM-dd HH:mm", end, false))
    text = if (project.status == CharityStatusEnum.ACTIVE) {
        context.getString(R.string.SOCIAL_PROJECTS_DAYS_LEFT, daysLeft.days)
    } else {
        context.getString(R.string.SOCIAL_PROJECTS_ENDED)
    }
}
