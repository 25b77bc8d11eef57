/*
 * Reports connectivity on older platforms through activeNetworkInfo and the CONNECTIVITY_ACTION
 * broadcast. NetworkMonitorBase calls startMonitoring and stopMonitoring as listeners are added
 * and removed, which registers and unregisters the single receiver field. Each broadcast is
 * answered by posting a ListenersNotifier for this monitor to the main thread.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.network.base.ListenersNotifier
import app.network.base.NetworkMonitor
import app.network.base.NetworkMonitorBase

class LegacyNetworkMonitor(
    val context: Context,
    val connectivityManager: ConnectivityManager,
) : NetworkMonitorBase() {
    val receiver = ConnectivityReceiver()

    override fun currentState(): NetworkMonitor.State {
        return connectivityManager.activeNetworkInfo
            ?.let { NetworkMonitor.State.Connected.Legacy(it) }
            ?: NetworkMonitor.State.Disconnected
    }

    override fun startMonitoring() {
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
    override fun stopMonitoring() {
        context.unregisterReceiver(receiver)
    }

    inner class ConnectivityReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            val intentNetworkInfo = intent.getParcelableExtra<NetworkInfo>("networkInfo")

            // The active network wins if it is connected or connecting. If it is not, but the
            // intent's info disagrees with it on that flag, the intent's info is used instead.
            // Example: active disconnected while the intent says connecting gives Legacy(intent
            // info), with isConnected true. Otherwise whichever info exists is wrapped, active
            // first, and Disconnected only when both are null.
            val state = if (activeNetworkInfo?.isConnectedOrConnecting == true) {
                NetworkMonitor.State.Connected.Legacy(activeNetworkInfo)
            } else if (
                activeNetworkInfo != null && intentNetworkInfo != null &&
                activeNetworkInfo.isConnectedOrConnecting
                    != intentNetworkInfo.isConnectedOrConnecting
            ) {
                NetworkMonitor.State.Connected.Legacy(intentNetworkInfo)
            } else (activeNetworkInfo ?: intentNetworkInfo)
                ?.let { NetworkMonitor.State.Connected.Legacy(it) }
                ?: NetworkMonitor.State.Disconnected

            mainHandler.post(ListenersNotifier(this@LegacyNetworkMonitor))
        }
    }
}
