/*
 * Pins how API failures turn into text for the user. getApiExceptionTitle maps a server error code
 * to a title string, and ApiException.getLocalizedMessage maps the kind of cause to a message.
 * Each table is walked with its code or cause passed as the assertion message, so a failing row
 * names itself.
 */
package ua.com.wl.dlp.domain.exceptions.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.stream.MalformedJsonException
import io.uployal.espressocentral.R
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import ua.com.wl.dlp.domain.exceptions.api.booking.BookingException

@RunWith(RobolectricTestRunner::class)
class ApiExceptionTextsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * An HttpException with the given status and an empty JSON body; only the status differs
     * between the rows that use it.
     */
    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, ResponseBody.create(null, "{}")))

    @Test
    fun titleFollowsTheServerCodeAndFallsBackToApiError() {
        // Several codes share one title: both SMS codes give SMS_DELIVERY_FAILURE, and
        // CONSUMER_INVALID_CREDENTIAL and WRONG_PASSWORD give REGISTRATION_REQUEST_ERROR. An
        // unknown code or null falls back to API_ERROR.
        mapOf(
            "SMS_DELIVERY_FAILURE" to R.string.SMS_DELIVERY_FAILURE,
            "SMS_SERVICE_UNAVAILABLE" to R.string.SMS_DELIVERY_FAILURE,
            "MOBILE_PHONE_INVALID" to R.string.MOBILE_PHONE_INVALID,
            "CONSUMER_INVALID_CREDENTIAL" to R.string.REGISTRATION_REQUEST_ERROR,
            "WRONG_PASSWORD" to R.string.REGISTRATION_REQUEST_ERROR,
            "CODE_RETRIEVE_LIMIT_EXCEEDED" to R.string.CODE_RETRIEVE_LIMIT_EXCEEDED_TITLE,
            "MOBILE_PHONE_REGISTERED" to R.string.MOBILE_PHONE_REGISTERED,
            "NOT_ALLOWED_COUNTRY" to R.string.COUNTRY_OF_IP_NOT_ALLOWED_TITLE,
            "IP_HAS_BLOCKED" to R.string.IP_HAS_BLOCKED,
            "SOMETHING_NEW" to R.string.API_ERROR,
            null to R.string.API_ERROR,
        ).forEach { (code, title) ->
            assertEquals(code, context.getString(title), getApiExceptionTitle(context, code))
        }
    }

    @Test
    fun messageFollowsTheKindOfFailure() {
        // An SSL handshake failure, malformed JSON, an unknown host and a refused connection each
        // have their own text. An HTTP 502 gives SERVER_ERROR, while a 404 and a null cause fall
        // back to dlp_error_runtime.
        mapOf(
            SSLHandshakeException("bad certificate") to R.string.dlp_error_network_ssl,
            MalformedJsonException("<html>") to R.string.JSON_COUND_NOT_BE_PARCED,
            UnknownHostException("no network") to R.string.NETWORK_ERROR,
            ConnectException("refused") to R.string.REMOTE_SERVER_UNREACHABLE,
            httpError(502) to R.string.SERVER_ERROR,
            httpError(404) to R.string.dlp_error_runtime,
            null to R.string.dlp_error_runtime,
        ).forEach { (cause, text) ->
            assertEquals(cause.toString(), context.getString(text), ApiException("CODE", cause).getLocalizedMessage(context))
        }
        // A booking's failure has its own text for a 400, and the kind of failure's for any other.
        assertEquals(context.getString(R.string.dlp_error_booking_400), BookingException(null, httpError(400)).getLocalizedMessage(context))
        assertEquals(context.getString(R.string.NETWORK_ERROR), BookingException(null, UnknownHostException("no network")).getLocalizedMessage(context))
    }
}
