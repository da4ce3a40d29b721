/*
 * Chooses what a paged list area shows, based on search input and the Paging load states. A search
 * hint, a loader, an empty stub, an error stub or the caller's content is shown, in that order of
 * priority. The empty stub is reached only through a NoElementsException reported as a pagination
 * error.
 */
package ua.com.wl.presentation.compose.state_screen_utils.state_list_screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import io.uployal.espressocentral.R
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.presentation.compose.state_screen_utils.LoadingState
import ua.com.wl.presentation.compose.state_screen_utils.paginationError

@Composable
fun StateListScreen(
    @StringRes messageRes: Int = R.string.NOT_FOUND,
    @DrawableRes stubRes: Int = R.drawable.ic_basket_cute,
    isSearchStub: Boolean = false,
    isSearch: Boolean = false,
    query: String? = null,
    searchHint: (@Composable () -> Unit)? = null,
    pagingData: LazyPagingItems<*>,
    emptyAddInfo: (@Composable () -> Unit)? = null,
    errorAddInfo: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {

    val loadStates = pagingData.loadState

    // The hint is shown for a null query, a blank one such as three spaces, or one shorter than 3
    // characters. For example, "ab" shows the hint and "abc" goes on to the load states. A null
    // searchHint draws nothing.
    if (isSearch && (query == null || query.isBlank() || query.length < 3)) {
        searchHint?.invoke()
    } else {
        // Refresh loading is checked first, so the loader wins even if append or prepend has
        // already failed.
        if (loadStates.refresh is LoadState.Loading) {
            LoadingState()
        } else if (
            loadStates.refresh is LoadState.Error ||
            loadStates.append is LoadState.Error ||
            loadStates.prepend is LoadState.Error
        ) {
            val e = loadStates.paginationError
            // Any other error, including a null one, falls through to the generic error screen.
            if (e is NoElementsException) {
                EmptyStateListScreen(
                    message = stringResource(id = messageRes),
                    stub = painterResource(stubRes),
                    isSearchStub = isSearchStub,
                    addInfo = emptyAddInfo
                )
            } else ErrorStateListScreen(throwable = e, addInfo = errorAddInfo)
        } else {
            // When loading has finished with no errors and zero items, nothing at all is drawn.
            if (pagingData.itemCount > 0) content()
        }
    }
}
