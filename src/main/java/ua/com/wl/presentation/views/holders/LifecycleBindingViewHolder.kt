/*
 * Each item bound to a recycled row gets a fresh lifecycle owner. bindItem destroys the old owner,
 * creates a new resumed one and gives it to the binding, and only then sets the item and calls
 * onSafeBind. onViewRecycled ends the current owner early. lifecycleOwner and lifecycleScope read
 * the owner field on every access, so callers must fetch them after bindItem rather than keep
 * them.
 */
package ua.com.wl.presentation.views.holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import ua.com.wl.dlp.BR

/**
 * A list row made of a data-binding layout. Each item bound gets a lifecycle of its own, resumed
 * while the row shows it and destroyed when the row is recycled, so the observers and click
 * handlers of one item end before the row shows the next.
 */
abstract class LifecycleBindingViewHolder<B : ViewDataBinding, T>(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

    /**
     * A null from bind fails the row's construction at once with this message, rather than later
     * at first use.
     */
    val binding: B = requireNotNull(DataBindingUtil.bind(view)) { "The row's view has no binding" }

    /**
     * Replaced on every bindItem; the first one is already resumed before any item is bound.
     */
    private var owner = ItemLifecycle()

    /** The lifecycle of the item shown now. */
    val lifecycleOwner: LifecycleOwner get() = owner

    /** Work of the item shown now; cancelled when the row is recycled. */
    val lifecycleScope: CoroutineScope get() = owner.lifecycleScope

    /** Shows [item]: sets the layout's item variable, then [onSafeBind]. */
    fun bindItem(item: T) {
        // Ends the previous item's observers and cancels its lifecycleScope even when
        // onViewRecycled was not called first.
        owner.destroy()
        owner = ItemLifecycle()
        // The new owner is set before the item, so the item's observed expressions start under the
        // fresh lifecycle.
        binding.lifecycleOwner = owner
        binding.setVariable(BR.item, item)
        onSafeBind(item)
    }

    /** Fills the row from [item], which is never null. */
    open fun onSafeBind(item: T) {}

    /** Called when the row is recycled; ends the item's lifecycle. */
    open fun onViewRecycled() {
        // The destroyed owner stays in the field until the next bindItem, so lifecycleScope
        // belongs to a destroyed lifecycle in between.
        owner.destroy()
    }

    private class ItemLifecycle : LifecycleOwner {
        /**
         * Set straight to RESUMED, so an observer added while the row shows the item is active at
         * once.
         */
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
        fun destroy() {
            // The check lets bindItem and onViewRecycled both destroy the same owner without a
            // second state change.
            if (registry.currentState != Lifecycle.State.DESTROYED) registry.currentState = Lifecycle.State.DESTROYED
        }
    }
}
