/*
 * Resets the amount chosen in the social-project bottom sheet. On click it first writes the stored
 * value into the view model's selectedAmount, then hides the soft keyboard, removes focus and
 * empties the custom amount field. Each step checks for null and skips what is missing, so a click
 * before the view model, binding or context exist does no harm.
 */
package ua.com.wl.presentation.views.binding;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import ua.com.wl.dlp.databinding.FragmentToParticipateInSocialProjectBinding;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

/** {@link View.OnClickListener} for clear input in {@link ToParticipateInSocialProjectFragment}. */
public final class ClearInputClickListener implements View.OnClickListener {

  public final long selectedValue;
  public final ToParticipateInSocialProjectFragment fragment;

  public ClearInputClickListener(ToParticipateInSocialProjectFragment fragment, long selectedValue) {
    this.fragment = fragment;
    this.selectedValue = selectedValue;
  }

  @Override
  public final void onClick(View v) {
    // The view model and binding are read from the fragment at click time, not when the listener
    // is built, so they reflect the fragment's current state.
    ToParticipateInSocialProjectFragmentVM vm = fragment.viewModel;
    if (vm != null) {
      // This runs before the input is cleared, so the selection is restored even when the binding
      // is gone.
      vm.selectedAmount.setValue(selectedValue);
    }

    // Hide keyboard and clear EditText.
    FragmentToParticipateInSocialProjectBinding binding = fragment.binding;
    // With no binding, only the view-model update above takes effect.
    if (binding != null) {
      AppCompatEditText customAmountInput = binding.customAmountInput;
      if (customAmountInput != null) {
        // Hide keyboard.
        Context context = fragment.getContext();
        if (context != null) {
          InputMethodManager imm = ContextCompat.getSystemService(context, InputMethodManager.class);
          if (imm != null) {
            // The field's window token targets the window that holds the input; flag 0 requests no
            // special hide behaviour.
            imm.hideSoftInputFromWindow(customAmountInput.getWindowToken(), 0);
          }
        }

        // Clear focus and clear EditText.
        customAmountInput.clearFocus();
        // Clearing the existing Editable empties the field in place instead of setting a new text
        // object.
        Editable editable = customAmountInput.getText();
        if (editable != null) {
          editable.clear();
        }
      }
    }
  }
}
