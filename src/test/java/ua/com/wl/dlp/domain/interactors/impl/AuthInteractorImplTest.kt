/*
 * Drives AuthInteractorImpl end to end through the app's HTTP client and stores. It covers the
 * phone lookup that chooses between sign-in and sign-up, a sign-in that fails on a wrong SMS code,
 * and a sign-out that clears every persisted store and leaves the used token refused.
 */
package ua.com.wl.dlp.domain.interactors.impl

import io.uployal.espressocentral.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.AppRule
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.api.requests.auth.authRequest
import ua.com.wl.dlp.data.api.responses.auth.AuthResponse
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum
import ua.com.wl.dlp.data.db.schemes.Cart
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle

// Through the app's own AuthInteractorImpl, API client and stores (LoyaltyApp), against the stub
// server, which the app's DLP_API_URL setting points at. Room refuses the main thread, where
// Robolectric runs tests, so the calls run on Dispatchers.IO.
@RunWith(RobolectricTestRunner::class)
class AuthInteractorImplTest {

    /**
     * AppRule supplies the app and the server for each test; the getters below read the rule on
     * each use.
     */
    @get:Rule
    val rule = AppRule()
    private val app get() = rule.app
    private val server get() = rule.server
    private val auth get() = app.authInteractor

    /**
     * Requests an SMS for the phone, which must succeed, and returns the code the rule reports as
     * last sent, so a test signs in with a real code.
     */
    private fun signInCode(phone: String) = runBlocking(Dispatchers.IO) {
        assertEquals(Result.Success(true), auth.requestSmsCode(SmsCodeRequest(phone)))
        rule.lastCode()
    }

    @Test
    fun aRegisteredPhoneGoesToSignInWithItsAuthWayAndAnotherToSignUp() = runBlocking(Dispatchers.IO) {
        // Builds the request with the authRequest builder, with the phone marked valid.
        suspend fun check(phone: String) = auth.authentication(authRequest { this.phone = phone; isValidPhone = true })
        // The first phone is registered and answers with its own auth way; the second is not, so
        // it goes to sign-up with ALWAYS_SEND_SMS.
        assertEquals(Result.Success(AuthResponse(true, AuthWayEnum.BINDING_BY_LOYALTY_CARD)), check("+380 (50) 111-22-33"))
        assertEquals(Result.Success(AuthResponse(false, AuthWayEnum.ALWAYS_SEND_SMS)), check("+380 (63) 000-00-01"))
    }

    @Test
    fun aWrongCodeFailsWithTheTitleOfItsErrorCode() {
        val code = signInCode("+380671234567")
        // Shifts each digit by one modulo 10, for example "482916" to "593027", so the code keeps
        // its length but is wrong at every position.
        val wrong = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        val result = runBlocking(Dispatchers.IO) { auth.signIn(SignInRequest("+380671234567", wrong), "device-1") }
        assertEquals(app.getString(R.string.REGISTRATION_REQUEST_ERROR),
            getApiExceptionTitle(app, (result as Result.Failure).error.message))
        // A failed sign-in saves no token.
        assertNull(app.authDataStore.accessToken())
    }

    @Test
    fun signOutEndsTheSessionAndWipesTheFourStores() = runBlocking(Dispatchers.IO) {
        // getOrNull gives null if sign-in failed, and the next assertion then compares null
        // against the store.
        val tokens = auth.signIn(SignInRequest("+380671234567", signInCode("+380671234567")), "device-1").getOrNull()
        assertEquals(tokens?.accessToken, app.authDataStore.accessToken())
        // The business, paging-key and cart stores are filled, so the sign-out's wipe shows in
        // each of them.
        app.businessDataStore.save(BusinessInfoPrefs(couponsEnabled = true))
        app.pagingKeysDataStore.saveKey("offers", 2)
        app.database.cartDao().upsertCart(Cart(7, 1, ""))

        // The sign-out is made with the stored token, which the server accepts only once.
        assertEquals(Result.Success(true), auth.signOut(false))
        assertNull(app.authDataStore.accessToken())
        assertNull(app.businessDataStore.observeBusinessData().first())
        assertNull(app.pagingKeysDataStore.key("offers"))
        assertNull(app.database.cartDao().getCart(7))
        // The old tokens are put back, so the second sign-out sends the already-used token, and
        // the server's error code becomes the failure's message.
        app.authDataStore.saveTokens(tokens)
        assertEquals("NOT_AUTHENTICATED", (auth.signOut(false) as Result.Failure).error.message)
    }
}
