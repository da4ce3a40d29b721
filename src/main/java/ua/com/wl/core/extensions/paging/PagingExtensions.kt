/*
 * Converts Paging adapters' CombinedLoadStates into PagingUiState values, either for one adapter
 * or as one merged state for six adapters shown together. Each stream drops repeated states, is
 * collected only while the lifecycle is at least STARTED, and is exposed as LiveData.
 * collectPagingData forces a reload and suspends until it settles.
 */
package ua.com.wl.core.extensions.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ua.com.wl.presentation.screens.PagingUiState

/** The adapter's load states as the screen shows them, while [lifecycle] is started. */
fun PagingDataAdapter<*, *>.loadStateLiveData(lifecycle: Lifecycle): LiveData<PagingUiState> =
    pagingUiStates().distinctUntilChanged().flowWithLifecycle(lifecycle).asLiveData()

/**
 * The state of six lists shown as one: loading while any of them loads (initially while all are
 * still empty), empty once all are loaded with no items.
 */
fun PagingDataAdapter<*, *>.combinedLoadStateLiveData(
    second: PagingDataAdapter<*, *>,
    third: PagingDataAdapter<*, *>,
    fourth: PagingDataAdapter<*, *>,
    fifth: PagingDataAdapter<*, *>,
    sixth: PagingDataAdapter<*, *>,
    lifecycle: Lifecycle,
): LiveData<PagingUiState> =
    combine(listOf(this, second, third, fourth, fifth, sixth).map { it.pagingUiStates() }) { states ->
        val empty = states.all { it is PagingUiState.Loaded && it.isEmpty || it is PagingUiState.Loading && it.isInitial }
        // && binds tighter than ||, so a state counts as empty when it is loaded with no items or
        // loading initially. For example, five lists at Loaded(isEmpty = true) and one at
        // Loading(isInitial = true) give empty = true and Loading(isInitial = true). If any list
        // is Loaded(isEmpty = false), the result is Loading(isInitial = false).
        if (states.any { it is PagingUiState.Loading }) {
            PagingUiState.Loading(isInitial = empty)
        } else {
            PagingUiState.Loaded(isEmpty = empty)
        }
    }.distinctUntilChanged().flowWithLifecycle(lifecycle).asLiveData()

private fun PagingDataAdapter<*, *>.pagingUiStates(): Flow<PagingUiState> =
    loadStateFlow.map { toPagingUiState(it) }

private fun PagingDataAdapter<*, *>.toPagingUiState(states: CombinedLoadStates): PagingUiState = when {
    // A refresh takes precedence over an append, and isInitial is true only while the adapter has
    // no items yet.
    states.refresh is LoadState.Loading -> PagingUiState.Loading(isInitial = itemCount == 0)
    states.append is LoadState.Loading -> PagingUiState.Loading(isInitial = false)
    else -> PagingUiState.Loaded(isEmpty = itemCount == 0)
}

/** Loads the adapter's pages again from their source and suspends until that load has ended. */
suspend fun collectPagingData(adapter: PagingDataAdapter<*, *>) {
    adapter.refresh()
    // An Error refresh also satisfies the predicate, so a failed load ends the wait without
    // throwing.
    adapter.loadStateFlow.first { it.refresh !is LoadState.Loading }
}
