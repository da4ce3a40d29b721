/*
 * Gives variable-less layouts one shared binding. The constructor tags the root and leaves one
 * pending bind, executeBindings only clears the mask, and the other overrides ignore field
 * changes. A bind pass therefore never touches a view; it only clears the pending state.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of a layout that declares no variables and binds no expressions: the part that all
 * such bindings share. A subclass that exposes views maps them with mapBindings before calling
 * this constructor; a layout whose views nothing reads needs only a subclass with its name.
 */
public abstract class PlainLayoutBinding extends ViewDataBinding {

  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x1; any nonzero
   * value counts as pending.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  protected PlainLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
    // Leaves one pending bind, which the first executeBindings clears.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /** Every id is accepted and ignored, as for any layout without variables. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the lock keeps hasPendingBindings in step with concurrent invalidations.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
