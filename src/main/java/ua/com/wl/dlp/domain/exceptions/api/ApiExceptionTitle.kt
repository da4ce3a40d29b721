/*
 * Maps a server error code string to a localized title for a failure dialog or message.
 */
package ua.com.wl.dlp.domain.exceptions.api

import android.content.Context
import io.uployal.espressocentral.R

/**
 * Several codes share a title: SMS_SERVICE_UNAVAILABLE reuses the SMS delivery text, and
 * CONSUMER_INVALID_CREDENTIAL and WRONG_PASSWORD both give the registration error. A null or
 * unknown code gets the generic API error title.
 */
fun getApiExceptionTitle(context: Context, errorCode: String?) = context.getString(
    when (errorCode) {
        "SMS_DELIVERY_FAILURE" -> R.string.SMS_DELIVERY_FAILURE
        "MOBILE_PHONE_INVALID" -> R.string.MOBILE_PHONE_INVALID
        "SMS_SERVICE_UNAVAILABLE" -> R.string.SMS_DELIVERY_FAILURE
        "CONSUMER_INVALID_CREDENTIAL" -> R.string.REGISTRATION_REQUEST_ERROR
        "WRONG_PASSWORD" -> R.string.REGISTRATION_REQUEST_ERROR
        "CODE_RETRIEVE_LIMIT_EXCEEDED" -> R.string.CODE_RETRIEVE_LIMIT_EXCEEDED_TITLE
        "MOBILE_PHONE_REGISTERED" -> R.string.MOBILE_PHONE_REGISTERED
        "NOT_ALLOWED_COUNTRY" -> R.string.COUNTRY_OF_IP_NOT_ALLOWED_TITLE
        "IP_HAS_BLOCKED" -> R.string.IP_HAS_BLOCKED
        else -> R.string.API_ERROR
    }
)
