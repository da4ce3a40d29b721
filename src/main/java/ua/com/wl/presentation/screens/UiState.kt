/*
 * Holds the generic screen states that view models emit; the Nothing-typed singletons fit any
 * UiState<T> through its out variance, so one NONE, IDLE or Loading object serves every screen.
 */
package ua.com.wl.presentation.screens

import android.content.Context
import io.uployal.espressocentral.R
import ua.com.wl.dlp.domain.exceptions.CoreException

/**
 * The state a screen's view model shows: NONE before anything happened, Loading while work runs,
 * Success with the work's data or Failure with its error, IDLE once the work is over.
 */
abstract class UiState<out T> {

    object NONE : UiState<Nothing>()

    object IDLE : UiState<Nothing>()

    object Loading : UiState<Nothing>()

    class Success<out T>(val data: T) : UiState<T>()

    /**
     * throwable may be null, and message then falls back to the generic runtime text.
     */
    class Failure(val throwable: Throwable?) : UiState<Nothing>() {

        /** The text of the error for the user; the generic text for other failures. */
        fun message(context: Context): String =
            (throwable as? CoreException)?.getLocalizedMessage(context)
                ?: context.getString(R.string.dlp_error_runtime)
    }

    /**
     * True only for the Loading object; every other state, IDLE included, reads false.
     */
    val isLoading: Boolean
        get() = this is Loading
}
