/*
 * Focus listener for a bonus input. When the field gains focus while empty or blank, it resets the
 * view model's bonus amount to 0; losing focus, or a missing view model, changes nothing.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM

class BonusesFocusListener(
    private val editText: AppCompatEditText,
    private val viewModel: ToParticipateInSocialProjectFragmentVM?
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus && editText.text?.isBlank() == true) {
            viewModel?.let { vm ->
                vm.bonusesAmount.setValue(0L)
            }
        }
    }
}
