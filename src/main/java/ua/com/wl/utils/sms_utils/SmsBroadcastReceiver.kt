/*
 * Receives SMS Retriever broadcasts and forwards the consent intent to the assigned listener only
 * when the retrieval status is SUCCESS; other status codes, such as a timeout, are ignored.
 */
package ua.com.wl.utils.sms_utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * Must be set before a broadcast arrives; while it is null, successful results are dropped.
     */
    var listener: SmsBroadcastReceiverListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") {
            val extras: Bundle? = intent.extras
            // The cast throws if the extras or the status entry is missing.
            val smsRetrieverStatus: Status =
                extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as Status

            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent
                    val consentIntent: Intent? =
                        extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                    listener?.onConsentIntent(consentIntent)
                }
            }
        }
    }
}
