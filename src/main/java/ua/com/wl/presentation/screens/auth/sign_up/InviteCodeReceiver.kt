/*
 * Opens one connection to the install referrer service per call and passes the referrer's
 * invite_code parameter to a callback.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.content.Context
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Reads the invite code that the store's install referrer carries ("invite_code=…" among the
 * referrer's parameters), through the Play Install Referrer library.
 */
class InviteCodeReceiver(private val context: Context) {

    /** Hands the code to [callback] once the store tells it; nothing when there is none. */
    fun receiveInviteCodeFromPlayMarket(callback: (String) -> Unit) {
        val client = InstallReferrerClient.newBuilder(context).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    // Reading the referrer can throw; a failure counts as no referrer.
                    runCatching { client.installReferrer.installReferrer }.getOrNull()
                } else null
                // The connection is closed after this one read, whether it succeeded or not.
                client.endConnection()
                // Prefixing "?" lets Uri parse the referrer as a query:
                // "utm_source=a&invite_code=X1" gives "X1"; a missing or blank parameter calls
                // nothing.
                referrer?.let { Uri.parse("?$it").getQueryParameter("invite_code") }?.takeIf { it.isNotBlank() }?.let(callback)
            }

            // A lost connection is not retried.
            override fun onInstallReferrerServiceDisconnected() = Unit
        })
    }
}
