/*
 * Binds the social-project participation form, which declares no variables: an amount input, the
 * balance text, three amount buttons and the participate button. The Impl's constructor has
 * mapBindings collect 7 slots by id. The private constructor casts slots 1 to 6, in order, into
 * the base class's views.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R

/**
 * Exposes views only; all binding behaviour comes from PlainLayoutBinding.
 */
abstract class FragmentToParticipateInSocialProjectBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val customAmountInput: AppCompatEditText,
    @JvmField val balanceText: MaterialTextView,
    @JvmField val firstAmountButton: MaterialButton,
    @JvmField val secondAmountButton: MaterialButton,
    @JvmField val thirdAmountButton: MaterialButton,
    @JvmField val participateButton: MaterialButton
) : PlainLayoutBinding(component, root)

/**
 * Slot order and parameter order match here, so reordering either means reordering sViewsWithIds
 * to match.
 */
class FragmentToParticipateInSocialProjectBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentToParticipateInSocialProjectBinding(
    component, root, bindings[1] as AppCompatEditText, bindings[2] as MaterialTextView, bindings[3] as MaterialButton,
    bindings[4] as MaterialButton, bindings[5] as MaterialButton, bindings[6] as MaterialButton
) {

    /**
     * 7 slots: the root at 0 and the six mapped views at 1 to 6.
     */
    constructor(root: View, component: DataBindingComponent?) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds))

    companion object {
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.custom_amount_input, 1)
            put(R.id.balance_text, 2)
            put(R.id.first_amount_button, 3)
            put(R.id.second_amount_button, 4)
            put(R.id.third_amount_button, 5)
            put(R.id.participate_button, 6)
        }
    }
}
