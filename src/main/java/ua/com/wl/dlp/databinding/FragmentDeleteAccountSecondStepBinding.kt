/*
 * Declares the second delete-account step's views, a button and a password field, and the view
 * model its expressions read; the 2 passed to ViewDataBinding is the number of local fields an
 * implementing binding may observe.
 */
package ua.com.wl.dlp.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField

abstract class FragmentDeleteAccountSecondStepBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val button: MaterialButton,
    @JvmField val passwordField: PasswordField
) : ViewDataBinding(component, root, 2) {

    /**
     * Protected, so only the binding classes set the view model and read it when binding.
     */
    @JvmField
    protected var mViewModel: DeleteAccountSecondStepFragmentVM? = null
}
