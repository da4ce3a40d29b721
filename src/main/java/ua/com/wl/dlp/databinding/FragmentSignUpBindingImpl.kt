/*
 * Binds the sign-up screen's views to a SignUpFragmentVM by observing its LiveData for phone,
 * password, email, terms, resend state, name and city, plus the view model itself. setVariable and
 * onFieldChange turn each change into one bit of mDirtyFlags: phone 1, password 2, email 4, terms
 * 8, resend enabled 16, resend text 32, name 64, view model 128 and city 256, with 512 meaning
 * everything. executeBindings takes and clears those bits under a lock and updates only the views
 * whose masks they hit. Higher bits are set only inside a pass, to record which branch of the
 * sign-up button condition was taken. The button is enabled only when a six-digit password, a
 * non-blank name, a city, accepted terms, and either a valid non-empty email or a hidden email
 * field all hold, checked in that order.
 */
package ua.com.wl.dlp.databinding

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import io.uployal.espressocentral.R

import listeners.UriClickListener

import ua.com.wl.dlp.BR
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.core.extensions.widgets.TextInputFilter
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM
import ua.com.wl.presentation.views.binding.setBoldAfterPlus
import ua.com.wl.presentation.views.binding.setResendSmsText
import ua.com.wl.presentation.views.binding.setTermsCheckBox
import ua.com.wl.presentation.views.binding.setUnderlineText
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField
import ua.com.wl.utils.Validator
import ua.com.wl.utils.colored

/**
 * The private constructor takes the array filled by mapBindings. Indices 0–8 are views found
 * through their binding tags and 9–13 come from sViewsWithIds, so the fixed indices passed to the
 * base class must match those slots.
 */
class FragmentSignUpBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : FragmentSignUpBinding(
    bindingComponent, root,
    views[12] as AppCompatEditText,
    views[10] as AppCompatImageView,
    views[7] as MaterialButton,
    views[4] as AppCompatEditText,
    views[3] as AppCompatEditText,
    views[1] as MaterialTextView,
    views[8] as MaterialTextView,
    views[0] as NestedScrollView,
    views[2] as PasswordField,
    views[5] as ComposeView,
    views[11] as ComposeView
) {
    /**
     * Starts with every bit set, but the init block replaces this with 512 through invalidateAll,
     * so the first pass refreshes every view.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Slot 6 of the mapped views is held here because the base class receives no field for it; it
     * is written only in the block that runs under mask 0x200.
     */
    val termsText: MaterialTextView

    /**
     * Maps 14 views under root, using sViewsWithIds to place the listed ids at their fixed slots.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds)
    )

    /**
     * Clears the tags that mapBindings used to find the bound views and tags the root with this
     * binding so it can be looked up later. It then schedules a full first pass.
     */
    init {
        signUpButton.setTag(null)
        emailEditText.setTag(null)
        termsText = views[6] as MaterialTextView
        termsText.setTag(null)
        nameEditText.setTag(null)
        passwordSentText.setTag(null)
        resendText.setTag(null)
        scrollView.setTag(null)
        passwordField.setTag(null)
        termsCheckBox.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Reads view model LiveData only for the masks that the taken flags hit, and registers each
     * LiveData under a fixed index so onFieldChange can map its changes back to a bit. Example: a
     * phone change leaves flags at 1, which hits 0x3ff and 0x281 but not 0x280 or 0x3ce, so only
     * the password-sent text is rebuilt.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Swapping the flags out under the lock means a change arriving during this pass sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var showEmailField: Boolean
        var emailVisibility: Int
        var passwordSentMessage: String?
        var validator: Validator?
        var password: String?
        var isPasswordValid: Boolean
        var emailData: LiveData<*>?
        var resendTimerText: String?
        var isResendEnabled: Boolean
        var nameData: LiveData<*>?
        var name: String?
        var email: String?
        var configurator: Configurator?
        if (dirtyFlags and 0x3ffL != 0L) {
            // 0x280 is the view model bit 128 plus full refresh 512, because the email field's
            // visibility depends on nothing else.
            val configFlags = dirtyFlags and 0x280L
            if (configFlags != 0L) {
                configurator = if (viewModel != null) viewModel.configurator else null
                showEmailField = if (configurator != null) {
                    // A missing configurator or a missing key both give false, which hides the
                    // email field.
                    configurator.getBoolean("DLP_AUTH_SHOW_EMAIL_FIELD", false)
                } else {
                    false
                }
                if (configFlags != 0L) {
                    // These bits only record the branch taken; nothing in this method reads
                    // 0x400000 or 0x800000 back.
                    dirtyFlags = if (showEmailField) {
                        dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags or 0x400000L
                    }
                }
                emailVisibility = if (showEmailField) View.VISIBLE else View.GONE
            } else {
                // 0 equals View.VISIBLE, but setVisibility runs only under the same 0x280 mask, so
                // this default is never applied.
                emailVisibility = 0
                showEmailField = false
                configurator = null
            }
            if (dirtyFlags and 0x281L != 0L) {
                val phoneData: LiveData<*>? = if (viewModel != null) viewModel.phoneNumber else null
                // Registration index 0 must match the 0 case in onFieldChange, which sets bit 1 when
                // the phone value changes.
                updateLiveDataRegistration(0, phoneData)
                val phone = if (phoneData != null) phoneData.value as String? else null
                // The phone value is passed as the format argument of PASSWORD_SENT, and a null
                // phone is passed as null.
                passwordSentMessage = passwordSentText.resources.getString(R.string.PASSWORD_SENT, phone)
            } else {
                passwordSentMessage = null
            }
            // 0x3ce groups every input of the sign-up button: password 2, email 4, terms 8, name
            // 64, view model 128, city 256 and full refresh 512. Password and validator are loaded
            // for any of these bits because the whole chain starts from the password check.
            val passwordFlags = dirtyFlags and 0x3ceL
            if (passwordFlags != 0L) {
                val passwordData: LiveData<*>?
                if (viewModel != null) {
                    passwordData = viewModel.password
                    validator = viewModel.validator
                } else {
                    passwordData = null
                    validator = null
                }
                updateLiveDataRegistration(1, passwordData)
                password = if (passwordData != null) passwordData.value as String? else null
                // The static check runs only when the view model supplies a validator; without one
                // the password counts as invalid and the button stays disabled.
                isPasswordValid = if (validator != null) Validator.isSixDigitCode(password) else false
                if (passwordFlags != 0L) {
                    dirtyFlags = if (isPasswordValid) {
                        // 0x20000 marks a valid password and gates the name check below.
                        dirtyFlags or 0x20000L
                    } else {
                        dirtyFlags or 0x10000L
                    }
                }
            } else {
                isPasswordValid = false
                password = null
                validator = null
            }
            if (dirtyFlags and 0x284L != 0L) {
                emailData = if (viewModel != null) viewModel.email else null
                updateLiveDataRegistration(2, emailData)
                email = if (emailData != null) emailData.value as String? else null
            } else {
                emailData = null
                email = null
            }
            // Both resend sources are read together because setResendSmsText needs the text and
            // the enabled state at once.
            if (dirtyFlags and 0x2b0L != 0L) {
                val resendEnabledData: LiveData<*>?
                val resendTextData: LiveData<*>?
                if (viewModel != null) {
                    resendEnabledData = viewModel.resendEnabled
                    resendTextData = viewModel.resendTimerText
                } else {
                    resendEnabledData = null
                    resendTextData = null
                }
                updateLiveDataRegistration(4, resendEnabledData)
                updateLiveDataRegistration(5, resendTextData)
                val resendEnabledValue = if (resendEnabledData != null) resendEnabledData.value as Boolean? else null
                resendTimerText = if (resendTextData != null) resendTextData.value as String? else null
                // safeUnbox turns a null or unset value into false.
                isResendEnabled = ViewDataBinding.safeUnbox(resendEnabledValue)
            } else {
                resendTimerText = null
                isResendEnabled = false
            }
            if (dirtyFlags and 0x2c0L != 0L) {
                nameData = if (viewModel != null) viewModel.name else null
                updateLiveDataRegistration(6, nameData)
                name = if (nameData != null) nameData.value as String? else null
            } else {
                name = null
                nameData = null
            }
        } else {
            name = null
            configurator = null
            passwordSentMessage = null
            emailData = null
            resendTimerText = null
            nameData = null
            password = null
            validator = null
            email = null
            emailVisibility = 0
            showEmailField = false
            isResendEnabled = false
            isPasswordValid = false
        }
        // password valid and name filled in
        var isNameFilled: Boolean
        // Reached only when the password is valid. The name is reloaded here because the 0x2c0
        // block may have been skipped, for example when only the password changed (flags 2).
        if (dirtyFlags and 0x20000L != 0L) {
            if (viewModel != null) {
                nameData = viewModel.name
            }
            updateLiveDataRegistration(6, nameData)
            if (nameData != null) {
                name = nameData.value as String?
            }
            // Trimming drops leading and trailing characters up to the space code, so a name made
            // only of spaces counts as empty, and so does a null name.
            isNameFilled = !TextUtils.isEmpty(if (name != null) name.trim { it <= ' ' } else null)
        } else {
            isNameFilled = false
        }
        // Each link ANDs its result with the previous one and records the outcome in a branch bit:
        // 0x800 for name filled, 0x2000 for city set, 0x80000 for terms accepted. A later source
        // is therefore read and registered only while every earlier condition holds.
        val nameFlags = dirtyFlags and 0x3ceL
        if (nameFlags != 0L) {
            if (!isPasswordValid) {
                isNameFilled = false
            }
            if (nameFlags != 0L) {
                dirtyFlags = if (isNameFilled) {
                    dirtyFlags or 0x800L
                } else {
                    dirtyFlags or 0x400L
                }
            }
        } else {
            isNameFilled = false
        }
        var hasCity: Boolean
        if (dirtyFlags and 0x800L != 0L) {
            val cityData: LiveData<*>? = if (viewModel != null) viewModel.cityId else null
            // City is registered under index 8 only when this branch runs, that is, once password
            // and name have passed.
            updateLiveDataRegistration(8, cityData)
            // Any non-null city id counts, including 0.
            hasCity = (if (cityData != null) cityData.value as Int? else null) != null
        } else {
            hasCity = false
        }
        val cityFlags = dirtyFlags and 0x3ceL
        if (cityFlags != 0L) {
            if (!isNameFilled) {
                hasCity = false
            }
            if (cityFlags != 0L) {
                dirtyFlags = if (hasCity) {
                    dirtyFlags or 0x2000L
                } else {
                    dirtyFlags or 0x1000L
                }
            }
        } else {
            hasCity = false
        }
        var termsAccepted: Boolean
        if (dirtyFlags and 0x2000L != 0L) {
            val termsData: LiveData<*>? = if (viewModel != null) viewModel.isTermsAccepted else null
            updateLiveDataRegistration(3, termsData)
            termsAccepted = ViewDataBinding.safeUnbox(if (termsData != null) termsData.value as Boolean? else null)
        } else {
            termsAccepted = false
        }
        val termsFlags = dirtyFlags and 0x3ceL
        if (termsFlags != 0L) {
            if (!hasCity) {
                termsAccepted = false
            }
            if (termsFlags != 0L) {
                dirtyFlags = if (termsAccepted) {
                    dirtyFlags or 0x80000L
                } else {
                    dirtyFlags or 0x40000L
                }
            }
        } else {
            termsAccepted = false
        }
        // Email validity matters only once terms are accepted. Email and its LiveData are reloaded
        // because the 0x284 block runs only for the email, view model or full-refresh bit.
        val emailCheckFlags = dirtyFlags and 0x80000L
        val isEmailValid: Boolean
        if (emailCheckFlags != 0L) {
            if (viewModel != null) {
                emailData = viewModel.email
            }
            updateLiveDataRegistration(2, emailData)
            if (emailData != null) {
                email = emailData.value as String?
            }
            isEmailValid = if (validator != null) {
                // validator is set here whenever the view model supplies one, because 0x80000 is
                // set only in a pass whose flags hit 0x3ce, which also loaded the validator.
                Validator.matchesPattern(email, validator.emailPattern)
            } else {
                false
            }
            if (emailCheckFlags != 0L) {
                dirtyFlags = if (isEmailValid) {
                    dirtyFlags or 0x2000000L
                } else {
                    dirtyFlags or 0x1000000L
                }
            }
        } else {
            isEmailValid = false
        }
        var hasEmail: Boolean
        if (dirtyFlags and 0x2000000L != 0L) {
            // Reached only after a pattern match, and a null email still counts as empty.
            hasEmail = !TextUtils.isEmpty(email)
        } else {
            hasEmail = false
        }
        val emailFlags = dirtyFlags and 0x80000L
        if (emailFlags != 0L) {
            if (!isEmailValid) {
                hasEmail = false
            }
            if (emailFlags != 0L) {
                dirtyFlags = if (hasEmail) {
                    dirtyFlags or 0x200000L
                } else {
                    dirtyFlags or 0x100000L
                }
            }
        } else {
            hasEmail = false
        }
        // without a valid email the form is still complete when the email field is hidden
        var canSignUp: Boolean
        // 0x100000 means terms were accepted but no valid non-empty email exists. The button may
        // still be enabled, but only if the configurator hides the email field. The configurator
        // is reloaded because the 0x280 block may have been skipped.
        if (dirtyFlags and 0x100000L != 0L) {
            if (viewModel != null) {
                configurator = viewModel.configurator
            }
            if (configurator != null) {
                showEmailField = configurator.getBoolean("DLP_AUTH_SHOW_EMAIL_FIELD", false)
            }
            if (dirtyFlags and 0x280L != 0L) {
                // Only records the branch again; the bit is not read afterwards.
                dirtyFlags = dirtyFlags or (if (!showEmailField) 0x400000L else 0x800000L)
            }
            canSignUp = !showEmailField
        } else {
            canSignUp = false
        }
        // Trace with terms accepted: a matching non-empty email sets canSignUp to true. A failing
        // email with the field hidden keeps true from !showEmailField, and with the field shown
        // keeps false. Without 0x80000 the terms chain failed, so the result is false.
        if (dirtyFlags and 0x80000L != 0L) {
            if (hasEmail) {
                canSignUp = true
            }
        } else {
            canSignUp = false
        }
        val signUpFlags = dirtyFlags and 0x3ceL
        if (signUpFlags != 0L) {
            if (!termsAccepted) {
                canSignUp = false
            }
            if (signUpFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (canSignUp) 0x8000L else 0x4000L)
            }
        } else {
            canSignUp = false
        }
        // The button reacts to any input of the chain, even one that leaves canSignUp unchanged.
        if (dirtyFlags and 0x3ceL != 0L) {
            signUpButton.setEnabled(canSignUp)
        }
        if (dirtyFlags and 0x284L != 0L) {
            TextViewBindingAdapter.setText(emailEditText, email)
        }
        if (dirtyFlags and 0x280L != 0L) {
            emailEditText.setVisibility(emailVisibility)
            // setTermsCheckBox receives the view model itself, and only when it is non-null.
            viewModel?.let { termsCheckBox.setTermsCheckBox(it) }
        }
        // Bit 512 alone: these views depend only on resources, so they are set up once per full
        // refresh and not on data changes.
        if (dirtyFlags and 0x200L != 0L) {
            termsText.setUnderlineText(termsText.resources.getString(R.string.I_ACCEPT_PRIVACY_POLICY))
            termsText.setOnClickListener(UriClickListener(termsText.resources.getString(R.string.const_terms_link), 1, termsText))
            // name hint followed by a red asterisk
            val nameHint = nameEditText.resources.getString(R.string.PROVIDE_NAME_REG)
            val hintBuilder = SpannableStringBuilder()
            hintBuilder.append(nameHint)
            val asterisk = nameEditText.context.getString(R.string.asterisk)
            val context = nameEditText.context
            hintBuilder.append(asterisk.colored(context.getColorCompat(R.color.color_secondary_red)))
            nameEditText.setHint(SpannedString(hintBuilder))
            // setFilters replaces any filters already on the field with TextInputFilter alone.
            nameEditText.setFilters(arrayOf<InputFilter>(TextInputFilter()))
        }
        if (dirtyFlags and 0x2c0L != 0L) {
            TextViewBindingAdapter.setText(nameEditText, name)
        }
        if (dirtyFlags and 0x281L != 0L) {
            // orEmpty passes empty text when no message was built.
            passwordSentText.setBoldAfterPlus(passwordSentMessage.orEmpty())
        }
        if (dirtyFlags and 0x290L != 0L) {
            // Enabling follows resendEnabled alone (mask 0x290), while the text below also reacts
            // to the timer text (mask 0x2b0).
            resendText.setEnabled(isResendEnabled)
        }
        if (dirtyFlags and 0x2b0L != 0L) {
            resendText.setResendSmsText(resendTimerText, isResendEnabled)
        }
        if (dirtyFlags and 0x282L != 0L) {
            TextViewBindingAdapter.setText(passwordField, password)
        }
    }

    /**
     * True while any data bit or the full-refresh bit is still waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Assigns rather than ORs: 512 is in every source mask of executeBindings, so bits already
     * pending need not be kept.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 512
        }
        requestRebind()
    }

    /**
     * Maps a registration index, as passed to updateLiveDataRegistration or updateRegistration, to
     * its dirty bit, so these cases must stay in step with those calls. A true result tells the
     * base class a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangePasswordData(fieldId)
            2 -> return onChangeEmailData(fieldId)
            3 -> return onChangeTermsData(fieldId)
            4 -> return onChangeResendEnabledData(fieldId)
            5 -> return onChangeResendTextData(fieldId)
            6 -> return onChangeNameData(fieldId)
            7 -> return onChangeViewModel(fieldId)
            8 -> return onChangeCityData(fieldId)
            else -> return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only BR.viewModel is accepted. The cast makes any value other than SignUpFragmentVM or
        // null throw ClassCastException.
        if (BR.viewModel == variableId) {
            val viewModel = variable as SignUpFragmentVM?
            updateRegistration(7, viewModel)
            mViewModel = viewModel
            synchronized(this) {
                // Bit 128 is in every source mask, so a new view model refreshes all data-driven
                // views but not the resource-only block under 512.
                mDirtyFlags = mDirtyFlags or 128
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Each onChange method sets its source's single bit when fieldId is 0 and otherwise returns
     * false; the bit values must match the masks in executeBindings.
     */
    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128
                return true
            }
        }
        return false
    }

    /**
     * Bit 16 hits masks 0x290 and 0x2b0, so it refreshes both the enabled state and the text of
     * the resend view.
     */
    fun onChangeResendEnabledData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16
                return true
            }
        }
        return false
    }

    /**
     * Bit 256 feeds only the 0x3ce chain, so a city change can change the button but no text.
     */
    fun onChangeCityData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256
                return true
            }
        }
        return false
    }

    /**
     * Bit 4 refreshes the email text under 0x284 and reruns the button chain.
     */
    fun onChangeEmailData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
                return true
            }
        }
        return false
    }

    /**
     * Bit 8 reaches only the button chain.
     */
    fun onChangeTermsData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
                return true
            }
        }
        return false
    }

    /**
     * Bit 64 refreshes the name text under 0x2c0 and reruns the button chain.
     */
    fun onChangeNameData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64
                return true
            }
        }
        return false
    }

    /**
     * Bit 32 reaches only mask 0x2b0, the resend text.
     */
    fun onChangeResendTextData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32
                return true
            }
        }
        return false
    }

    /**
     * Bit 2 refreshes the password field under 0x282 and reruns the whole chain from the password
     * check.
     */
    fun onChangePasswordData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Ids that mapBindings places at fixed slots 9–13; a changed slot number needs the same
         * change in the constructor's index list.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.mainLayoutSignUp, 9)
            sViewsWithIds.put(R.id.close_sign_up_btn, 10)
            sViewsWithIds.put(R.id.title, 11)
            sViewsWithIds.put(R.id.cities_edit_text, 12)
            sViewsWithIds.put(R.id.layout_terms_check_box, 13)
        }
    }
}
