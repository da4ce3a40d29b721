/*
 * Builds Paging configurations; the three preset functions return identical settings of 20-item
 * pages, a 20-item first load and prefetching 5 items from an edge.
 */
package ua.com.wl.utils

import androidx.paging.PagingConfig

fun defaultPagingConfig() = PagingConfig(
    pageSize = 20,
    prefetchDistance = 5,
    initialLoadSize = 20
)

fun listPagingConfig() = PagingConfig(
    pageSize = 20,
    prefetchDistance = 5,
    initialLoadSize = 20
)

fun gridPagingConfig() = PagingConfig(
    pageSize = 20,
    prefetchDistance = 5,
    initialLoadSize = 20
)

fun createPagingConfig(pageSize: Int, initialLoadSize: Int, prefetchDistance: Int) =
    PagingConfig(
        pageSize = pageSize,
        initialLoadSize = initialLoadSize,
        prefetchDistance = prefetchDistance
    )
