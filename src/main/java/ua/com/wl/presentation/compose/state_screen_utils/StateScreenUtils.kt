/*
 * Supplies the full-screen loading placeholder for lists and pulls the first paging error out of
 * Paging's combined load states, so a screen can choose between its loading, error and content
 * views.
 */
package ua.com.wl.presentation.compose.state_screen_utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import io.uployal.espressocentral.R

/** The whole screen while a list loads: a progress wheel in its centre. */
@Composable
fun LoadingState() {
    // fillMaxSize with centred content puts the wheel in the middle of all the space the caller
    // gives, not only in the wheel's own bounds.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The brand colour resource tints the wheel in place of the theme's default progress
        // colour.
        CircularProgressIndicator(color = colorResource(id = R.color.color_branded))
    }
}

/** The error of the first failed load, refresh before append before prepend; null when none failed. */
val CombinedLoadStates.paginationError: Throwable?
    get() = listOf(refresh, append, prepend).filterIsInstance<LoadState.Error>().firstOrNull()?.error
