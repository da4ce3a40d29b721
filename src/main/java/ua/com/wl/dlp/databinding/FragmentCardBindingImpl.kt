/*
 * Binds the card screen layout to a CardFragmentVM. Each LiveData source the view model exposes
 * (business info, UI state, profile, coin accrual, login stub visibility) is registered under a
 * numbered slot, and a change in a slot sets one bit in mDirtyFlags. onFieldChange() and
 * setVariable() set those bits and request a rebind. executeBindings() then takes and clears the
 * bits under the lock, reads current values only for groups whose bits are set, and pushes them
 * into the views and the included login stub layout. invalidateAll() sets bit 0x80, which every
 * group mask contains, so it forces a full rebind that also builds the static card styling.
 */
package ua.com.wl.dlp.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import io.uployal.espressocentral.R
import java.util.Calendar
import listeners.UriClickListener
import ua.com.wl.dlp.BR
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.card.CardFragmentVM
import ua.com.wl.presentation.views.binding.AttrsImageView
import ua.com.wl.presentation.views.binding.AttrsSwipeRefreshLayout
import ua.com.wl.presentation.views.binding.setBonusesText
import ua.com.wl.presentation.views.binding.setCardBackground
import ua.com.wl.presentation.views.binding.setConsumerBlockedScreen
import ua.com.wl.presentation.views.binding.setInnerCardBackground
import ua.com.wl.presentation.views.binding.setSocksAnim
import ua.com.wl.utils.view_utils.ConcaveRoundedCornerTreatment

/**
 * Built from the 26-slot array that mapBindings fills. Fixed indices hand views either to the base
 * class or to the fields below, and slot 19 holds the included login stub binding rather than a
 * view.
 */
class FragmentCardBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentCardBinding(
    component,
    root,
    bindings[25] as LottieAnimationView,
    bindings[6] as ConstraintLayout,
    bindings[14] as ConstraintLayout,
    bindings[11] as LinearLayoutCompat,
    bindings[8] as ConstraintLayout,
    bindings[18] as ComposeView,
    bindings[5] as LottieAnimationView,
    bindings[19] as LayoutStubLoginWithoutRegistrationBinding,
    bindings[9] as AppCompatImageView,
    bindings[2] as SwipeRefreshLayout,
    bindings[22] as AppCompatImageView,
    bindings[7] as AppCompatImageView,
    bindings[17] as MaterialButton,
    bindings[16] as MaterialTextView
) {

    /**
     * Pending-change bits, read and written only inside synchronized(this). The initial -1 sets
     * every bit, but invalidateAll() in init replaces it with 0x80 before any rebind reads it.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val coordinatorLayout: CoordinatorLayout

    @JvmField
    val barcodeImage: AppCompatImageView

    @JvmField
    val valueText: MaterialTextView

    @JvmField
    val cardNumberText: MaterialTextView

    @JvmField
    val balanceIcon: AppCompatImageView

    @JvmField
    val scrollView: NestedScrollView

    @JvmField
    val dateContainer: LinearLayoutCompat

    /**
     * mapBindings walks the view tree and fills 26 slots. It uses sIncludes for the included
     * layout in slot 19 and sViewsWithIds for the views at slots 20 to 25, which are located by
     * id.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(
                component,
                view,
                ViewDataBinding.mapBindings(
                    component,
                    view,
                    26,
                    sIncludes,
                    sViewsWithIds
                )
            )

    init {
        // mapBindings locates bound views by their tags, so each tag is cleared once the view has
        // been captured.
        cardFrontLayout.tag = null
        innerCardLayout.tag = null
        concaveCardLayout.tag = null
        cardBackLayout.tag = null
        consumerBlockedView.tag = null
        socksAnimView.tag = null
        // Link the included layout back to this binding
        val includedBinding: ViewDataBinding? = layoutStub
        if (includedBinding != null) {
            setContainedBinding(includedBinding)
        }
        (bindings[0] as FrameLayout).tag = null
        coordinatorLayout = bindings[1] as CoordinatorLayout
        coordinatorLayout.tag = null
        barcodeImage = bindings[10] as AppCompatImageView
        barcodeImage.tag = null
        valueText = bindings[12] as MaterialTextView
        valueText.tag = null
        cardNumberText = bindings[13] as MaterialTextView
        cardNumberText.tag = null
        balanceIcon = bindings[15] as AppCompatImageView
        balanceIcon.tag = null
        scrollView = bindings[3] as NestedScrollView
        scrollView.tag = null
        dateContainer = bindings[4] as LinearLayoutCompat
        dateContainer.tag = null
        cardFlipButton.tag = null
        swipeRefresh.tag = null
        codeIllustrationImage.tag = null
        bonusesButton.tag = null
        bonusesText.tag = null
        // Storing this binding on the root under R.id.dataBinding lets it be found again from the
        // view.
        root.setTag(R.id.dataBinding, this)
        // Runs last, after every field is assigned, so the first executeBindings() fills all views
        // and the static styling.
        invalidateAll()
    }

    /**
     * Fired through case 1 of onFieldChange() for the UI state LiveData registered under id 1;
     * only field id 0 marks bit 0x2.
     */
    fun onChangeUiState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        // The snapshot and reset happen together under the lock. A change reported while binding
        // runs therefore sets a bit for the next pass instead of being wiped by this one.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        // 0xc0 is the full-rebind bit 0x80 plus the view-model bit 0x40. The QR text, the
        // illustration and the click listener depend only on these two bits, not on any LiveData
        // bit.
        val viewModelFlags = dirtyFlags and 0xc0L
        // Only set when 0xc0 bits are present; otherwise it stays null and the QR comparison below
        // is skipped.
        val qrFormatName = if (viewModelFlags != 0L) Configurator.BarcodeFormat.QR.name else null
        var barcodeFormat: Configurator.BarcodeFormat? = null
        var blockedScreenVisibility = 0
        var loginStubVisibility = 0
        var contentVisibility = 0
        var isCoinAccrual = false
        var scrollViewVisibility = 0
        var isMoneyAccrual = false
        var valueDescription: String? = null
        var businessInfo: BusinessInfoPrefs? = null
        var cardNumber: String? = null
        var isLoading = false
        var bonusesIcon: Drawable? = null
        var balanceIconDrawable: Drawable? = null
        var codeIllustration: Drawable? = null
        var profile: Profile? = null

        // 0xdf covers every source bit except 0x20, the layout stub's bit, for which nothing has
        // to be read here.
        if ((dirtyFlags and 0xdfL) != 0L) {
            // 0xc4 adds the profile bit 0x4, so the configurator's format is re-read on profile
            // changes for the barcode below. The description and illustration are rebuilt only
            // when a 0xc0 bit is set.
            if ((dirtyFlags and 0xc4L) != 0L) {
                val configurator = viewModel?.configurator
                barcodeFormat = configurator?.getBarcodeFormat()
                if (viewModelFlags != 0L) {
                    // The formats are compared by enum name. A null configurator or format gives
                    // false, so the barcode text and barcode illustration are used.
                    val isQrCode = barcodeFormat?.name == qrFormatName
                    if (viewModelFlags != 0L) {
                        dirtyFlags = if (isQrCode) {
                            dirtyFlags or 0x200L or 2048L
                        } else {
                            dirtyFlags or 0x100L or 1024L
                        }
                    }
                    valueDescription = valueText.resources.getString(
                        if (isQrCode) R.string.QR_CODE_VALUE_DESCRIPTION else R.string.BARCODE_VALUE_DESCRIPTION
                    )
                    codeIllustration = AppCompatResources.getDrawable(
                        codeIllustrationImage.context,
                        if (isQrCode) R.drawable.card_code_illustration_qr else R.drawable.card_code_illustration_barcode
                    )
                }
            }

            if ((dirtyFlags and 0xc1L) != 0L) {
                val businessInfoData = viewModel?.businessInfo
                // The registration id must match the case in onFieldChange(), which maps id 0 to
                // bit 0x1; renumbering one side without the other drops updates.
                updateLiveDataRegistration(0, businessInfoData)
                // The current value is read at once. A LiveData that has not emitted yet yields
                // null, which is then passed to setConsumerBlockedScreen.
                businessInfo = businessInfoData?.value as BusinessInfoPrefs?
            }

            if ((dirtyFlags and 0xc2L) != 0L) {
                // asLiveData is called on every matching pass, so a new LiveData wraps the flow
                // each time, and registration 1 observes that one. With no view model this is null
                // and isLoading stays false.
                val uiStateData = if (viewModel != null) {
                    viewModel.uiState.asLiveData(viewModel.viewModelContext())
                } else {
                    null
                }
                updateLiveDataRegistration(1, uiStateData)
                val uiState = uiStateData?.value as UiState<*>?
                isLoading = uiState?.isLoading ?: false
            }

            // 0xcc joins the profile bit 0x4 and the coin-accrual bit 0x8 with 0xc0. Both sources
            // are registered and read together because the bonus texts need both values.
            if ((dirtyFlags and 0xccL) != 0L) {
                val profileData = viewModel?.profile
                val coinAccrualData = viewModel?.isCoinAccrual
                updateLiveDataRegistration(2, profileData)
                updateLiveDataRegistration(3, coinAccrualData)
                profile = profileData?.value as Profile?
                val coinAccrual = coinAccrualData?.value as Boolean?
                val profileFlags = dirtyFlags and 0xc4L
                if (profileFlags != 0L) {
                    // A null profile counts as not blocked: the blocked screen is GONE, the scroll
                    // view is VISIBLE and the card number is null.
                    val isBlocked = profile?.isBlocked ?: false
                    cardNumber = profile?.discountCardNumber
                    if (profileFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (isBlocked) 524288L else 262144L)
                    }
                    val isNotBlocked = !isBlocked
                    blockedScreenVisibility = if (isBlocked) View.VISIBLE else View.GONE
                    if ((dirtyFlags and 0xc4L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (isNotBlocked) 8388608L else 4194304L)
                    }
                    scrollViewVisibility = if (!isNotBlocked) View.GONE else View.VISIBLE
                }
                // safeUnbox turns a null value into false. For example, before isCoinAccrual
                // emits, the money icons are shown and isMoneyAccrual is true.
                isCoinAccrual = ViewDataBinding.safeUnbox(coinAccrual)
                if ((dirtyFlags and 0xc8L) != 0L) {
                    dirtyFlags = if (isCoinAccrual) {
                        dirtyFlags or 0x2000L or 32768L
                    } else {
                        dirtyFlags or 0x1000L or 16384L
                    }
                }
                isMoneyAccrual = ViewDataBinding.safeUnbox(!isCoinAccrual)
                if ((dirtyFlags and 0xc8L) != 0L) {
                    val context = balanceIcon.context
                    balanceIconDrawable = if (isCoinAccrual) {
                        AppCompatResources.getDrawable(context, R.drawable.ic_coins)
                    } else {
                        AppCompatResources.getDrawable(context, R.drawable.ic_money)
                    }
                    bonusesIcon = if (isCoinAccrual) {
                        AppCompatResources.getDrawable(bonusesButton.context, R.drawable.ic_coins)
                    } else {
                        AppCompatResources.getDrawable(bonusesButton.context, R.drawable.ic_money)
                    }
                }
            }

            val loginStubFlags = dirtyFlags and 0xd0L
            if (loginStubFlags != 0L) {
                val loginStubData = viewModel?.isLoginStubVisible
                updateLiveDataRegistration(4, loginStubData)
                // A null or missing value unboxes to false, which hides the login stub and shows
                // the coordinator content.
                val isLoginStubVisible = ViewDataBinding.safeUnbox(loginStubData?.value as Boolean?)
                if (loginStubFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isLoginStubVisible) 131072L else 65536L)
                }
                val isContentVisible = !isLoginStubVisible
                loginStubVisibility = if (isLoginStubVisible) View.VISIBLE else View.GONE
                if ((dirtyFlags and 0xd0L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isContentVisible) 2097152L else 1048576L)
                }
                contentVisibility = if (!isContentVisible) View.GONE else View.VISIBLE
            }
        }

        // Set only by invalidateAll(), so this static styling is built once per full rebind and
        // not on every data change.
        if ((dirtyFlags and 0x80L) != 0L) {
            // These backgrounds do not depend on data, so they are applied only on a full rebind.
            cardFrontLayout.setCardBackground()
            innerCardLayout.setInnerCardBackground()

            // Card background with two concave rounded corners
            val concaveView: View = concaveCardLayout
            // All four corners share this size. Only the two bottom corners are given the concave
            // treatment.
            val cornerSize = concaveView.resources.getDimension(R.dimen.corner_size)
            val builder = ShapeAppearanceModel.Builder()
            builder.setAllCornerSizes(cornerSize)
            builder.setBottomRightCorner(ConcaveRoundedCornerTreatment())
            builder.setBottomLeftCorner(ConcaveRoundedCornerTreatment())
            val model = builder.build()
            val concaveBackground = MaterialShapeDrawable(model)
            val context = concaveView.context
            concaveBackground.setFillColor(
                ColorStateList.valueOf(context.getColorCompat(R.color.color_background_card_primary))
            )
            concaveBackground.setElevation(5.0f)
            // SHADOW_COMPAT_MODE_ALWAYS makes MaterialShapeDrawable draw its own shadow at the 5f
            // elevation instead of leaving it to the platform.
            concaveBackground.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            concaveBackground.setShadowColor(context.getColorCompat(R.color.color_illustration_gray))
            concaveView.background = concaveBackground

            cardBackLayout.setCardBackground()
            socksAnimView.setSocksAnim()

            // Shown only before January 8, 2024
            val now = Calendar.getInstance()
            val deadline = Calendar.getInstance()
            deadline.set(Calendar.MONTH, Calendar.JANUARY)
            deadline.set(Calendar.DAY_OF_MONTH, 8)
            deadline.set(Calendar.YEAR, 2024)
            dateContainer.visibility = if (now.before(deadline)) View.VISIBLE else View.GONE
        }
        // The barcode takes its bit and empty-bit colors from resources. It is drawn from
        // cardNumber and the configurator's format, and both may be null here.
        if ((dirtyFlags and 0xc4L) != 0L) {
            consumerBlockedView.visibility = blockedScreenVisibility
            val barcodeView = barcodeImage
            AttrsImageView.setBarcode(
                ViewDataBinding.getColorFromResource(barcodeView, R.color.color_barcode_bit),
                ViewDataBinding.getColorFromResource(barcodeImage, R.color.color_barcode_empty_bit),
                barcodeView,
                cardNumber,
                barcodeFormat
            )
            TextViewBindingAdapter.setText(cardNumberText, cardNumber)
            scrollView.visibility = scrollViewVisibility
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            // This runs on business info changes and on full rebinds, even though the
            // blocked-screen visibility itself is set in the profile group.
            consumerBlockedView.setConsumerBlockedScreen(businessInfo)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            // The stub and the coordinator content take opposite visibilities, so exactly one of
            // them is shown.
            layoutStub.setVisibility(loginStubVisibility)
            coordinatorLayout.visibility = contentVisibility
        }
        if ((dirtyFlags and 0xc0L) != 0L) {
            TextViewBindingAdapter.setText(valueText, valueDescription)
            val flipView: View = cardFlipButton
            // With a null view model no listener is set, and any listener attached earlier stays
            // on the flip button.
            if (viewModel != null) {
                flipView.setOnClickListener(UriClickListener(flipView, 2, viewModel))
            }
            codeIllustrationImage.setImageDrawable(codeIllustration)
        }
        if ((dirtyFlags and 0xc8L) != 0L) {
            balanceIcon.setImageDrawable(balanceIconDrawable)
            bonusesButton.icon = bonusesIcon
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            // isLoading comes from the UI state group above. It defaults to false when there is no
            // state.
            AttrsSwipeRefreshLayout.setProgressState(swipeRefresh, isLoading)
        }
        if ((dirtyFlags and 0xccL) != 0L) {
            // The button is given isMoneyAccrual while the text view is given isCoinAccrual, both
            // with the same profile.
            bonusesButton.setBonusesText(isMoneyAccrual, profile)
            bonusesText.setBonusesText(isCoinAccrual, profile)
        }

        // Binding the included stub here makes its pending changes run in the same pass, after
        // this layout's views.
        executeBindingsOn(layoutStub)
    }

    /**
     * The binding counts as pending while this binding has bits set or the included stub has work
     * of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (layoutStub.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing clears any other bits; 0x80 alone is enough because
            // every mask used in executeBindings() contains it.
            mDirtyFlags = 128L
        }
        // The stub is invalidated as well, so its own views are refreshed in the same rebind.
        layoutStub.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the registration id given to updateLiveDataRegistration or
     * updateRegistration(); each maps to one dirty bit, 0 to 0x1 through 6 to 0x40.
     */
    override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            // Slot 0 is business info. Like the other slots, it reacts only to fieldId 0 and sets
            // bit 0x1.
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeUiState(fieldId)
            2 -> return onChangeProfile(fieldId)
            3 -> return onChangeCoinAccrual(fieldId)
            4 -> return onChangeLoginStubVisible(fieldId)
            5 -> return onChangeLayoutStub(fieldId)
            6 -> return onChangeViewModel(fieldId)
            else -> return false
        }
    }

    /**
     * Forwarding the owner lets the included stub observe its LiveData under the same lifecycle as
     * this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        layoutStub.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false, so the caller can tell the
     * variable was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (BR.viewModel == variableId) {
            // Slot 6 pairs with case 6 in onFieldChange(), which sets the same 0x40 bit when the
            // view model itself reports a change.
            val viewModel = variable as CardFragmentVM?
            updateRegistration(6, viewModel)
            mViewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            // Notifies observers of this binding that its viewModel property changed, before the
            // rebind is requested.
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Slot 5 is the included login stub. Its change sets bit 0x20.
     */
    fun onChangeLayoutStub(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Slot 6 fires when the view model reports a change. It sets 0x40, the same bit setVariable()
     * sets.
     */
    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * Slot 4 is the login stub visibility LiveData. Bit 0x10 makes the 0xd0 groups run.
     */
    fun onChangeLoginStubVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Slot 2 is the profile. Bit 0x4 is included in the 0xc4 and 0xcc masks.
     */
    fun onChangeProfile(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Slot 3 is coin accrual. Bit 0x8 is included in the 0xc8 and 0xcc masks.
     */
    fun onChangeCoinAccrual(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Sized to the same 26 slots that mapBindings fills.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(26)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The include sits directly under root index 0 and its binding is stored in slot 19.
            sIncludes.setIncludes(
                0,
                arrayOf("layout_stub_login_without_registration"),
                intArrayOf(19),
                intArrayOf(R.layout.layout_stub_login_without_registration)
            )

            // These views are matched by id rather than by tag and placed in slots 20 to 25. Slots
            // 22 and 25 are passed to the base class; the others are filled but not kept in any
            // field.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.card_info_1, 20)
            sViewsWithIds.put(R.id.card_info_2, 21)
            sViewsWithIds.put(R.id.to_card_back_btn, 22)
            sViewsWithIds.put(R.id.code_image_view, 23)
            sViewsWithIds.put(R.id.title_your_balance, 24)
            sViewsWithIds.put(R.id.anim_view, 25)
        }
    }
}
