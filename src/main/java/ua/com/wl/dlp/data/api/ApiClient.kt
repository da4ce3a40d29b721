/*
 * Wraps one Retrofit instance and its OkHttp client. Every API made with create shares that client
 * and its token interceptor.
 */
package ua.com.wl.dlp.data.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.com.wl.dlp.data.store.AuthDataStore

/**
 * The app's HTTP client: Retrofit with Gson on [baseUrl], each request carrying the stored access
 * token as "Authorization: Bearer …" once one is stored. [create] makes a Retrofit interface's
 * implementation.
 */
class ApiClient(baseUrl: String, authDataStore: AuthDataStore) {

    /**
     * Retrofit needs baseUrl to end with "/", and the endpoints' relative paths, such as
     * "api/v2/auth/", are resolved against it.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // The token is read again for every request, so a token stored after sign-in
                // applies at once. With no token stored, the request goes without an Authorization
                // header.
                authDataStore.accessToken()?.let { request.header("Authorization", "Bearer $it") }
                chain.proceed(request.build())
            }.build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /**
     * create<AuthApiV2>() is the same as create(AuthApiV2::class.java).
     */
    inline fun <reified T> create(): T = create(T::class.java)
}
