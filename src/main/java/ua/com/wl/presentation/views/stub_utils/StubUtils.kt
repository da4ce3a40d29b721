/*
 * Chooses the stub picture and the text a screen shows in place of content that failed to load.
 * The picture depends on the error type read from the throwable's cause, and the text depends on
 * whether the throwable itself is a CoreException.
 */
package ua.com.wl.presentation.views.stub_utils

import android.content.Context
import androidx.annotation.DrawableRes

import io.uployal.espressocentral.R

import ua.com.wl.dlp.domain.exceptions.CoreException
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType
import ua.com.wl.dlp.utils.getApiErrorType

/**
 * The stub image for a failed load: no connection when the failure's cause is a network that
 * cannot reach the server, the error stub otherwise (a null throwable included).
 */
@get:DrawableRes
val Throwable?.stubImageRes: Int
    get() = when (getApiErrorType(this?.cause)) {
        // Only these two types, read from the cause and not from the throwable itself, give the
        // no-connection picture.
        ApiErrorType.NETWORK_CONNECTION, ApiErrorType.SERVER_UNREACHABLE -> R.drawable.ic_stub_no_connection
        else -> R.drawable.ic_stub_error
    }

/** The text under the stub: the app failure's own text, the generic runtime text for any other. */
fun Throwable?.stubMessage(context: Context): String =
    (this as? CoreException)?.getLocalizedMessage(context) ?: context.getString(R.string.dlp_error_runtime)
