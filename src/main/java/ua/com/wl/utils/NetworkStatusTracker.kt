/*
 * Exposes internet connectivity as a cold Flow of Booleans. Each collector registers its own
 * ConnectivityManager callback when collection starts and unregisters it when collection stops, so
 * nothing is emitted until the flow is collected.
 */
package ua.com.wl.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NetworkStatusTracker(context: Context) {

    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A network matches if it has internet capability and any one of the listed transports;
     * multiple transport types are alternatives, not all required.
     */
    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .build()

    /**
     * Emits true when any matching network appears and false when one is lost;
     * distinctUntilChanged drops repeats, so a second network coming up while one is live yields
     * no new value.
     */
    val isAvailable: Flow<Boolean> = callbackFlow {
        val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }

            override fun onUnavailable() {
                trySend(false)
            }
        }
        connectivityManager.registerNetworkCallback(networkRequest, networkStatusCallback)
        // Suspends until the collector cancels, then unregisters the callback so it does not
        // outlive the collection.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkStatusCallback)
        }
    }.distinctUntilChanged()

}
