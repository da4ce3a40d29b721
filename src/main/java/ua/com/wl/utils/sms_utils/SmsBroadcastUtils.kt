/*
 * Helpers for the SMS user-consent flow: register the receiver, start the retriever, then pull the
 * numeric code from the message.
 */
package ua.com.wl.utils.sms_utils

import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.regex.Pattern

fun FragmentActivity.startSmsRetriever() {
    // A null sender means messages from any sender are accepted.
    SmsRetriever.getClient(this).startSmsUserConsent(null)
}

fun extractCode(callback: (String) -> Unit, message: String?) {
    // Only the last 12 characters are searched, and the first digit run wins: "Your code is 4821"
    // becomes "code is 4821", yielding 4821. A null message makes the cast throw.
    val messageEnd = message?.takeLast(12)
    val matcher = Pattern.compile("\\d+").matcher(messageEnd as CharSequence)
    if (matcher.find()) matcher.group(0)?.let(callback)
}

fun View.registerBroadcastReceiver(
    activity: FragmentActivity,
    receiver: SmsBroadcastReceiver?,
    callback: (Intent?) -> Unit
) {
    val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
    receiver?.listener = ConsentIntentListener(activity, this, callback)
    ContextCompat.registerReceiver(activity, receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
}
