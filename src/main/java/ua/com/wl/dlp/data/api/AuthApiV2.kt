/*
 * Declares the auth endpoints as Retrofit suspend functions, each answering a Response. An error
 * HTTP status therefore comes back as a Response rather than as an exception, while a network
 * failure still throws. auth tells whether a phone is registered and which AuthWayEnum way it
 * takes. signUp and signIn trade the SMS code for a TokensResponse pair, and refreshToken renews
 * that pair.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ua.com.wl.dlp.data.api.requests.auth.AuthRequest
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.requests.auth.DeleteProfileRequest
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.api.requests.auth.TokenRequest
import ua.com.wl.dlp.data.api.responses.BaseResponse
import ua.com.wl.dlp.data.api.responses.auth.AuthResponse
import ua.com.wl.dlp.data.api.responses.auth.TokensResponse

/**
 * The server's auth endpoints. The calls marked "signed in" need the session's access token,
 * which the client sends with every request once one is stored.
 */
interface AuthApiV2 {

    @POST("api/v2/auth/")
    suspend fun auth(@Body request: AuthRequest): Response<BaseResponse<AuthResponse>>

    /**
     * The data is typed Any, so Gson leaves it as whatever JSON shape arrives: a map, a list, a
     * string or a number.
     */
    @POST("api/v2/auth/sms-code/")
    suspend fun requestSmsCode(@Body request: SmsCodeRequest): Response<BaseResponse<Any>>

    @POST("api/v2/auth/sign-up/")
    suspend fun signUp(@Body request: SignUpRequest): Response<BaseResponse<TokensResponse>>

    @POST("api/v2/auth/sign-in/")
    suspend fun signIn(@Body request: SignInRequest): Response<BaseResponse<TokensResponse>>

    @POST("api/v2/auth/cards-status/")
    suspend fun cardsStatus(@Body request: CardsStatusRequest): Response<BaseResponse<Any>>

    /**
     * Sends the stored refresh token and answers with a new token pair.
     */
    @POST("api/v2/auth/token/refresh/")
    suspend fun refreshToken(@Body request: TokenRequest): Response<BaseResponse<TokensResponse>>

    @POST("api/v2/auth/token/verify/")
    suspend fun verification(@Body request: TokenRequest): Response<BaseResponse<TokensResponse>>

    /** Signed in. */
    @POST("api/v2/auth/sign-out/")
    suspend fun signOut(): Response<BaseResponse<Any>>

    /** Signed in: sends a code by SMS that confirms the deletion of the profile. */
    @POST("api/v2/auth/profile/delete-code/")
    suspend fun sendValidationCode(): Response<BaseResponse<Any>>

    /** Signed in. */
    @POST("api/v2/auth/profile/delete/")
    suspend fun deleteProfile(@Body request: DeleteProfileRequest): Response<BaseResponse<Any>>
}
