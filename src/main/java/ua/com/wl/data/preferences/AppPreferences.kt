package ua.com.wl.data.preferences

import android.content.Context

/** Flags the app keeps on the device between runs. */
class AppPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    var isLoggedIn: Boolean
        get() = preferences.getBoolean("is_logged_in", false)
        set(value) = preferences.edit().putBoolean("is_logged_in", value).apply()

    /** True until the notification-permission prompt has been recorded as shown. */
    val showNotificationPermissionDialog: Boolean
        get() = !preferences.getBoolean("show_notification_permission", false)

    /** Records that what [key] names has happened. */
    fun set(key: String) {
        preferences.edit().putBoolean(key, true).apply()
    }
}
