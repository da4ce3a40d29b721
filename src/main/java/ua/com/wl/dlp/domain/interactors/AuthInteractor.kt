/*
 * Declares the auth operations the app runs against the server, each suspending and returning a
 * Result. They cover the phone lookup, sign-up and sign-in that store tokens, sign-out, token
 * refresh and verification, the SMS and delete-profile codes, profile deletion and the card status
 * check.
 */
package ua.com.wl.dlp.domain.interactors

import ua.com.wl.dlp.data.api.requests.auth.AuthRequest
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.api.responses.auth.AuthResponse
import ua.com.wl.dlp.data.api.responses.auth.TokensResponse
import ua.com.wl.dlp.domain.Result

/**
 * The auth steps against the server. A Boolean result is the server's "ok"; a failure carries an
 * AuthException whose message is the server's error code.
 */
interface AuthInteractor {

    /** Whether the phone is registered, and its auth way. */
    suspend fun authentication(request: AuthRequest): Result<AuthResponse?>

    /** Signs up and stores the session's tokens and [deviceId]. */
    suspend fun signUp(request: SignUpRequest, deviceId: String): Result<TokensResponse?>

    /** Signs in and stores the session's tokens and [deviceId]. */
    suspend fun signIn(request: SignInRequest, deviceId: String): Result<TokensResponse?>

    /** Wipes the local data when the server confirms, or when [force] is set. */
    suspend fun signOut(force: Boolean): Result<Boolean>

    suspend fun refreshToken(): Result<TokensResponse?>

    suspend fun verification(): Result<TokensResponse?>

    /** Deletes the profile with the code sent by [sendDeleteProfileCode], and wipes the local data. */
    suspend fun deleteProfile(code: String): Result<Boolean>

    /**
     * Takes an SmsCodeRequest and reports only whether the server answered ok.
     */
    suspend fun requestSmsCode(request: SmsCodeRequest): Result<Boolean>

    suspend fun sendDeleteProfileCode(): Result<Boolean>

    /**
     * Takes a CardsStatusRequest and reports only whether the server answered ok.
     */
    suspend fun cardsStatus(request: CardsStatusRequest): Result<Boolean>
}
