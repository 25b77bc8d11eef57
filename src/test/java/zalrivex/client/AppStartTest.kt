/*
 * Starts the app through its real Application and launcher activity under Robolectric. It checks
 * where a new or returning user is routed and that the Dagger component injects its shared
 * instances into a fragment and a service. screenAfterLaunch drives the main looper and real time
 * together, then reads the first activity the app asks to start.
 */
package zalrivex.client

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.di.DaggerAppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zalrivex.client.screens.authorization.AuthorizationActivity
import zalrivex.client.screens.settings.AuthorizedSettingsFragment
import zalrivex.client.screens.terms.TermsActivity
import zalrivex.client.service.NotificationsService
import java.time.Duration

/** The app starts from its manifest: the Application builds the component, the launcher routes, the component injects. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Read on each use, so every test gets its own Application and component.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val component get() = app.generatedComponent() as DaggerAppComponent

    /** Launches the manifest's launcher activity and returns the screen it opens next (within 5 s). */
    private fun screenAfterLaunch(): String? {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        // Five seconds of real time, because background work runs on real threads.
        val until = System.currentTimeMillis() + 5000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < until) {
            // Advancing the looper clock runs the posted and delayed main-thread tasks, and the
            // sleep lets background threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            next = shadowOf(app).nextStartedActivity
        }
        // Returns null when nothing was started within the time limit.
        return next?.component?.className
    }

    @Test
    fun newUserWithoutTokenSeesTheTermsFirst() {
        // A fresh Application per test has no stored token or terms flag.
        assertEquals(TermsActivity::class.java.name, screenAfterLaunch())
    }

    @Test
    fun userWhoAcceptedTheTermsIsAskedToSignIn() {
        // Set through the component's own store before launch, so the launcher sees it.
        component.getPersistable().setTermsAccepted(true)
        assertEquals(AuthorizationActivity::class.java.name, screenAfterLaunch())
    }

    @Test
    fun componentInjectsFragmentsAndServices() {
        val host = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        val fragment = AuthorizedSettingsFragment()
        host.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        // assertSame shows the fragment received the component's instance, not a new copy.
        assertSame(DaggerAppComponent.getAuthorizedRepository(component), fragment.profileRepository)

        val service = Robolectric.buildService(NotificationsService::class.java).create().get()
        // The same holds for the service: two separate reads yield one instance, so the component
        // keeps these bindings single.
        assertSame(component.getAuthorizedApi(), service.authorizedApi)
        assertSame(component.getPersistable(), service.persistable)
    }
}
