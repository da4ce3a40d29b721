/*
 * Turns an API failure's cause into user-facing text. getApiErrorType classifies the cause, and
 * each recognised type picks its own string resource.
 */
package ua.com.wl.dlp.domain.exceptions.api

import android.content.Context
import io.uployal.espressocentral.R
import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException
import ua.com.wl.dlp.utils.getApiErrorType

open class ApiException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null,
) : CoreRuntimeException(message = message, cause = cause) {

    override fun getLocalizedMessage(context: Context): String =
        when (getApiErrorType(cause)) {
            ApiErrorType.SSL_CERTIFICATE -> context.getString(R.string.dlp_error_network_ssl)
            ApiErrorType.RESPONSE_PARSING -> context.getString(R.string.JSON_COUND_NOT_BE_PARCED)
            ApiErrorType.NETWORK_CONNECTION -> context.getString(R.string.NETWORK_ERROR)
            ApiErrorType.SERVER_UNREACHABLE -> context.getString(R.string.REMOTE_SERVER_UNREACHABLE)
            ApiErrorType.INTERNAL_SERVER_ERROR -> context.getString(R.string.SERVER_ERROR)
            else -> super.getLocalizedMessage(context)
        }
}
