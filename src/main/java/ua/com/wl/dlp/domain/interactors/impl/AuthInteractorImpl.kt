/*
 * Wraps each AuthApiV2 call in safeApiCall, which receives a lambda that builds an AuthException
 * from a message and cause. Each response is then mapped either to its data or to an ok flag.
 * Sign-up, sign-in, token refresh and verification hand the returned data to
 * authDataStore.saveTokens. Sign-up and sign-in also store the device id afterwards. Sign-out and
 * profile deletion wipe the Room database and all three data stores.
 */
package ua.com.wl.dlp.domain.interactors.impl

import kotlinx.coroutines.flow.FlowCollector
import ua.com.wl.dlp.data.api.AuthApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.requests.auth.AuthRequest
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.requests.auth.DeleteProfileRequest
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.api.requests.auth.TokenRequest
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.events.AuthEvents
import ua.com.wl.dlp.domain.interactors.events.publisher.BufferedBroadcastPublisher
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsPublisher

class AuthInteractorImpl(
    mapper: ErrorsMapper,
    private val api: AuthApiV2,
    private val database: UployalDatabase,
    private val authDataStore: AuthDataStore,
    private val businessDataStore: BusinessDataStore,
    private val pagingKeysDataStore: PagingKeysDataStore
) : UseCase(mapper), AuthInteractor, EventsPublisher<AuthEvents> {

    /**
     * getEvents and collect both read from this one buffered publisher.
     */
    private val publisher = BufferedBroadcastPublisher<AuthEvents>()

    override fun getEvents() = publisher.getEvents()

    override suspend fun collect(collector: FlowCollector<AuthEvents>) =
        publisher.collect(collector)

    /**
     * Unlike the sign-up, sign-in and token calls, nothing from this answer is stored locally; the
     * caller gets the data as is.
     */
    override suspend fun authentication(request: AuthRequest) =
        safeApiCall({
            api.auth(request)
        }) { message, cause ->
            AuthException(message, cause)
        }.map {
            // Only the data part of the response, the auth answer, is passed on; a missing body
            // gives null. Each isOk() call below maps a missing body to false.
            it?.data
        }

    override suspend fun signUp(
        request: SignUpRequest,
        deviceId: String
    ) = safeApiCall({
        api.signUp(request)
    }) { message, cause ->
        AuthException(message, cause)
    }.map {
        it?.data
    }.fallback {
        authDataStore.saveTokens(it)
    }.onSuccess {
        authDataStore.saveDeviceId(deviceId)
    }

    override suspend fun signIn(
        request: SignInRequest,
        deviceId: String
    ) = safeApiCall({
        api.signIn(request)
    }) { message, cause ->
        AuthException(message, cause)
    }.map {
        it?.data
    }.fallback {
        authDataStore.saveTokens(it)
    }.onSuccess {
        authDataStore.saveDeviceId(deviceId)
    }

    /**
     * The result is the server's ok flag, with a null response giving false.
     */
    override suspend fun signOut(force: Boolean) = safeApiCall({
        api.signOut()       // выйти из приложения
    }) { message, cause ->
        AuthException(message, cause)
    }.map {
        it?.isOk() ?: false
    }.onSuccess {
        // Either condition is enough to wipe local data. For example, with a result of false and
        // force set to true, everything is still cleared; with both false, nothing is touched.
        if (it || force) {
            // Database tables go first, then tokens, business data and paging keys, so no user
            // data is left on the device.
            database.clearAllTables()
            authDataStore.clear()
            businessDataStore.clear()
            pagingKeysDataStore.clear()
        }
    }

    // The request is built from the stored refresh token before the call is made
    override suspend fun refreshToken() =
        TokenRequest(authDataStore.refreshToken()).let { request ->
            safeApiCall({
                api.refreshToken(request)
            }) { message, cause ->
                AuthException(message, cause)
            }.map {
                it?.data
            }.fallback {
                authDataStore.saveTokens(it)
            }
        }

    /**
     * Sends the stored access token, where refreshToken sends the refresh token, and saves
     * whatever token data comes back.
     */
    override suspend fun verification() =
        TokenRequest(authDataStore.accessToken()).let { request ->
            safeApiCall({
                api.verification(request)
            }) { message, cause ->
                AuthException(message, cause)
            }.map {
                it?.data
            }.fallback {
                authDataStore.saveTokens(it)
            }
        }

    override suspend fun deleteProfile(code: String) = safeApiCall({
        api.deleteProfile(DeleteProfileRequest(code))
    }) { message, cause ->
        AuthException(message, cause)
    }.map {
        it?.isOk() ?: false
    }.onSuccess {
        // This wipe does not look at the mapped boolean. A false from isOk still clears
        // everything, which differs from signOut.
        database.clearAllTables()
        authDataStore.clear()
        businessDataStore.clear()
        pagingKeysDataStore.clear()
    }

    /**
     * True only when a response is present and its isOk reports true. No local state is changed.
     */
    override suspend fun requestSmsCode(request: SmsCodeRequest) = safeApiCall({
        api.requestSmsCode(request)
    }) { message, cause ->
        AuthException(message, cause)
    }.map {
        it?.isOk() ?: false
    }

    /**
     * Same mapping as requestSmsCode: a missing response or a not-ok answer both give false.
     */
    override suspend fun sendDeleteProfileCode() = safeApiCall({
        api.sendValidationCode()
    }) { message, cause ->
        AuthException(message, cause)
    }.map {
        it?.isOk() ?: false
    }

    /**
     * Only the ok flag of the response is kept; any other content of the answer is dropped.
     */
    override suspend fun cardsStatus(request: CardsStatusRequest) = safeApiCall({
        api.cardsStatus(request)
    }) { message, cause ->
        AuthException(message, cause)
    }.map {
        it?.isOk() ?: false
    }
}
