/*
 * Derives the signed-in state from the token store alone and asks the store again on every call.
 */
package ua.com.wl.data.session

import ua.com.wl.dlp.data.store.AuthDataStore

/** Whether a consumer is signed in on this device: the sign-in or sign-up left its tokens. */
class SessionManager(private val authDataStore: AuthDataStore) {

    fun isSessionActive(): Boolean = authDataStore.accessToken() != null
}
