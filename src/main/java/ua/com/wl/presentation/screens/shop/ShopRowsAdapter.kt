/*
 * Serves as the base for a shop's plain row lists: it holds its own copy of the items, inflates
 * one data-binding layout for every row, and leaves filling a row to the subclass's bind. The
 * items are set as a whole, and the redraw is optional.
 */
package ua.com.wl.presentation.screens.shop

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A shop's list of rows of the layout [layoutId], each [bind]ing one item of [setItems]. */
abstract class ShopRowsAdapter<T, B : ViewDataBinding>(private val layoutId: Int) :
    RecyclerView.Adapter<ShopRowsAdapter.Holder<B>>() {

    /**
     * Holds a row's binding, so bind can reach the row's views without looking them up.
     */
    class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter's own copy, so the caller's list can change afterwards without changing the
     * rows.
     */
    private val items = mutableListOf<T>()

    /** Shows [items] in place of the last; with [notify], redraws the list that shows them. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<T>, notify: Boolean) {
        /**
         * Clearing first replaces the rows instead of appending to them.
         */
        this.items.clear()
        this.items.addAll(items)
        /**
         * Without notify, the RecyclerView is not told of the change. That suits items set before
         * the adapter is attached; otherwise the rows on screen keep showing the old items.
         */
        if (notify) notifyDataSetChanged()
    }

    /**
     * Fills one row. Rows are reused, so it must set every view that it ever sets.
     */
    abstract fun bind(binding: B, item: T)

    override fun getItemCount() = items.size

    /**
     * layoutId must be a data-binding layout whose binding class is B.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), layoutId, parent, false))

    /**
     * position always lies within items, because getItemCount reports items.size.
     */
    override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.binding, items[position])
}
