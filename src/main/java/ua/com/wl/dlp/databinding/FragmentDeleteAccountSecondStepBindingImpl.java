/*
 * Shows the view model's `code` LiveData in a password field and enables a button only when
 * `Validator.isSixDigitCode` accepts that value. Observers feed bits into `mDirtyFlags`, which
 * every method reads or writes under `synchronized(this)`. Setting the `viewModel` variable sets
 * bit 0x2. A change in the observed `code` LiveData sets 0x1. `invalidateAll` sets 0x4.
 * `requestRebind` schedules `executeBindings`, which takes and clears the flags, rereads `code`
 * and `validator`, re-registers the LiveData, and pushes the text and enabled state to the two
 * views.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import io.uployal.espressocentral.R;

import ua.com.wl.dlp.BR;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;
import ua.com.wl.utils.Validator;

/**
 * `button`, `passwordField` and `mViewModel` are not declared here, so they come from
 * `FragmentDeleteAccountSecondStepBinding`; the constructor hands the two views to it.
 */
public class FragmentDeleteAccountSecondStepBindingImpl extends FragmentDeleteAccountSecondStepBinding  {

    public FragmentDeleteAccountSecondStepBindingImpl(View root, DataBindingComponent bindingComponent) {
        // `mapBindings` walks the layout under `root` and fills a three-slot array. Slot 0 is the
        // root `ConstraintLayout`, slot 1 the password field and slot 2 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private FragmentDeleteAccountSecondStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[2]
            , (PasswordField) bindings[1]
            );
        // The tags that served to locate these views are cleared once the array holds them.
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.passwordField.setTag(null);
        // Storing this binding under `R.id.dataBinding` on the root lets code holding only the
        // view get back to its binding.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass fills both views even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x4 falls inside the 0x7 mask in
                // `executeBindings`, so it alone forces a full refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the leftover 0x4 before the first pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only the `viewModel` id is accepted; any other id returns false, telling the caller the
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            DeleteAccountSecondStepFragmentVM viewModel = (DeleteAccountSecondStepFragmentVM) variable;
            variableSet = true;
            // Slot 1 makes later change notifications from the view model arrive in
            // `onFieldChange` with `localFieldId` 1.
            updateRegistration(1, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the registration slot: 0 is the `code` LiveData registered in
        // `executeBindings`, 1 is the view model from `setVariable`.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        // Only `fieldId` 0 marks the view model dirty; other property ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared inside the lock, so a change arriving while views
            // are updated sets new bits and triggers another pass rather than being wiped.
            mDirtyFlags = 0;
        }
        DeleteAccountSecondStepFragmentVM viewModel = mViewModel;
        boolean viewModelCodeIsSixDigitCode = false;
        LiveData<String> viewModelCode = null;
        Validator viewModelValidator = null;
        String viewModelCodeGet = null;

        // Mask 0x7 covers all three bits, so any change recomputes both the text and the button
        // state.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                    // read viewModel.validator
                    viewModelValidator = viewModel.validator;
                }
                // Re-registering slot 0 with the current LiveData, or with null when there is no
                // view model, moves observation to whichever LiveData the view model now holds.
                updateLiveDataRegistration(0, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.code.getValue()
                    viewModelCodeGet = viewModelCode.getValue();
                }

                // The validator is only checked for null; the check itself is the static
                // `Validator.isSixDigitCode`. With a null view model both the text and the check
                // stay at their defaults, null and false.
                if (viewModelValidator != null) {
                    // read Validator.isSixDigitCode(viewModel.code.getValue())
                    viewModelCodeIsSixDigitCode = Validator.isSixDigitCode(viewModelCodeGet);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The button is enabled exactly when the check returned true. For example, with no
            // view model it gets false and the field gets null text.
            this.button.setEnabled(viewModelCodeIsSixDigitCode);
            TextViewBindingAdapter.setText(this.passwordField, viewModelCodeGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.code
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
