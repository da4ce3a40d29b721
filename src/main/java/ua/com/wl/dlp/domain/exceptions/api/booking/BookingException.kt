package ua.com.wl.dlp.domain.exceptions.api.booking

import android.content.Context
import io.uployal.espressocentral.R
import retrofit2.HttpException
import ua.com.wl.dlp.domain.exceptions.api.ApiException

class BookingException(
    message: String?,
    cause: Throwable?,
) : ApiException(message = message, cause = cause) {

    /**
     * Only an HTTP status 400 gets a booking-specific text; other codes and other causes (no
     * network, a body that does not parse, none) use ApiException's mapping.
     */
    override fun getLocalizedMessage(context: Context): String =
        when ((cause as? HttpException)?.code()) {
            400 -> context.getString(R.string.dlp_error_booking_400)
            else -> super.getLocalizedMessage(context)
        }
}
