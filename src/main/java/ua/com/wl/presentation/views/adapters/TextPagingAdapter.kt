/*
 * Works as a base for paged lists whose rows are plain text views, each showing the text the given
 * function builds from its item. Taps hand that item to onItemClick.
 */
package ua.com.wl.presentation.views.adapters

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView

/** A paged list whose rows show each item's [text] and hand a tapped item to [onItemClick]. */
abstract class TextPagingAdapter<T : Any>(diff: DiffUtil.ItemCallback<T>, private val text: (T) -> String) :
    PagingDataAdapter<T, TextPagingAdapter.TextHolder>(diff) {

    /**
     * Nothing happens on a tap while this is null.
     */
    var onItemClick: ((T) -> Unit)? = null

    /**
     * setPadding takes pixels, so the padding does not scale with screen density.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TextHolder(MaterialTextView(parent.context).apply { setPadding(24, 8, 24, 8) })

    override fun onBindViewHolder(holder: TextHolder, position: Int) {
        // Positions that are not loaded yet give null, and the row is left unbound.
        val item = getItem(position) ?: return
        holder.view.text = text(item)
        // The listener captures this item, so a reused row reports the item it was last bound to.
        holder.view.setOnClickListener { onItemClick?.invoke(item) }
    }

    class TextHolder(val view: MaterialTextView) : RecyclerView.ViewHolder(view)
}
