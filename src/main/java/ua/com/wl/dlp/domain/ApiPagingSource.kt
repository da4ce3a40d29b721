/*
 * Adapts a page-numbered server call to Paging. Keys are page numbers from 1, each load asks for
 * one page, and the neighbouring keys come from the page number and the server's total count.
 */
package ua.com.wl.dlp.domain

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException

/**
 * A list the server pages by number, [pageSize] items a page, loaded with [load]. A failed call
 * is a load error; a first load with no items is a NoElementsException, which the lists show as
 * their empty state.
 */
class ApiPagingSource<T : Any>(
    private val pageSize: Int,
    private val load: suspend (page: Int, pageSize: Int) -> Result<PagedResponse<T>?>
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        // A null key, as on a first load, means page 1.
        val page = params.key ?: 1
        return when (val result = load(page, pageSize)) {
            is Result.Failure -> LoadResult.Error(result.error)
            is Result.Success -> {
                // A null body counts as a page with no items.
                val items = result.data?.items.orEmpty()
                // Only a refresh with no items is an error; an empty append or prepend gets no
                // next key, which ends the list.
                if (items.isEmpty() && params is LoadParams.Refresh) {
                    LoadResult.Error(NoElementsException())
                } else {
                    // Worked: with pageSize 20 and count 45, page 2 gives 40 < 45, so more; page 3
                    // gives 60, so none. A missing count counts as 0.
                    val more = page * pageSize < (result.data?.count ?: 0)
                    // Page 1 gets no previous key; a next key needs both more items on the server
                    // and a non-empty page.
                    LoadResult.Page(items, if (page > 1) page - 1 else null, if (more && items.isNotEmpty()) page + 1 else null)
                }
            }
        }
    }

    /** The page that holds the item the list was showing. */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = state.anchorPosition
        ?.let { state.closestPageToPosition(it) }
        ?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
}
