/*
 * Declares the feedback form's views, three text fields and a submit button, and the view model
 * its expressions read; an implementing binding may observe up to 4 local fields, the count passed
 * to ViewDataBinding.
 */
package ua.com.wl.dlp.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM

abstract class FragmentFeedbackBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val emailField: AppCompatEditText,
    @JvmField val nameField: AppCompatEditText,
    @JvmField val phoneField: AppCompatEditText,
    @JvmField val submitButton: MaterialButton
) : ViewDataBinding(component, root, 4) {

    /**
     * Protected, so only the binding classes set it and read it when binding.
     */
    @JvmField
    protected var mViewModel: FeedbackFragmentVM? = null
}
