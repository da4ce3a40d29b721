/*
 * Records shown warnings under the shop id as a text key.
 */
package ua.com.wl.dlp.data.store.proto

import android.content.Context

/** The shops whose closed-schedule warning has been shown: each shop warns once. */
class WarnScheduleDataStore(context: Context) {

    private val preferences = context.getSharedPreferences("warn_schedule", Context.MODE_PRIVATE)

    /**
     * An unknown shop reads false, so it warns.
     */
    fun shouldWarn(shopId: Int) = !preferences.getBoolean(shopId.toString(), false)

    fun markShown(shopId: Int) = preferences.edit().putBoolean(shopId.toString(), true).apply()
}
