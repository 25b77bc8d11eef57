/*
 * Checks that LogoutAuthenticator, on a 401 reply, clears the stored token and user but keeps the
 * terms flag, then starts SplashActivity. The test fills a real preference store first and reads
 * the started activity back from the Robolectric shadow of the application.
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zalrivex.client.models.User
import zalrivex.client.screens.splash.SplashActivity
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutAuthenticatorTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun stop() = server.shutdown()

    @Test
    fun anUnauthorizedReplyClearsTheSessionAndOpensTheSplashScreen() {
        val app = RuntimeEnvironment.getApplication()
        val store = SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app))
        store.setAccessToken("expired")
        store.setUser(User(firstName = "Ana"))
        store.setTermsAccepted(true)
        // Only one response is queued, so a retry by the authenticator would find no reply.
        server.enqueue(MockResponse().setResponseCode(401))
        val client = OkHttpClient.Builder().authenticator(LogoutAuthenticator(store, app)).build()

        val response = client.newCall(Request.Builder().url(server.url("/me")).build()).execute()

        // The caller still receives the 401, so no retried request succeeded.
        assertEquals(401, response.code)
        assertNull(store.getAccessToken())
        assertNull(store.getUser())
        // The accepted terms survive the logout, so the user is not shown them again.
        assertTrue(store.isTermsAccepted())
        // nextStartedActivity reports the intent the authenticator used to open the splash screen.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
