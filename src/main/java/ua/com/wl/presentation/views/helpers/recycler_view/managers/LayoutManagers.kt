/*
 * Provides layout managers for lists, built by factories that receive the RecyclerView, so each
 * manager gets the list's context.
 */
package ua.com.wl.presentation.views.helpers.recycler_view.managers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The layout managers lists are given (AttrsRecyclerView.applyLayoutManager). */
object LayoutManagers {

    /** Makes a list's layout manager once the list is known. */
    fun interface LayoutManagersFactory {
        /**
         * Called with the list that the manager will be set on; each call should return a new
         * manager, since one manager serves only one list.
         */
        fun createLayoutManager(recyclerView: RecyclerView): RecyclerView.LayoutManager
    }

    /** Rows one under another, or side by side for [orientation] HORIZONTAL. */
    fun linear(orientation: Int = RecyclerView.VERTICAL) =
        LayoutManagersFactory { LinearLayoutManager(it.context, orientation, false) }
}
