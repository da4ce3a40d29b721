/*
 * Shows a ShopRewardRegularResponse as two texts. The payments amount is parsed from a string to a
 * float and formatted with R.string.currency_month. The integer reward is formatted with
 * R.string.ESTABLISHMENT_REWARD_BONUSES_AMOUNT. setVariable sets bit 0 and invalidateAll sets bit
 * 1, each followed by a rebind request, and executeBindings rewrites both texts when either bit is
 * set.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.espressocentral.R;

import ua.com.wl.dlp.BR;
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardRegularResponse;

public class ItemShopRewardBindingImpl extends ItemShopRewardBinding {

  /**
   * Stays -1 only until the constructor's invalidateAll sets it to 2.
   */
  public long dirtyFlags = -1L;

  // views
  public final MaterialTextView monthTextView;
  public final MaterialTextView bonusesTextView;

  public ItemShopRewardBindingImpl(View root, DataBindingComponent bindingComponent) {
    // No viewIdIndexes: all three views are tagged, so they fill slots 0 to 2 directly.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemShopRewardBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
    // The superclass receives only the root; the two text views are kept as fields of this class.
    super(root, bindingComponent);
    // initialize fields
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    this.monthTextView = (MaterialTextView) bindings[1];
    this.monthTextView.setTag(null);
    this.bonusesTextView = (MaterialTextView) bindings[2];
    this.bonusesTextView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and clears the flags under the lock so a change made during this pass triggers
      // another one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ShopRewardRegularResponse response = rewardResponse;
    // Either the response bit or the invalidate bit recomputes both texts.
    long responseChanged = dirtyFlags & 3L;
    String monthText = null;
    String bonusesText;
    if (responseChanged != 0L) {
      int rewardAmountInBonuses;
      if (response != null) {
        // The payments amount arrives as a string and is parsed below.
        monthText = response.getPaymentsAmountInMoney();
        rewardAmountInBonuses = response.getRewardAmountInBonuses();
      } else {
        // A null response gives 0 bonuses and 0 a month.
        rewardAmountInBonuses = 0;
      }
      // A null amount gives 0 and, for example, "12.50" gives 12.5f; a string that is not a number
      // makes Float.parseFloat throw NumberFormatException during binding.
      float paymentsAmountInMoney = monthText == null ? 0f : Float.parseFloat(monthText);
      // The format arguments are boxed because getString takes varargs of Object.
      bonusesText = bonusesTextView.getResources().getString(R.string.ESTABLISHMENT_REWARD_BONUSES_AMOUNT, Integer.valueOf(rewardAmountInBonuses));
      monthText = monthTextView.getResources().getString(R.string.currency_month, Float.valueOf(paymentsAmountInMoney));
    } else {
      bonusesText = null;
    }
    // Both texts are written together, so a null response shows 0 bonuses and 0 for the month.
    if (responseChanged != 0L) {
      TextViewBindingAdapter.setText(this.monthTextView, monthText);
      TextViewBindingAdapter.setText(this.bonusesTextView, bonusesText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 1 alone is enough to make executeBindings rewrite both texts.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change is ever handled.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // BR.item is the reward response. Setting it marks bit 0 and asks for a rebind.
    if (BR.item == variableId) {
      // A value that is not a ShopRewardRegularResponse throws ClassCastException.
      this.rewardResponse = (ShopRewardRegularResponse) variable;
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      notifyPropertyChanged(BR.item);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
