package ua.com.wl.presentation.screens.home

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.core.android.view.activity.BaseActivity
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

/**
 * What the home screen's card tiles open, by the action in the extra [RECRUIT_ACTION]: the call to
 * register ([RECRUIT_WARN]), the consumer's code to show at the checkout ([SHOW_BARCODE]), or the
 * call to get a discount card ([RECRUIT_DISCOUNTCARD]).
 */
@Injectable
class RecruitActivity : BaseActivity() {

    @Inject
    lateinit var consumerInteractor: ConsumerInteractor

    lateinit var textView: MaterialTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        textView = MaterialTextView(this).apply { gravity = Gravity.CENTER }
        setContentView(textView)
        when (intent.getStringExtra(RECRUIT_ACTION)) {
            SHOW_BARCODE -> lifecycleScope.launch {
                val code = consumerInteractor.fetchQrCode().getOrNull()
                textView.text = if (code == null) getString(R.string.dlp_error_runtime)
                else getString(R.string.QR_CODE_VALUE_DESCRIPTION) + "\n" + code
            }
            RECRUIT_DISCOUNTCARD -> textView.setText(R.string.RECRUIT_DISCOUNT_CARD)
            else -> textView.setText(R.string.RECRUIT_REGISTRATION)
        }
    }

    companion object {
        const val RECRUIT_ACTION = "recruit_action"
        const val RECRUIT_WARN = "recruit_warn"
        const val SHOW_BARCODE = "show_barcode"
        const val RECRUIT_DISCOUNTCARD = "recruit_discount_card"
    }
}
