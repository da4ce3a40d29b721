package ua.com.wl.utils

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/** One empty page: what a list shows when it has no source. */
fun <T : Any> emptyPagingDataFlow(): Flow<PagingData<T>> = flowOf(PagingData.empty())

/** A single null: the value of something that is not there. */
fun <T> nullFlow(): Flow<T?> = flowOf(null)

/** No chain at all: a flow that completes without a value. */
fun <T> emptyChainFlow(): Flow<T> = emptyFlow()
