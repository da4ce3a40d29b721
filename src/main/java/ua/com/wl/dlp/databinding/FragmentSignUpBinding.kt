/*
 * Declares the sign-up form's views and the view model its expressions read. The views include
 * text fields, a password field, a scroll container and two Compose-hosted views. The 9 passed to
 * ViewDataBinding reserves the local-field slots an implementing binding registers its observed
 * values in.
 */
package ua.com.wl.dlp.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField

/** The sign-up form's views; FragmentSignUpBindingImpl observes up to 9 fields (ids 0 to 8). */
abstract class FragmentSignUpBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val citiesEditText: AppCompatEditText,
    @JvmField val closeSignUpBtn: AppCompatImageView,
    @JvmField val signUpButton: MaterialButton,
    @JvmField val emailEditText: AppCompatEditText,
    @JvmField val nameEditText: AppCompatEditText,
    @JvmField val passwordSentText: MaterialTextView,
    @JvmField val resendText: MaterialTextView,
    @JvmField val scrollView: NestedScrollView,
    @JvmField val passwordField: PasswordField,
    @JvmField val termsCheckBox: ComposeView,
    @JvmField val title: ComposeView
) : ViewDataBinding(component, root, 9) {

    /**
     * Protected, so only the binding classes set the view model and read it when binding.
     */
    @JvmField
    protected var mViewModel: SignUpFragmentVM? = null
}
