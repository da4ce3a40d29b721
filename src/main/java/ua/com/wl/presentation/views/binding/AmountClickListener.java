/*
 * Forwards a tap on a fixed amount to the view model, but only when that amount is allowed.
 */
package ua.com.wl.presentation.views.binding;

import android.view.View;

import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

/** {@link View.OnClickListener} for amount in {@link ToParticipateInSocialProjectFragment}. */
public final class AmountClickListener implements View.OnClickListener {

  public final long amount;
  public final long maxAmount;
  public final ToParticipateInSocialProjectFragmentVM viewModel;

  public AmountClickListener(long amount, long maxAmount, ToParticipateInSocialProjectFragmentVM viewModel) {
    this.amount = amount;
    this.maxAmount = maxAmount;
    this.viewModel = viewModel;
  }

  @Override
  public final void onClick(View view) {
    // The tap is ignored for zero, for amounts above the limit and when no view model is set; for
    // example, amount 500 with maxAmount 300 does nothing, while 300 with 300 is selected.
    if (amount != 0 && amount <= maxAmount && viewModel != null) {
      viewModel.selectAmount(amount);
    }
  }
}
