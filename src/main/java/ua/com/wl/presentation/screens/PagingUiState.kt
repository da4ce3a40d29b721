/*
 * Models a paged list's display states as a sealed hierarchy and maps them to a View visibility
 * for view-based screens.
 */
package ua.com.wl.presentation.screens

import android.view.View

/** The state of a paged list as its screen shows it. */
sealed class PagingUiState {

    /** Nothing is known about the list yet. */
    object NONE : PagingUiState()

    /** The list is not available to this consumer. */
    object LOCKED : PagingUiState()

    /**
     * A load in progress; toVisibility hides the section only when isInitial is true.
     */
    data class Loading(val isInitial: Boolean) : PagingUiState()

    /**
     * A finished load; an empty result hides the section.
     */
    data class Loaded(val isEmpty: Boolean) : PagingUiState()

    companion object {

        /** A list's section shows while it has items, including during the load of a next page. */
        fun toVisibility(state: PagingUiState): Int = when {
            state is Loaded && !state.isEmpty -> View.VISIBLE
            state is Loading && !state.isInitial -> View.VISIBLE
            else -> View.GONE
        }
    }
}
