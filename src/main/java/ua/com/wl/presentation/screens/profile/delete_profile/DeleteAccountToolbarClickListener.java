/*
 * Handles the toolbar back click on both delete-account screens, choosing the action by the index
 * it was created with.
 */
package ua.com.wl.presentation.screens.profile.delete_profile;

import android.view.View;

import ua.com.wl.archetype.core.android.view.fragment.BaseFragment;

/** Toolbar click listener shared by both delete-account steps; index 0 is the first step. */
public final class DeleteAccountToolbarClickListener implements View.OnClickListener {

  /**
   * 0 selects the first step, and any other value selects the second step.
   */
  public final int index;
  public final BaseFragment fragment;

  public DeleteAccountToolbarClickListener(BaseFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (index) {
      case 0: {
        // With index 0, the fragment must be a DeleteAccountFirstStepFragment or the cast fails.
        androidx.navigation.fragment.NavHostFragment.findNavController((DeleteAccountFirstStepFragment) fragment).navigateUp();
        return;
      }
      // Any non-zero index, such as 1 or -1, requires a DeleteAccountSecondStepFragment.
      default: {
        ((DeleteAccountSecondStepFragment) fragment).goBack();
        return;
      }
    }
  }
}
