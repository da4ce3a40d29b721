/*
 * Forms the base for paged lists whose holders bind an item and release it on recycling. The
 * subclass creates holders with the RecyclerView as parent; this class binds each loaded item and
 * forwards recycling to the holder.
 */
package ua.com.wl.presentation.views.adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder

/** A paged list of data-binding rows: each item that is loaded is bound, and a recycled row lets its item go. */
abstract class RecyclerViewPagingAdapter<T : Any, VH : LifecycleBindingViewHolder<*, T>>(diff: DiffUtil.ItemCallback<T>) :
    PagingDataAdapter<T, VH>(diff) {

    /**
     * Subclasses create holders here, with the parent already typed as RecyclerView.
     */
    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): VH

    /**
     * A RecyclerView adapter's holders are always created with the RecyclerView as parent, so the
     * cast holds.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent as RecyclerView, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getItem gives null for a position that is not loaded yet, and such a row is left
        // unbound.
        getItem(position)?.let { holder.bindItem(it) }
    }

    override fun onViewRecycled(holder: VH) {
        // Lets the holder release the item it was bound to before the row is reused.
        holder.onViewRecycled()
    }
}
