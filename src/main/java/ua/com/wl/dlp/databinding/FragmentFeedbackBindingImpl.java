/*
 * Binds the feedback view model's `emailData`, `nameData` and `phoneData` LiveData to three edit
 * fields. The submit button is enabled only when the phone matches `validator.countryRegex`, the
 * email matches `validator.emailPattern` and the name is non-empty. Registration slots 0–3 hold
 * the email, name and phone LiveData and the view model; a change in one ORs its bit (0x1, 0x2,
 * 0x4, 0x8), and `invalidateAll` sets 0x10. `executeBindings` checks these conditions as a
 * short-circuit chain. It records each outcome in extra bits (0x80/0x100, then 0x20/0x40), and
 * those bits decide whether the next value is read at all.
 */
package ua.com.wl.dlp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.dlp.BR;
import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM;
import ua.com.wl.utils.Validator;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    public FragmentFeedbackBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots with the root `NestedScrollView` at index 0; the remaining four are the three
        // edit fields and the submit button, passed to the parent constructor in its parameter
        // order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[1]
            , (MaterialButton) bindings[4]
            );
        this.emailField.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.nameField.setTag(null);
        this.phoneField.setTag(null);
        this.submitButton.setTag(null);
        // Lets the root view be mapped back to this binding.
        root.setTag(io.uployal.espressocentral.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies in every mask used in `executeBindings`, so this alone refreshes
                // all three fields and the button.
                mDirtyFlags = 0x10L;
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
        boolean variableSet;
        if (BR.viewModel == variableId) {
            FeedbackFragmentVM viewModel = (FeedbackFragmentVM) variable;
            // Slot 3 routes the view model's own change notifications to `onChangeViewModel`.
            updateRegistration(3, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            // Only the `viewModel` id is accepted; any other id leaves nothing stored and returns
            // false.
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the `emailData` LiveData, registered in `executeBindings`; only `fieldId`
            // 0 counts as a change.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelNameData(fieldId);
            case 2 :
                return onChangeViewModelPhoneData(fieldId);
            case 3 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Slot 1, the `nameData` LiveData, maps to bit 0x2.
     */
    public final boolean onChangeViewModelNameData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, the `phoneData` LiveData, maps to bit 0x4.
     */
    public final boolean onChangeViewModelPhoneData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, the view model itself, maps to bit 0x8, the same bit `setVariable` sets.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
            // The flags are taken and cleared under the lock, so changes arriving during this pass
            // set fresh bits and schedule another pass.
            mDirtyFlags = 0;
        }
        FeedbackFragmentVM viewModel = mViewModel;
        // 0x1f holds the five input bits; the higher bits only exist inside this method, and the
        // `dirtyFlags` copy is where they are set.
        long allDirtyFlags = dirtyFlags & 0x1fL;
        String viewModelEmailDataGet = null;
        boolean submitButtonEnabled = false;
        LiveData<String> viewModelEmailData;
        LiveData<String> viewModelNameData;
        String viewModelNameDataGet;
        Validator viewModelValidator;
        String viewModelPhoneDataGet;
        boolean phoneValid;

        if (allDirtyFlags != 0) {
            String emailValue;
            // 0x19 is email 0x1, view model 0x8 or invalidate-all 0x10, so the email is read here
            // only when it or its source may have changed.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailData
                    viewModelEmailData = viewModel.emailData;
                } else {
                    viewModelEmailData = null;
                }
                updateLiveDataRegistration(0, viewModelEmailData);
                // read viewModel.emailData.getValue()
                emailValue = viewModelEmailData != null ? viewModelEmailData.getValue() : null;
            } else {
                viewModelEmailData = null;
                emailValue = null;
            }
            // 0x1a is name 0x2 with view model 0x8 and 0x10; the name value read here also feeds
            // the non-empty check if later reached.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameData
                    viewModelNameData = viewModel.nameData;
                } else {
                    viewModelNameData = null;
                }
                updateLiveDataRegistration(1, viewModelNameData);
                if (viewModelNameData != null) {
                    // read viewModel.nameData.getValue()
                    viewModelNameDataGet = viewModelNameData.getValue();
                } else {
                    viewModelNameDataGet = null;
                }
            } else {
                viewModelNameData = null;
                viewModelNameDataGet = null;
            }
            LiveData<String> viewModelPhoneData;
            // Phone and validator are read on any input change, because the button state always
            // starts from the phone check.
            if (viewModel != null) {
                // read viewModel.validator
                viewModelValidator = viewModel.validator;
                // read viewModel.phoneData
                viewModelPhoneData = viewModel.phoneData;
            } else {
                viewModelValidator = null;
                viewModelPhoneData = null;
            }
            // Re-registering slot 2 keeps observation on the current `phoneData`; a null view
            // model registers null.
            updateLiveDataRegistration(2, viewModelPhoneData);
            // read viewModel.phoneData.getValue()
            viewModelPhoneDataGet = viewModelPhoneData != null ? viewModelPhoneData.getValue() : null;
            // A missing validator counts as an invalid phone, which keeps the button disabled.
            if (viewModelValidator != null) {
                // read Validator.matchesPattern(viewModel.phoneData.getValue(), validator.countryRegex)
                phoneValid = Validator.matchesPattern(viewModelPhoneDataGet, viewModelValidator.countryRegex);
            } else {
                phoneValid = false;
            }
            if (allDirtyFlags != 0) {
                // the email is only checked when the phone is valid
                if (phoneValid) {
                    // Bit 0x100 means the phone passed, which allows the email check below; 0x80
                    // records that it failed.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            viewModelEmailDataGet = emailValue;
        } else {
            phoneValid = false;
            viewModelEmailData = null;
            viewModelPhoneDataGet = null;
            viewModelValidator = null;
            viewModelNameData = null;
            viewModelNameDataGet = null;
        }
        boolean contactsValid;
        // Example: only the name changed (0x2) and the phone is valid. The email block above was
        // skipped, but bit 0x100 makes this block reread `emailData` for the check. The email
        // field is still not rewritten, because 0x2 fails the 0x19 mask.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                // read viewModel.emailData
                viewModelEmailData = viewModel.emailData;
            }
            updateLiveDataRegistration(0, viewModelEmailData);
            if (viewModelEmailData != null) {
                // read viewModel.emailData.getValue()
                viewModelEmailDataGet = viewModelEmailData.getValue();
            }
            if (viewModelValidator != null) {
                // read Validator.matchesPattern(viewModel.emailData.getValue(), validator.emailPattern)
                contactsValid = Validator.matchesPattern(viewModelEmailDataGet, viewModelValidator.emailPattern);
            } else {
                contactsValid = false;
            }
        } else {
            contactsValid = false;
        }
        long validatedDirtyFlags = dirtyFlags & 0x1fL;
        if (validatedDirtyFlags != 0) {
            // The email result counts only when the phone also passed, so `contactsValid` means
            // both are valid.
            if (!phoneValid) {
                contactsValid = false;
            }
            if (validatedDirtyFlags != 0) {
                // the user name is only checked when phone and email are valid
                if (contactsValid) {
                    // Bit 0x40 permits the name check below; 0x20 records that phone or email
                    // failed.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            contactsValid = false;
        }
        boolean nameNotEmpty;
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                // read viewModel.nameData
                viewModelNameData = viewModel.nameData;
            }
            updateLiveDataRegistration(1, viewModelNameData);
            if (viewModelNameData != null) {
                // read viewModel.nameData.getValue()
                viewModelNameDataGet = viewModelNameData.getValue();
            }
            // `TextUtils.isEmpty` treats both null and "" as empty, so a null name disables the
            // button.
            nameNotEmpty = !TextUtils.isEmpty(viewModelNameDataGet);
        } else {
            nameNotEmpty = false;
        }
        long bindingDirtyFlags = dirtyFlags & 0x1fL;
        // Example: valid phone, valid email and name "A" give true; any earlier failure leaves the
        // initial false.
        if (bindingDirtyFlags != 0 && contactsValid) {
            submitButtonEnabled = nameNotEmpty;
        }
        // Each field is rewritten only when its own LiveData, the view model or invalidate-all is
        // dirty, so editing one field does not reset the text of the others.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.emailField, viewModelEmailDataGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.nameField, viewModelNameDataGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.phoneField, viewModelPhoneDataGet);
        }
        // The button is updated on any input change, since each of the three values can alter its
        // state.
        if (bindingDirtyFlags != 0) {
            this.submitButton.setEnabled(submitButtonEnabled);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emailData
        flag 1 (0x2L): viewModel.nameData
        flag 2 (0x4L): viewModel.phoneData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): phone and email not both valid
        flag 6 (0x40L): phone and email valid
        flag 7 (0x80L): phone not valid
        flag 8 (0x100L): phone valid
    flag mapping end*/
}
