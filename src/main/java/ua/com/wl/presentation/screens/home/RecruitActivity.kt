/*
 * Shows one of three screens, chosen by a string extra. SHOW_BARCODE shows the card fragment. Any
 * other action shows a centred text: the discount-card call, or the registration call for any
 * other or missing action. The views are built in code, with no layout file.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.commit
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import ua.com.wl.archetype.core.android.view.activity.BaseActivity
import ua.com.wl.presentation.screens.card.CardFragment

/**
 * What the home screen's card tiles open, by the action in the extra [RECRUIT_ACTION]: the call to
 * register ([RECRUIT_WARN]), the loyalty card with the consumer's code to show at the checkout
 * ([SHOW_BARCODE], CardFragment), or the call to get a discount card ([RECRUIT_DISCOUNTCARD]).
 */
class RecruitActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (val action = intent.getStringExtra(RECRUIT_ACTION)) {
            // After recreation the fragment manager restores CardFragment, so it is added only on
            // first creation and a restored one is not replaced by a fresh instance.
            SHOW_BARCODE -> if (savedInstanceState == null) supportFragmentManager.commit { replace(android.R.id.content, CardFragment()) }
            else -> setContentView(MaterialTextView(this).apply {
                gravity = Gravity.CENTER
                // Any action other than RECRUIT_DISCOUNTCARD shows the registration text,
                // including RECRUIT_WARN and a missing extra.
                setText(if (action == RECRUIT_DISCOUNTCARD) R.string.RECRUIT_DISCOUNT_CARD else R.string.RECRUIT_REGISTRATION)
            })
        }
    }

    companion object {
        /**
         * The extra key that carries one of the three action values below.
         */
        const val RECRUIT_ACTION = "recruit_action"
        const val RECRUIT_WARN = "recruit_warn"
        const val SHOW_BARCODE = "show_barcode"
        const val RECRUIT_DISCOUNTCARD = "recruit_discount_card"
    }
}
