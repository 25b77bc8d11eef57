/*
 * Keeps the listener set for every monitor. Platform monitoring is started when the set gains its
 * first listener and stopped when it becomes empty.
 */
package app.network.base

import android.os.Handler
import android.os.Looper

abstract class NetworkMonitorBase: NetworkMonitor {
    val mainHandler = Handler(Looper.getMainLooper())
    val listeners = mutableSetOf<NetworkMonitor.Listener>()

    override fun removeListener(listener: NetworkMonitor.Listener) {
        listeners.remove(listener)
        updateRegistration()
    }
    override fun addListener(listener: NetworkMonitor.Listener) {
        listeners.add(listener)
        updateRegistration()
    }

    var listening = false
    /**
     * The listening flag prevents starting or stopping twice. Because listeners is a set, adding
     * the same listener twice keeps one entry, so a single removal stops monitoring.
     */
    fun updateRegistration() {
        if (!listening && listeners.isNotEmpty()) {
            startMonitoring()
            listening = true
        } else if (listening && listeners.isEmpty()) {
            stopMonitoring()
            listening = false
        }
    }

    abstract fun startMonitoring()
    abstract fun stopMonitoring()
}
