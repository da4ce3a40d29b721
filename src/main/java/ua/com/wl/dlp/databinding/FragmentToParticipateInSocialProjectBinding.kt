package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import io.uployal.espressocentral.R

abstract class FragmentToParticipateInSocialProjectBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val customAmountInput: AppCompatEditText
) : PlainLayoutBinding(component, root)

class FragmentToParticipateInSocialProjectBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentToParticipateInSocialProjectBinding(component, root, bindings[1] as AppCompatEditText) {

    constructor(root: View, component: DataBindingComponent?) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds))

    companion object {
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.custom_amount_input, 1) }
    }
}
