/*
 * Checks that ApiNetworkMonitor shares one connectivity callback among its listeners. It registers
 * the callback when the first listener is added and unregisters it only when the last is removed,
 * as seen through the ConnectivityManager shadow.
 */
package app.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import app.network.base.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiNetworkMonitorTest {
    private val connectivity = RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Test
    fun registersWithItsFirstListenerOnlyAndUnregistersAfterItsLast() {
        val monitor = ApiNetworkMonitor(connectivity)
        val first = object : NetworkMonitor.Listener {}
        val second = object : NetworkMonitor.Listener {}

        monitor.addListener(first)
        monitor.addListener(second)
        // Two listeners still give exactly one registered callback, the monitor's own.
        assertEquals(setOf(monitor.callback), shadowOf(connectivity).networkCallbacks)

        monitor.removeListener(first)
        // The callback stays while one listener is left.
        assertEquals(1, shadowOf(connectivity).networkCallbacks.size)
        monitor.removeListener(second)
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
    }
}
