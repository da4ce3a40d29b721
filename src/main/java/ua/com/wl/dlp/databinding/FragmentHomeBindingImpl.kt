/*
 * Builds the home screen's binding from its inflated views and keeps those views in step with the
 * view model. The constructor maps 42 slots, one of them an included layout's binding, and then
 * forces a first bind. setVariable and onFieldChange set bits in a dirty mask under the binding's
 * lock and ask for a rebind; executeBindings takes and clears the mask, re-registers the five
 * observed values and refreshes the four bound views. The included stub follows every
 * invalidation, pending check, lifecycle owner and bind pass of this binding.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.AdapterViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import eightbitlab.com.blurview.BlurView
import io.uployal.espressocentral.R
import ua.com.wl.dlp.BR
import ua.com.wl.presentation.screens.home.HomeFragment
import ua.com.wl.presentation.screens.home.HomeFragmentVM
import ua.com.wl.presentation.views.binding.AttrsPagingUiState
import ua.com.wl.presentation.views.binding.setActiveFundraisingCount
import ua.com.wl.presentation.views.binding.setGreetingName
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel

/**
 * The home screen: its views at indexes 1 to 40 in FragmentHomeBinding's order, each found by id
 * except the included empty-page stub at 38, and the shop's label at 41. The variable viewModel
 * feeds the expressions: the refresh indicator follows pagingState (stopped once nothing loads),
 * the greeting the consumer's name (a guest's when loading, the login without registration, is
 * set), the fundraising count the social projects, the shop label the current shop. The variable
 * fragment is only stored.
 */
class FragmentHomeBindingImpl private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentHomeBinding(
    component,
    root,
    bindings[1] as AppCompatImageView,
    bindings[2] as MaterialCardView,
    bindings[3] as BlurView,
    bindings[4] as MaterialButton,
    bindings[5] as MaterialCardView,
    bindings[6] as View,
    bindings[7] as LinearLayoutCompat,
    bindings[8] as MaterialTextView,
    bindings[9] as RecyclerView,
    bindings[10] as LinearLayoutCompat,
    bindings[11] as MaterialCardView,
    bindings[12] as LinearLayoutCompat,
    bindings[13] as LinearLayoutCompat,
    bindings[14] as MaterialTextView,
    bindings[15] as RecyclerView,
    bindings[16] as LinearLayoutCompat,
    bindings[17] as MaterialTextView,
    bindings[18] as RecyclerView,
    bindings[19] as LottieAnimationView,
    bindings[20] as MaterialButton,
    bindings[21] as MaterialCardView,
    bindings[22] as LinearLayoutCompat,
    bindings[23] as MaterialTextView,
    bindings[24] as RecyclerView,
    bindings[25] as LinearLayoutCompat,
    bindings[26] as MaterialTextView,
    bindings[27] as RecyclerView,
    bindings[28] as MaterialTextView,
    bindings[29] as LinearLayoutCompat,
    bindings[30] as MaterialTextView,
    bindings[31] as RecyclerView,
    bindings[32] as MaterialTextView,
    bindings[33] as ProgressWheel,
    bindings[34] as LinearLayoutCompat,
    bindings[35] as AdapterViewFlipper,
    bindings[36] as MaterialCardView,
    bindings[37] as MaterialCardView,
    bindings[38] as LayoutStubEmptyHomePageBinding,
    bindings[39] as SwipeRefreshLayout,
    bindings[40] as RecyclerView
) {
    // Dirty mask: bit 0x1 is the view model, bits 0x2 to 0x20 are the five observed values. The
    // starting -1 marks everything, but init replaces it with 0x1 through invalidateAll.
    private var mDirtyFlags = -1L

    // Slot 41 is not among the views the base class takes, so the shop label is kept here; it is
    // the highest mapped slot, which is why mapBindings is asked for 42.
    private val shopTextView = bindings[41] as MaterialTextView

    // mapBindings walks root and fills an array of 42 slots: the stub's binding at 38, found
    // inside the view at slot 0 through sIncludes, and every other view at the slot its id has in
    // sViewsWithIds.
    constructor(root: View, component: DataBindingComponent?) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 42, sIncludes, sViewsWithIds))

    init {
        // Makes the stub's binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(emptyHomeStub)
        // Clears the layout tag that mapBindings read, now that the views are mapped.
        root.tag = null
        // Tags root with this binding, so the binding can be found again from the view.
        setRootTag(root)
        // Marks bit 0x1 and schedules the first bind, so the views get values even before any view
        // model is set; with none, the shop label shows CHOOSE_SHOP.
        invalidateAll()
    }

    // Returns false for an id the layout does not declare. A fragment only replaces a field, while
    // a view model sets bit 0x1, notifies and asks for a rebind.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // No dirty bit and no rebind, since no expression reads the fragment.
            BR.fragment -> mFragment = variable as HomeFragment?
            BR.viewModel -> {
                mViewModel = variable as HomeFragmentVM?
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                // Tells listeners of this binding that its viewModel property changed.
                notifyPropertyChanged(BR.viewModel)
                // Schedules executeBindings rather than running it now, so several changes in a
                // row bind once.
                requestRebind()
            }
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Takes and clears the mask under the lock, so a change made while binding sets a fresh
        // bit and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Read once, so every expression of this pass sees the same view model.
        val viewModel = mViewModel
        // Any dirty bit rebinds all four views, because the bits are not told apart; a change of
        // one value also refreshes the others.
        if (dirtyFlags != 0L) {
            // Local fields: 0 pagingState, 1 consumerLiveData, 2 loading, 3 socialProjects, 4 shopLiveData.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModel?.pagingState)
            // Each registration drops the observer of the old object in its slot and watches the
            // new one, so a new view model moves every observation; null just stops observing.
            // LiveData is only observed once a lifecycle owner is set.
            updateLiveDataRegistration(1, viewModel?.consumerLiveData)
            updateLiveDataRegistration(2, viewModel?.loading)
            updateLiveDataRegistration(3, viewModel?.socialProjects)
            updateLiveDataRegistration(4, viewModel?.shopLiveData)
            // updateRefreshing is a member extension of AttrsPagingUiState, reachable only inside
            // with; without a view model it gets null.
            with(AttrsPagingUiState) { refreshLayout.updateRefreshing(viewModel?.pagingState?.value) }
            // The guest flag is true only when loading holds true; null or false gives false. A
            // missing consumer or name passes null as the name.
            sixthTextView.setGreetingName(viewModel?.consumerLiveData?.value?.fullName, viewModel?.loading?.value == true)
            // Gets null when there is no view model or the projects have no value yet.
            eighthTextView.setActiveFundraisingCount(viewModel?.socialProjects?.value)
            // Falls back to the CHOOSE_SHOP string when the view model, the shop or its name is
            // null; a shop named Centre shows Centre.
            shopTextView.text = viewModel?.shopLiveData?.value?.name ?: shopTextView.resources.getString(R.string.CHOOSE_SHOP)
        }
        // Sits outside the dirty check, so the stub runs its own pending bindings even when
        // nothing here changed.
        executeBindingsOn(emptyHomeStub)
    }

    // Pending when this mask or the stub still has work; the lock keeps the read in step with
    // concurrent writers.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return emptyHomeStub.hasPendingBindings()
    }

    override fun invalidateAll() {
        // Replaces the mask with bit 0x1 alone, which is enough because executeBindings rebinds
        // everything on any bit.
        synchronized(this) { mDirtyFlags = 0x1L }
        // The stub is invalidated too, so it binds in full on the next pass.
        emptyHomeStub.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passes the owner on, so the stub's own observed values follow the same lifecycle.
        emptyHomeStub.lifecycleOwner = lifecycleOwner
    }

    /** A change of a local field (a value the expressions read) binds again. */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only a change of the whole observed object dirties the binding; LiveData and StateFlow
        // report their changes with BR._all, and any other field id returns false.
        if (fieldId != BR._all) return false
        // Local field n sets bit 0x2 shl n: pagingState (0) sets 0x2, loading (2) sets 0x8,
        // shopLiveData (4) sets 0x20.
        synchronized(this) { mDirtyFlags = mDirtyFlags or (0x2L shl localFieldId) }
        // Returning true makes ViewDataBinding schedule a rebind.
        return true
    }

    companion object {
        /**
         * Sized for 41 slots; the layout named here is included inside the view at slot 0,
         * inflated from layout_stub_empty_home_page, and its binding goes to slot 38.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(41).apply {
            setIncludes(
                0,
                arrayOf("layout_stub_empty_home_page"),
                intArrayOf(38),
                intArrayOf(R.layout.layout_stub_empty_home_page)
            )
        }

        /**
         * Maps each view id to its slot. 38 is absent because the stub is found through sIncludes,
         * and 41 is the shop label kept outside the base class.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.image_view, 1)
            put(R.id.card_view, 2)
            put(R.id.blur_view, 3)
            put(R.id.button, 4)
            put(R.id.second_card_view, 5)
            put(R.id.divider, 6)
            put(R.id.first_layout, 7)
            put(R.id.first_text_view, 8)
            put(R.id.first_recycler_view, 9)
            put(R.id.second_layout, 10)
            put(R.id.third_card_view, 11)
            put(R.id.third_layout, 12)
            put(R.id.fourth_layout, 13)
            put(R.id.second_text_view, 14)
            put(R.id.second_recycler_view, 15)
            put(R.id.fifth_layout, 16)
            put(R.id.third_text_view, 17)
            put(R.id.third_recycler_view, 18)
            put(R.id.animation_view, 19)
            put(R.id.action_button, 20)
            put(R.id.fourth_card_view, 21)
            put(R.id.sixth_layout, 22)
            put(R.id.fourth_text_view, 23)
            put(R.id.fourth_recycler_view, 24)
            put(R.id.seventh_layout, 25)
            put(R.id.fifth_text_view, 26)
            put(R.id.fifth_recycler_view, 27)
            put(R.id.sixth_text_view, 28)
            put(R.id.eighth_layout, 29)
            put(R.id.seventh_text_view, 30)
            put(R.id.sixth_recycler_view, 31)
            put(R.id.eighth_text_view, 32)
            put(R.id.progress_wheel, 33)
            put(R.id.ninth_layout, 34)
            put(R.id.view_flipper, 35)
            put(R.id.first_info_card, 36)
            put(R.id.second_info_card, 37)
            put(R.id.refresh_layout, 39)
            put(R.id.seventh_recycler_view, 40)
            put(R.id.shop_text_view, 41)
        }
    }
}
