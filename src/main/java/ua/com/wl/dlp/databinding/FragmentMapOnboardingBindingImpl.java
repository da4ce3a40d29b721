/*
 * Binds a static layout holding a root `ConstraintLayout`, an image view, a Lottie animation view
 * and a text view, with no variables or expressions. The class only finds the views, tags the root
 * with itself and tracks one dirty bit that its rebinding pass clears.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.uployal.espressocentral.R;

public class FragmentMapOnboardingBindingImpl extends FragmentMapOnboardingBinding  {

    /**
     * Views that have an id but no binding expression are located by this map, `mapAnimationView`
     * taking slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appCompatImageView5, 1);
        sViewsWithIds.put(R.id.mapAnimationView, 2);
        sViewsWithIds.put(R.id.appCompatTextView, 3);
    }

    public FragmentMapOnboardingBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root at 0 and the three mapped views at 1–3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentMapOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the component and root go to the parent; no view references are passed up.
        super(bindingComponent, root);
        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        AppCompatTextView textView = (AppCompatTextView) bindings[3];
        LottieAnimationView animationView = (LottieAnimationView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the root view be mapped back to this binding.
        root.setTag(R.id.dataBinding, this);
        // Sets the single bit so an initial pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only until `executeBindings` clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing registered, no change is ever reported.
        return false;
    }


    @Override
    public final void executeBindings() {
        // There are no expressions, so clearing the flag is all the pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
