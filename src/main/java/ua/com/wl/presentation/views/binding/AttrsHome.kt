/*
 * Data binding adapters for the home screen. Each one is called by the binding layer with
 * attribute values and writes straight into its view. One shows or hides a count of active
 * fundraisers. One builds a two-line greeting with a styled name. One picks an outbound link from
 * the configured project name and the user profile, then opens it in an external viewer on click.
 * They share no state, and each call works only from its own arguments.
 */
package ua.com.wl.presentation.views.binding

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import java.util.Locale
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.utils.spannableColor
import ua.com.wl.utils.spannableLazy
import ua.com.wl.utils.spannableStyle

@BindingAdapter("activeFundraisingCount")
fun MaterialTextView.setActiveFundraisingCount(
    socialProjectList: List<BaseSocialProjectResponse>?,
) {
    // A null list counts as zero, so the view is hidden, and hiding it leaves the previous text in
    // place.
    val quantity = socialProjectList?.count { it.status == CharityStatusEnum.ACTIVE } ?: 0
    if (quantity > 0) {
        this.visibility = View.VISIBLE
        this.text = context.getString(R.string.ACTIVE_FUNDRAISING, quantity)
    } else {
        this.visibility = View.GONE
    }
}

@BindingAdapter(value = ["greetingName", "demoUser"], requireAll = true)
fun MaterialTextView.setGreetingName(
    userName: String?,
    demoUser: Boolean
) {
    // The elvis applies only to the else branch. A demo user always gets the demo label, while a
    // real user with a null name returns early and the old text stays.
    val username = if (demoUser) context.getString(R.string.DEMO_USER) else userName
        ?: return // Do nothing if no username

    // The result reads: greeting, newline, the name in the branded color and bold, then a trailing
    // newline.
    val usernameFormatted = SpannableStringBuilder().apply {
        append(context.getString(R.string.GREETING))
        append('\n')
        append(spannableLazy {
            spannableColor(
                context.getColorCompat(R.color.color_branded),
                username.spannableStyle(StyleSpan(Typeface.BOLD))
            )
        })
        append('\n')
    }

    text = SpannedString(usernameFormatted)
}

@BindingAdapter(value = ["profileLinkConfigurator", "profileLinkProfile"], requireAll = true)
fun MaterialButton.setProfileLink(configurator: Configurator?, profile: Profile?) {
    // The project name is read from the configurator and converted to the enum. A null
    // configurator falls to the else branch, whose safe call then yields a null link.
    val profileLink = when (configurator?.let {
        Configurator.ProjectName.valueOf(it.getString("DLP_PROJECT_NAME", "UNKNOWN"))
    }) {
        Configurator.ProjectName.LVIV_CROISSANTS -> {
            val discountCardNumber = profile?.discountCardNumber
            "https://loyalty.example/?organization=Sample%20Bakery&cardnumber=$discountCardNumber"
        }

        Configurator.ProjectName.SUSHI_BANG -> {
            // The language segment is added only for English or Ukrainian. Any other device
            // language, for example German, gives a link with no language path before the query.
            val localeLanguage =
                arrayListOf("en", "uk").find { it == Locale.getDefault().language }
            StringBuilder("https://shop.example/").apply {
                if (!localeLanguage.isNullOrBlank()) {
                    append("$localeLanguage/")
                }
                append("?")
                val phone = profile?.phone
                if (!phone.isNullOrBlank()) {
                    // Phone is the only parameter written without a leading '&', so each later
                    // field is appended only if it is present and not blank. Each value is
                    // URL-encoded, so a '+', a space or an '&' in it stays part of the value.
                    append("phone=${Uri.encode(phone.trim())}")
                }
                val firstName = profile?.firstName
                if (!firstName.isNullOrBlank()) {
                    append("&firstname=${Uri.encode(firstName)}")
                }
                val lastName = profile?.lastName
                if (!lastName.isNullOrBlank()) {
                    append("&lastname=${Uri.encode(lastName)}")
                }
                val discountCardNumber = profile?.discountCardNumber
                if (!discountCardNumber.isNullOrBlank()) {
                    append("&cardnumber=${Uri.encode(discountCardNumber)}")
                }
                val city = profile?.city
                if (!city.isNullOrBlank()) {
                    append("&city=${Uri.encode(city)}")
                }
                val email = profile?.email
                if (!email.isNullOrBlank()) {
                    append("&email=${Uri.encode(email)}")
                }
            }.toString()
        }

        else -> {
            // Every project name not handled above opens the configured info block address
            // instead.
            configurator?.getString("DLP_INFO_BLOCK_URL", "")
        }
    }

    // The click listener is attached only when there is a link.
    profileLink?.let(Uri::parse)?.let { uri ->
        setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
