/*
 * Holds the day and time views of a schedule row without binding any value to them.
 * executeBindings only clears the dirty flags, and setVariable accepts a ShopPreOrderSchedule
 * under BR.item by casting it without storing it. The texts of these views have to come from
 * elsewhere.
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
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule;

public class ItemShopPreOrderWorkScheduleBindingImpl extends ItemShopPreOrderWorkScheduleBinding {

  /**
   * Day and time have no binding expression, so they are found by id and placed in slots 1 and 2.
   */
  public static final SparseIntArray viewIdIndexes;
  static {
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.day, 1);
    viewIdIndexes.put(R.id.time, 2);
  }

  public long dirtyFlags = -1L;

  public ItemShopPreOrderWorkScheduleBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Three slots: the root at 0 and the two views from viewIdIndexes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
  }

  private ItemShopPreOrderWorkScheduleBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
    // The day view in slot 1 is passed before the time view in slot 2, matching the superclass
    // parameter order.
    super(bindingComponent, root,
            (MaterialTextView) bindings[1],
            (MaterialTextView) bindings[2]
    );
    // initialize fields
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets bit 1 so that a first, empty pass is pending.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound, so a pass only clears the pending bits.
    synchronized (this) {
      dirtyFlags = 0L;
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
      // The bit only marks a pending pass, since executeBindings writes nothing.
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
    // Returns true for BR.item so the schedule counts as accepted. No flag is set, so no rebind
    // follows.
    if (BR.item == variableId) {
      // the item is accepted but not bound to any view
      ShopPreOrderSchedule schedule = (ShopPreOrderSchedule) variable;
    }
    else {
      // Any id other than BR.item is rejected.
      variableSet = false;
    }
    return variableSet;
  }
}
