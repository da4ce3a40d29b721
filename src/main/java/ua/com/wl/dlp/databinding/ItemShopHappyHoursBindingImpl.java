/*
 * Shows the cash-back percentage of a ShopHappyHoursResponse in a row through
 * AttrsShop.setCashBackText; the weekday and time views are located but get no values. setVariable
 * sets bit 0 and invalidateAll sets bit 1, each followed by a rebind request. executeBindings
 * takes and clears the bits under the lock and writes the cash-back text when either bit is set.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.espressocentral.R;

import ua.com.wl.dlp.BR;
import ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse;
import ua.com.wl.presentation.views.binding.AttrsShop;

public class ItemShopHappyHoursBindingImpl extends ItemShopHappyHoursBinding {

  /**
   * The weekday and time views have no binding expression, so they are found by id and placed in
   * slots 2 and 3.
   */
  public static final SparseIntArray viewIdIndexes;
  static {
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.week_day, 2);
    viewIdIndexes.put(R.id.time, 3);
  }

  public long dirtyFlags = -1L;

  public ItemShopHappyHoursBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Four slots: the root at 0, the tagged cash-back view at 1, and 2 to 3 from viewIdIndexes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
  }

  private ItemShopHappyHoursBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
    // Passes the cash-back, time and weekday views to the superclass in the order its constructor
    // expects.
    super(bindingComponent, root,
            (MaterialTextView) bindings[1],
            (MaterialTextView) bindings[3],
            (MaterialTextView) bindings[2]
    );
    // initialize fields
    this.cashBack.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 with bit 1 and requests the first rebind.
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
    ShopHappyHoursResponse response = happyHoursResponse;
    long responseChanged = dirtyFlags & 3L;
    // Without a relevant bit, or with a null response, the value is 0; a null response therefore
    // shows a cash-back of 0.
    int cashBackValue = responseChanged != 0L && response != null ? response.getCashBackPercentage() : 0;
    if (responseChanged != 0L) {
      AttrsShop.setCashBackText(this.cashBack, cashBackValue);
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
      // Bit 1 alone is enough to make executeBindings rewrite the cash-back text.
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
    // BR.item is the response. Setting it marks bit 0 and asks for a rebind.
    if (BR.item == variableId) {
      // A value that is not a ShopHappyHoursResponse throws ClassCastException.
      this.happyHoursResponse = (ShopHappyHoursResponse) variable;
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
