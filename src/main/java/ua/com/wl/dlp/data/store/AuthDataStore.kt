/*
 * Keeps the access token, refresh token and device id in the private "auth" SharedPreferences
 * file. Every write goes through apply, so readers in the same process see the new value at once
 * while the disk write happens in the background.
 */
package ua.com.wl.dlp.data.store

import android.content.Context
import ua.com.wl.dlp.data.api.responses.auth.TokensResponse

/** The session kept on the device: the tokens the server issued and the device id it was opened on. */
class AuthDataStore(context: Context) {

    private val preferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE)

    /** Keeps [tokens]; an answer without tokens (null) leaves the stored ones as they are. */
    fun saveTokens(tokens: TokensResponse?) {
        tokens ?: return
        // Both tokens go in one edit, so they are stored together.
        preferences.edit().putString(ACCESS_TOKEN, tokens.accessToken).putString(REFRESH_TOKEN, tokens.refreshToken).apply()
    }

    /**
     * Null until saveTokens has stored a token, and again after clear.
     */
    fun accessToken(): String? = preferences.getString(ACCESS_TOKEN, null)

    fun refreshToken(): String? = preferences.getString(REFRESH_TOKEN, null)

    fun saveDeviceId(id: String) = preferences.edit().putString("device_id", id).apply()

    /**
     * Removes the tokens and the device id together.
     */
    fun clear() = preferences.edit().clear().apply()

    /**
     * Key names in the file; changing them loses values saved under the old names.
     */
    private companion object {
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
    }
}
