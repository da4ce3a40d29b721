/*
 * Handles a layout with a tab layout and a `ViewPager2` that has no variables or expressions. The
 * class only locates the views, tags the root with this binding and keeps the one-bit dirty flag
 * that the data-binding base class expects.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.uployal.espressocentral.R;

public class FragmentEstablishmentsBindingImpl extends FragmentEstablishmentsBinding  {

    /**
     * Views that have an id but no binding expression are found through this id-to-slot map:
     * `tab_layout` fills slot 1 and `view_pager` slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public FragmentEstablishmentsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root `LinearLayoutCompat`, and 1 and 2 come from `sViewsWithIds`.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentEstablishmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TabLayout) bindings[1]
            , (ViewPager2) bindings[2]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Lets the root view be mapped back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is the only state; it marks that the initial pass has not yet run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and stores nothing, as the layout has no variables to bind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change is ever reported.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to push to views, the pass only clears the flag, after which
            // `hasPendingBindings` returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
