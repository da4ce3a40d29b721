package ua.com.wl.utils

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * One empty page, loaded to its end: what a list shows when it has no source. Its load states are
 * given, so that the list's load state tells it is loaded and empty.
 */
fun <T : Any> emptyPagingDataFlow(): Flow<PagingData<T>> =
    flowOf(PagingData.empty(LoadStates(LoadState.NotLoading(true), LoadState.NotLoading(true), LoadState.NotLoading(true))))

/** A single null: the value of something that is not there. */
fun <T> nullFlow(): Flow<T?> = flowOf(null)

/** No chain at all: a flow that completes without a value. */
fun <T> emptyChainFlow(): Flow<T> = emptyFlow()
