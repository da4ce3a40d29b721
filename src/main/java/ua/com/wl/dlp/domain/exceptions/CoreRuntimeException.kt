/*
 * Base runtime exception whose user-facing text ignores both message and cause: it is always the
 * generic runtime error string, resolved through the Context.
 */
package ua.com.wl.dlp.domain.exceptions

import android.content.Context
import io.uployal.espressocentral.R

open class CoreRuntimeException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null,
) : CoreException(message = message, cause = cause) {

    override fun getLocalizedMessage(context: Context): String =
        context.getString(R.string.dlp_error_runtime)
}
