/*
 * Binding helpers that configure a RecyclerView: they tone down its item animator and install a
 * decoration and a layout manager, each built by a factory for that same RecyclerView.
 */
package ua.com.wl.presentation.views.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ua.com.wl.presentation.views.helpers.recycler_view.decorators.ItemDecorators
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers

object AttrsRecyclerView {

    @JvmStatic
    fun disableItemAnimations(recyclerView: RecyclerView) {
        // A SimpleItemAnimator only loses its change animations and keeps the rest; any other
        // animator, or none, is replaced by no animator at all.
        recyclerView.itemAnimator.let {
            if (it is SimpleItemAnimator) {
                it.supportsChangeAnimations = false
            } else {
                recyclerView.itemAnimator = null
            }
        }
    }

    @JvmStatic
    fun applyItemDecorators(
        recyclerView: RecyclerView,
        decorators: ItemDecorators.ItemDecoratorsFactory
    ) {
        // This adds rather than replaces, so each call stacks another decoration.
        recyclerView.addItemDecoration(decorators.createItemDecoration(recyclerView))
    }

    @JvmStatic
    fun applyLayoutManager(
        recyclerView: RecyclerView,
        layoutManagers: LayoutManagers.LayoutManagersFactory
    ) {
        recyclerView.layoutManager = layoutManagers.createLayoutManager(recyclerView)
    }
}
