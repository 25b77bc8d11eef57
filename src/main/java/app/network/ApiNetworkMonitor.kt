/*
 * Reports connectivity on API 24 and later by reading the capabilities of the active network and
 * by registering a default-network callback. NetworkMonitorBase calls startMonitoring and
 * stopMonitoring as listeners come and go. Events from ConnectivityManager reach the main thread
 * by posting a ListenersNotifier for this monitor.
 */
package app.network

import android.annotation.TargetApi
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.network.base.ListenersNotifier
import app.network.base.NetworkMonitor
import app.network.base.NetworkMonitorBase

@TargetApi(24)
class ApiNetworkMonitor(val connectivityManager: ConnectivityManager): NetworkMonitorBase() {
    val callback = CapabilityCallback()

    /**
     * The result is Disconnected when there is no active network or no capabilities are returned
     * for it. Otherwise the capabilities are wrapped, and isConnected follows the internet
     * capability.
     */
    override fun currentState(): NetworkMonitor.State {
        val activeNetwork = connectivityManager.activeNetwork
        return connectivityManager
            .getNetworkCapabilities(activeNetwork)
            ?.let { NetworkMonitor.State.Connected.WithCapabilities(it) }
            ?: NetworkMonitor.State.Disconnected
    }

    /**
     * Register and unregister use the same callback field; any other instance would not be found
     * when unregistering.
     */
    override fun startMonitoring() { connectivityManager.registerDefaultNetworkCallback(callback) }
    override fun stopMonitoring() { connectivityManager.unregisterNetworkCallback(callback) }

    inner class CapabilityCallback: ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            val hasCapabilityNow =
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            mainHandler.post(ListenersNotifier(this@ApiNetworkMonitor))
        }
        override fun onLost(network: Network) {
            mainHandler.post(ListenersNotifier(this@ApiNetworkMonitor))
        }
    }
}
