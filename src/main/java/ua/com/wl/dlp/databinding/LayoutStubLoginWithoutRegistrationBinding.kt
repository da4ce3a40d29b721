/*
 * Binds the guest stub, whose one variable is an Int visibility applied to the root view.
 * setVisibility, which setVariable also goes through, stores the value, sets bit 0x1, notifies and
 * asks for a rebind. executeBindings then copies mVisibility to the root whenever the visibility
 * bit or the full-invalidation bit is set.
 */
package ua.com.wl.dlp.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import ua.com.wl.dlp.BR

/** The guest stub that the card screen includes; its variable visibility shows or hides it. */
abstract class LayoutStubLoginWithoutRegistrationBinding(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0) {

    /**
     * Starts as VISIBLE, so the first bind shows the stub until another value is set.
     */
    @JvmField
    protected var mVisibility: Int = View.VISIBLE

    /**
     * The value goes straight to the root's visibility, so it is one of View.VISIBLE, INVISIBLE or
     * GONE.
     */
    abstract fun setVisibility(visibility: Int)
}

class LayoutStubLoginWithoutRegistrationBindingImpl(root: View, component: DataBindingComponent?) :
    LayoutStubLoginWithoutRegistrationBinding(component, root) {

    /** 0x1: visibility, 0x2: everything. */
    private var mDirtyFlags = -1L

    init {
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setVisibility(visibility: Int) {
        mVisibility = visibility
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        // Tells listeners of this binding that its visibility property changed.
        notifyPropertyChanged(BR.visibility)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BR.visibility) return false
        // A null or non-Int value makes the cast throw.
        setVisibility(variable as Int)
        return true
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // 0x3 covers both bits, so a full invalidation also reapplies the stored visibility.
        if (dirtyFlags and 0x3L != 0L) root.visibility = mVisibility
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    /**
     * Nothing is observed, so no field change ever dirties this binding.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
