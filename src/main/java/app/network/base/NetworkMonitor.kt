/*
 * Defines the connectivity monitor contract: a sealed State that is Disconnected or one of two
 * Connected variants, a current-state query, and listener registration.
 */
package app.network.base

import android.net.NetworkCapabilities
import android.net.NetworkInfo

interface NetworkMonitor {
    sealed class State {
        object Disconnected : State()
        /**
         * isConnected is fixed when the object is built, so a Connected state may still report
         * false. For Legacy it comes from isConnectedOrConnecting, and for WithCapabilities from
         * the internet capability.
         */
        sealed class Connected(
            val isConnected: Boolean
        ) : State() {
            data class Legacy(val networkInfo: NetworkInfo) :
                Connected(networkInfo.isConnectedOrConnecting) {
                override fun toString() = "ConnectedLegacy(networkInfo=$networkInfo)"
            }
            data class WithCapabilities(val capabilities: NetworkCapabilities) :
                Connected(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                override fun toString() = "Connected(capabilities=$capabilities)"
            }
        }
    }

    fun currentState(): State

    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)

    interface Listener

    companion object {
        const val INITIAL_STATE = 0
    }
}
