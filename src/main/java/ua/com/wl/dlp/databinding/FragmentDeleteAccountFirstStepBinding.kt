/*
 * Binds the first delete-account step's layout, which declares no variables, and exposes only its
 * continue button. The Impl's public constructor has mapBindings fill an array of 2 slots from
 * root, the button landing at slot 1 by its id, and hands the array to the private constructor,
 * which casts slot 1 for the base class.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import io.uployal.espressocentral.R

abstract class FragmentDeleteAccountFirstStepBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val continueButton: MaterialButton
) : PlainLayoutBinding(component, root)

class FragmentDeleteAccountFirstStepBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentDeleteAccountFirstStepBinding(component, root, bindings[1] as MaterialButton) {

    constructor(root: View, component: DataBindingComponent?) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds))

    companion object {
        // Maps the continue button's id to slot 1, the slot the private constructor reads.
        private val sViewsWithIds = SparseIntArray().apply { put(R.id.continue_button, 1) }
    }
}
