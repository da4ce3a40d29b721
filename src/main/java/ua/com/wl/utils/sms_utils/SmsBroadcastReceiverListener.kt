/*
 * Callback contract for receiving the SMS user-consent intent, which may be null.
 */
package ua.com.wl.utils.sms_utils

import android.content.Intent

interface SmsBroadcastReceiverListener {
    fun onConsentIntent(intent: Intent?)
}
