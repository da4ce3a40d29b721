/*
 * Binds the sign-in screen, which declares no variables, and exposes its code field, two texts and
 * the sign-in button. The Impl's constructor has mapBindings fill 5 slots by the ids in
 * sViewsWithIds, and the private constructor casts those slots into the base class's parameter
 * order, which differs from the slot order.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField

/** The sign-in screen's views, as SignInFragment reads them. */
abstract class FragmentSignInBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val codeField: PasswordField,
    @JvmField val passwordSentText: MaterialTextView,
    @JvmField val resendText: MaterialTextView,
    @JvmField val signInButton: MaterialButton
) : PlainLayoutBinding(component, root)

/**
 * Slots are taken by id, not by position: the code field from 2, the sent text from 1, the resend
 * text from 4 and the button from 3.
 */
class FragmentSignInBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentSignInBinding(
    component,
    root,
    bindings[2] as PasswordField,
    bindings[1] as MaterialTextView,
    bindings[4] as MaterialTextView,
    bindings[3] as MaterialButton
) {
    /**
     * 5 slots: the root and the four mapped views. A view whose id is missing from the layout
     * leaves its slot null, and the private constructor's cast then throws.
     */
    constructor(root: View, component: DataBindingComponent?) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds))

    companion object {
        /** Views found by id, at indexes 1 to 4; the root is 0. */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.password_sent_text, 1)
            put(R.id.code_field, 2)
            put(R.id.sign_in_button, 3)
            put(R.id.resend_text, 4)
        }
    }
}
