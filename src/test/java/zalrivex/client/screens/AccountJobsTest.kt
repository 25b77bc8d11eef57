/*
 * Drives the account flows (start routing from SplashActivity, accepting terms, SMS-code sign-in
 * and asking for a new code) against a local ZalrivexBackend whose URL goes into AppUtils before
 * each test. When the app starts the next screen, Robolectric only records the intent, so
 * nextScreen polls for it and tests compare its class name. nextScreen and idleUntil alternate 50
 * ms of virtual looper time with 20 ms real sleeps until their condition holds or a wall-clock
 * limit passes, giving work finished on other threads time to post back. One test calls
 * StatusRouter and AccountPresenter directly with a recording AccountView.
 */
package zalrivex.client.screens

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.preference.PreferenceManager
import app.account.AccountInteractor
import app.account.AccountView
import app.api.ZalrivexApi
import app.panic.storage.SharedPreferencesStore
import app.account.StatusRouter
import app.account.AccountPresenter
import app.rx.consumers.AppUtils
import app.zalrivex.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import zalrivex.backend.ZalrivexBackend
import zalrivex.client.models.User
import zalrivex.client.screens.authorization.AuthorizationActivity
import zalrivex.client.screens.main.MainActivity
import zalrivex.client.screens.onboarding.OnboardingActivity
import zalrivex.client.screens.splash.SplashActivity
import zalrivex.client.screens.terms.TermsActivity
import zalrivex.client.views.PinEntryEditText
import java.time.Duration

/** Start routing, terms, SMS-code sign-in and new code (area-account J1-J4) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var backend: ZalrivexBackend
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before fun startBackend() {
        backend = ZalrivexBackend().start()
        AppUtils.serverUrl = backend.url
    }

    @After fun stopBackend() = backend.stop()

    /** Runs the main looper until the app starts an activity (or [seconds] pass); returns its intent. */
    private fun nextScreen(seconds: Long = 5): Intent? {
        // Wall-clock deadline; the default 5 seconds allows at most about 70 rounds of idling plus
        // sleep.
        val until = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // nextStartedActivity removes the intent it returns, so each started screen is seen
            // once.
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        // A null on timeout makes the caller's assertEquals fail against the expected class name.
        return null
    }

    /**
     * Unlike nextScreen it reports nothing on timeout; the caller's following assertions fail
     * instead.
     */
    private fun idleUntil(seconds: Long = 5, done: () -> Boolean) {
        val until = System.currentTimeMillis() + seconds * 1000
        // done() is checked before each round, so a condition that is already true costs no
        // idling.
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test fun startWithStoredTokenLoadsAccountAndOpensMainForActiveMember() {
        val token = backend.signIn("37360000001")
        // Only a token is stored, so the user must come from the server; the checks below expect
        // exactly the /me, /car and /address paths and the stored user.
        prefs.edit().putString("key_token", token).commit()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(MainActivity::class.java.name, nextScreen()?.component?.className)
        assertTrue(splash.isFinishing)
        // Paths are compared as a set, so the order and any repeats of the three requests do not
        // matter.
        assertEquals(setOf("/me", "/car", "/address"), backend.received.map { it.requestUrl!!.encodedPath }.toSet())
        assertTrue(prefs.getString("key_user", "")!!.contains("37360000001"))
    }

    @Test fun statusRouterSendsNewToOnboardingActiveToMainOthersToSignIn() {
        val shown = ArrayList<String>()
        // The presenter rests on a real interactor and preference store, but only its view
        // callbacks are recorded.
        val presenter = AccountPresenter(AccountInteractor(unusedApi(), SharedPreferencesStore(prefs)))
        presenter.view = object : AccountView {
            override fun showOnboarding() { shown += "onboarding" }
            override fun showTerms() { shown += "terms" }
            override fun showMain() { shown += "main" }
            override fun showSignIn() { shown += "sign-in" }
        }
        // Each status goes through a fresh StatusRouter: new maps to onboarding, active to main,
        // and disabled, onhold, an unknown string and null all map to sign-in.
        for (status in listOf("new", "active", "disabled", "onhold", "unknown", null)) StatusRouter(presenter).accept(User(status = status))
        assertEquals(listOf("onboarding", "main", "sign-in", "sign-in", "sign-in", "sign-in"), shown)
    }

    /**
     * Retrofit with only a base URL and no converters, pointed at the backend.
     */
    private fun unusedApi(): ZalrivexApi = retrofit2.Retrofit.Builder().baseUrl(backend.url).build().create(ZalrivexApi::class.java)

    @Test fun termsAreAcceptedOnceAndLeadToSignIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val termsIntent = nextScreen()!!
        assertEquals(TermsActivity::class.java.name, termsIntent.component?.className)
        // The splash is torn down before the terms screen is built, so only one activity is live.
        splash.pause().stop().destroy()

        val terms = Robolectric.buildActivity(TermsActivity::class.java, termsIntent).setup().get()
        val licence = terms.findViewById<CheckBox>(R.id.cbLicense)
        assertFalse(licence.isEnabled)
        val page = terms.findViewById<WebView>(R.id.wvTerms)
        // The checkbox stays disabled until the terms page reports it finished; the test calls the
        // WebViewClient's onPageFinished itself.
        shadowOf(page).webViewClient.onPageFinished(page, null)
        assertTrue(licence.isEnabled)
        // Ticking the box both stores key_terms_accepted and opens sign-in.
        licence.performClick()

        assertEquals(AuthorizationActivity::class.java.name, nextScreen()?.component?.className)
        assertTrue(prefs.getBoolean("key_terms_accepted", false))
        // A second start goes straight to sign-in, so terms are shown only once.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(AuthorizationActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test fun wrongCodeIsRefusedAndRightCodeSignsInToOnboarding() {
        val phone = "37360000002"
        backend.addMember(phone, status = "new")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The shadow active network is given the internet capability, so connectivity checks see
        // the device online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val code = activity.findViewById<PinEntryEditText>(R.id.etPhoneNumber)

        // A code sure to be wrong: 1111 when the right one is 0000, otherwise 0000.
        code.setText(if (backend.codeFor(phone) == "0000") "1111" else "0000")
        // Waits until the entry is enabled again and a request has reached the backend; the
        // rejected code must leave no token stored.
        idleUntil { code.isEnabled && backend.received.isNotEmpty() }
        assertEquals(null, prefs.getString("key_token", null))
        assertTrue(code.isEnabled)

        code.setText(backend.codeFor(phone))
        assertEquals(OnboardingActivity::class.java.name, nextScreen()?.component?.className)
        // Tokens issued by this backend start with "t-".
        assertTrue(prefs.getString("key_token", null)!!.startsWith("t-"))
        assertTrue(prefs.getString("key_user", "")!!.contains(phone))
    }

    @Test fun newCodeIsAskedForAValidPhoneOnly() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        // The resend link leads to the phone form, read through the same etPhoneNumber id as a
        // plain EditText.
        activity.findViewById<android.view.View>(R.id.tvResendCode).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val phone = activity.findViewById<EditText>(R.id.etPhoneNumber)
        val submit = activity.findViewById<Button>(R.id.btnSubmit)

        phone.setText("123")
        shadowOf(Looper.getMainLooper()).idle()
        // Three digits are too few, so submit stays disabled; eight digits enable it.
        assertFalse(submit.isEnabled)

        phone.setText("60000003")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(submit.isEnabled)
        submit.performClick()
        idleUntil { backend.sms.isNotEmpty() }
        // The eight typed digits reach the SMS log as 37360000003, the first element of the pair.
        assertEquals("37360000003", backend.sms.single().first)
    }
}
