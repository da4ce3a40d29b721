/*
 * Declares the authentication layout's views and builds them from the inflated root. mapBindings
 * walks the view tree and fills an array indexed by the numbers registered in sViewsWithIds. The
 * private constructor then casts each slot into the abstract binding's fields, so the indexes, the
 * casts and the layout's view types must all agree.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import ua.com.wl.presentation.views.custom.MaskedEditText

/** The phone screen's views, as AuthenticationFragment reads them. */
abstract class FragmentAuthenticationBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val actionTextView: MaterialTextView,
    @JvmField val continueButton: MaterialButton,
    @JvmField val phoneEditText: MaskedEditText,
    @JvmField val titleComposeView: ComposeView
) : PlainLayoutBinding(component, root)

/**
 * Slot 4 becomes actionTextView, 3 continueButton, 2 phoneEditText and 1 titleComposeView. A view
 * of another type under those ids throws ClassCastException during inflation.
 */
class FragmentAuthenticationBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentAuthenticationBinding(
    component,
    root,
    bindings[4] as MaterialTextView,
    bindings[3] as MaterialButton,
    bindings[2] as MaskedEditText,
    bindings[1] as ComposeView
) {
    /**
     * 5 is the array size: the root plus four views. Null means the layout includes no other
     * layouts.
     */
    constructor(root: View, component: DataBindingComponent?) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds))

    companion object {
        /** Views found by id, at indexes 1 to 4; the root is 0. */
        private val sViewsWithIds = SparseIntArray().apply {
            // Each id's number must be unique and below the array size passed to mapBindings.
            put(R.id.title_compose_view, 1)
            put(R.id.phone_edit_text, 2)
            put(R.id.continue_button, 3)
            put(R.id.action_text_view, 4)
        }
    }
}
