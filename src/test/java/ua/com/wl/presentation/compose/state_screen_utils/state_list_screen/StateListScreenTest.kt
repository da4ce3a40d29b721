/*
 * Checks which face StateListScreen shows for a paging list. It shows the content when the list
 * has items, an empty stub when the refresh failed with NoElementsException, and an error stub
 * with the failure's message for any other error.
 */
package ua.com.wl.presentation.compose.state_screen_utils.state_list_screen

import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import java.net.UnknownHostException
import kotlinx.coroutines.flow.flowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException

@RunWith(RobolectricTestRunner::class)
class StateListScreenTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Shows a fixed page of items with the given refresh state; append and prepend are marked
     * done, so only the refresh state decides the screen.
     */
    private fun show(items: List<String>, refresh: LoadState) {
        val done = LoadState.NotLoading(endOfPaginationReached = true)
        compose.setContent {
            // remember keeps the same flow across recompositions, so collection is not restarted.
            val paging = remember { flowOf(PagingData.from(items, LoadStates(refresh, done, done))) }
                .collectAsLazyPagingItems()
            // The content prints the item count, so the list face can be found by its text.
            StateListScreen(pagingData = paging) { Text("${paging.itemCount} shops") }
        }
    }

    @Test
    fun showsItsListWhenItHasElements() {
        show(listOf("Harbour Street", "Market Square"), LoadState.NotLoading(endOfPaginationReached = true))

        compose.onNodeWithText("2 shops").assertIsDisplayed()
    }

    @Test
    fun showsTheEmptyStubForNoElements() {
        show(emptyList(), LoadState.Error(NoElementsException()))

        compose.onNodeWithText("Nothing found").assertIsDisplayed()
    }

    @Test
    fun showsTheErrorStubForOtherErrors() {
        // An ApiException caused by UnknownHostException gives the no-internet text.
        show(emptyList(), LoadState.Error(ApiException(cause = UnknownHostException())))

        compose.onNodeWithText("No internet connection. Check your network and try again.").assertIsDisplayed()
        // The error stub replaces the empty stub rather than showing with it.
        compose.onNodeWithText("Nothing found").assertDoesNotExist()
    }
}
