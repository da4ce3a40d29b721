/*
 * Handles an SMS consent intent by hiding the soft keyboard for the given view's window, then
 * passing the intent, possibly null, to the callback.
 */
package ua.com.wl.utils.sms_utils

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

class ConsentIntentListener(
    private val activity: FragmentActivity,
    private val view: View,
    private val callback: (Intent?) -> Unit
) : SmsBroadcastReceiverListener {

    override fun onConsentIntent(intent: Intent?) {
        val inputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard regardless of how it was shown.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        callback.invoke(intent)
    }
}
