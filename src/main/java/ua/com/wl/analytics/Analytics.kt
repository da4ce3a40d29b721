/*
 * Logs cart events at info level under the Analytics tag, one line per event with the item's id
 * and name; nothing is sent anywhere.
 */
package ua.com.wl.analytics

import android.util.Log

/**
 * A plain stand-in for the analytics service, which is not part of this app: it writes each event
 * to the log instead of sending it.
 */
class Analytics {

    fun logAddToCart(id: Int, name: String) {
        Log.i(TAG, "add_to_cart id=$id name=$name")
    }

    fun logRemoveFromCart(id: Int, name: String) {
        Log.i(TAG, "remove_from_cart id=$id name=$name")
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
