/*
 * Checks that BearerTokenInterceptor reads the access token from a SharedPreferencesStore and adds
 * it as a Bearer Authorization header to a request sent to a local MockWebServer.
 */
package app.interceptor

import android.app.Application
import androidx.preference.PreferenceManager
import app.panic.storage.SharedPreferencesStore
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BearerTokenInterceptorTest {
    /**
     * Port 0 on the loopback address lets the system pick any free port.
     */
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun stop() = server.shutdown()

    @Test
    fun sendsTheStoredToken() {
        val store = SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
        store.setAccessToken("token-1")
        server.enqueue(MockResponse())
        val client = OkHttpClient.Builder().addInterceptor(BearerTokenInterceptor(store)).build()

        // Closing the response releases the connection before the recorded request is read.
        client.newCall(Request.Builder().url(server.url("/address")).build()).execute().close()

        // takeRequest returns the request exactly as the server received it, header included.
        assertEquals("Bearer token-1", server.takeRequest().getHeader("Authorization"))
    }
}
