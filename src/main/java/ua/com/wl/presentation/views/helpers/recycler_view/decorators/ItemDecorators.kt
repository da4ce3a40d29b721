/*
 * Provides item decorations for lists, built by factories that receive the RecyclerView, so each
 * decoration can take the list's context.
 */
package ua.com.wl.presentation.views.helpers.recycler_view.decorators

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The item decorations lists are given (AttrsRecyclerView.applyItemDecorators). */
object ItemDecorators {

    /** Makes a list's decoration once the list is known. */
    fun interface ItemDecoratorsFactory {
        /**
         * Called with the list that the decoration will be added to.
         */
        fun createItemDecoration(recyclerView: RecyclerView): RecyclerView.ItemDecoration
    }

    /** A line between the rows of a vertical list. */
    fun divider() = ItemDecoratorsFactory { DividerItemDecoration(it.context, LinearLayoutManager.VERTICAL) }
}
