// README's start command: starts the backend stand-in on 127.0.0.1, launches the app under Robolectric from the manifest's launcher activity and prints each screen that opens.
package launcher

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import zalrivex.backend.ZalrivexBackend
import java.time.Duration

/** Run by `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`; left out of the normal test run. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        lateinit var backend: ZalrivexBackend

        /** Before the Application is created, so the app's server setting reads the local server. */
        @BeforeClass @JvmStatic fun startBackend() {
            backend = ZalrivexBackend().start()
            System.setProperty("zalrivex.server.url", backend.url)
            println("backend: ${backend.url}")
        }
    }

    @Test fun start() {
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(ScreenPrinter)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity in the manifest")
        var current: ActivityController<Activity>? = null
        // Steps of 100 ms, on the looper's clock and in real time alike (the app's Rx timers run in real time).
        repeat((System.getProperty("zalrivex.start.seconds") ?: "10").toInt() * 10) {
            val component = intent?.component ?: intent?.let { app.packageManager.resolveActivity(it, 0)?.activityInfo }
                ?.let { ComponentName(it.packageName, it.name) }
            if (intent != null && component?.packageName != app.packageName) println("screen: outside the app: $intent")
            else if (intent != null) {
                current?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
                @Suppress("UNCHECKED_CAST")
                current = Robolectric.buildActivity(Class.forName(component!!.className) as Class<Activity>, intent).setup()
            }
            // The host's part: run what the app posted to the main thread, let time pass, start what it asked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            intent = shadowOf(app).nextStartedActivity
        }
        backend.stop()
    }

    object ScreenPrinter : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            println("screen: activity ${activity.javaClass.name}")
            (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                        if (!f.javaClass.name.startsWith("androidx.")) println("screen: fragment ${f.javaClass.name}")
                    }
                }, true)
        }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
