package ua.com.wl.dlp.utils

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.HttpException
import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType

/**
 * The kind of an API call's failure, read from its cause: no name lookup means no network, a
 * refused or timed-out connection an unreachable server, a 5xx answer a server error. Null for
 * any other cause.
 */
fun getApiErrorType(cause: Throwable?): ApiErrorType? = when (cause) {
    is SSLException -> ApiErrorType.SSL_CERTIFICATE
    is JsonParseException, is MalformedJsonException -> ApiErrorType.RESPONSE_PARSING
    is UnknownHostException -> ApiErrorType.NETWORK_CONNECTION
    is ConnectException, is NoRouteToHostException, is SocketTimeoutException -> ApiErrorType.SERVER_UNREACHABLE
    is HttpException -> if (cause.code() >= 500) ApiErrorType.INTERNAL_SERVER_ERROR else null
    else -> null
}
