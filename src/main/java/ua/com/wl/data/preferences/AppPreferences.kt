/*
 * Combines a session check with boolean flags kept in a private SharedPreferences file. A flag
 * starts false and set(key) only ever turns it true, so each flag records a one-time event.
 */
package ua.com.wl.data.preferences

import android.content.Context
import ua.com.wl.data.session.SessionManager

/** Flags the app keeps on the device between runs. */
class AppPreferences(context: Context, private val sessionManager: SessionManager) {

    private val preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    /** A consumer is signed in: the sign-in or sign-up left its session. */
    val isLoggedIn: Boolean
        get() = sessionManager.isSessionActive()

    /** True until the notification-permission prompt has been recorded as shown. */
    val showNotificationPermissionDialog: Boolean
        get() = !preferences.getBoolean("show_notification_permission", false)

    /** Records that what [key] names has happened. */
    fun set(key: String) {
        // apply updates memory at once and disk in the background, so
        // set("show_notification_permission") makes showNotificationPermissionDialog false
        // immediately.
        preferences.edit().putBoolean(key, true).apply()
    }
}
