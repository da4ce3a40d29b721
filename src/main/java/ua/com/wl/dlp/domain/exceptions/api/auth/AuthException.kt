package ua.com.wl.dlp.domain.exceptions.api.auth

import ua.com.wl.dlp.domain.exceptions.api.ApiException

/** A failed auth call; its message is the server's error code. */
class AuthException(
    message: String?,
    cause: Throwable?,
) : ApiException(message = message, cause = cause)
