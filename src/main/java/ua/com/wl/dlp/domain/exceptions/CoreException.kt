/*
 * Defines the abstract base failure: it carries an optional message and cause and must produce a
 * user-facing text from a Context.
 */
package ua.com.wl.dlp.domain.exceptions

import android.content.Context

/**
 * Base of the app's failures; each kind gives the text the user is shown.
 */
abstract class CoreException(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause) {

    abstract fun getLocalizedMessage(context: Context): String
}
