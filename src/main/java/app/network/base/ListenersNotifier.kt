package app.network.base

/**
 * Posted through owner.mainHandler, so it iterates listeners on the main thread.
 */
class ListenersNotifier(val owner: NetworkMonitorBase): Runnable {
    override fun run() {
        // Listener declares no callback, so each listener is only visited.
        for (listener in owner.listeners) {
        }
    }

}
