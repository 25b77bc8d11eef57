/*
 * Base class for the profile job tests. It runs the app's MainActivity under Robolectric against
 * one ZalrivexBackend per test class. Before each test, a new member is created and signed in, and
 * the token and user are written into shared preferences before any activity is built. openProfile
 * then builds the activity and navigates to the profile. The remaining helpers find form fields,
 * list rows and the toolbar. All waiting goes through idle and waitFor, which run the main looper
 * so the app's callbacks land.
 */
package zalrivex.client.screens.cars

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.zalrivex.client.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import androidx.preference.PreferenceManager
import app.panic.storage.SharedPreferencesStore
import app.rx.consumers.AppUtils
import com.google.gson.Gson
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zalrivex.backend.ZalrivexBackend
import zalrivex.client.models.User
import zalrivex.client.screens.main.MainActivity
import zalrivex.client.screens.profile.view.ViewProfileFragment

/** What the profile, car and address job tests share: the backend stand-in, the profile screen in MainActivity, its forms, lists and toolbar. */
abstract class ProfileScreens {
    companion object {
        /**
         * Shared by every test of a class: started once before the first test and stopped after
         * the last.
         */
        lateinit var backend: ZalrivexBackend

        @BeforeClass @JvmStatic fun startBackend() {
            backend = ZalrivexBackend().start()
            // The server address is published as a system property here and through AppUtils in
            // signIn.
            System.setProperty("zalrivex.server.url", backend.url)
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    protected val app = RuntimeEnvironment.getApplication()
    protected lateinit var activity: MainActivity
    protected lateinit var phone: String
    protected lateinit var token: String

    /** A member with the names onboarding leaves, signed in: the app holds the token and the user. */
    @Before fun signIn() {
        AppUtils.serverUrl = backend.url
        // A random four-digit suffix gives each test its own member, so earlier tests' data on the
        // shared backend is not read back.
        phone = "+3736900" + (1000..9999).random()
        backend.addMember(phone).apply { addProperty("name", "Ana"); addProperty("surname", "Rusu") }
        token = backend.signIn(phone)
        val store = SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app))
        // Written before openProfile builds the activity, so the app starts signed in with this
        // member's cached user.
        store.setAccessToken(token)
        store.setUser(Gson().fromJson(backend.user(phone), User::class.java))
    }

    protected fun openProfile(): ViewProfileFragment {
        // Each call builds a new activity.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host().navController.navigate(R.id.viewProfileFragment)
        // Navigation may finish later; the safe cast keeps polling until the profile is the
        // primary fragment.
        return waitFor { current<Fragment>() as? ViewProfileFragment }
    }

    protected fun submit() {
        // Running pending main-thread work first lets text watchers update the submit item before
        // it is triggered.
        idle()
        toolbar().menu.performIdentifierAction(R.id.menu_submit, 0)
    }

    /**
     * Finds the text field by comparing each TextInputLayout hint with the string resource. first
     * throws if no layout has that hint, and the !! throws if it holds no EditText.
     */
    protected fun input(form: Fragment, hint: Int) =
        views(form.requireView()).filterIsInstance<TextInputLayout>().first { it.hint == app.getString(hint) }.editText!!

    /**
     * Depth-first list of v and every descendant, parents before children.
     */
    protected fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    protected fun row(fragment: Fragment, list: Int): View {
        val rv = fragment.requireView().findViewById<RecyclerView>(list)
        // Forcing a 1000×2000 layout makes RecyclerView create its rows; only the first child is
        // returned.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        return rv.getChildAt(0)
    }

    protected fun rowText(fragment: Fragment, list: Int, text: Int) = row(fragment, list).findViewById<TextView>(text).text.toString()

    protected fun toolbar() = activity.findViewById<MaterialToolbar>(R.id.tbMain)

    protected fun host() = activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment

    /**
     * The cast is unchecked, so with T as Fragment it never fails. That is why callers pass
     * Fragment and use as? to wait for a specific screen.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Fragment> current(): T { idle(); return host().childFragmentManager.primaryNavigationFragment as T }

    /**
     * Runs the tasks queued on the main looper.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the app's background requests run until [get] gives a value. */
    protected fun <T : Any> waitFor(get: () -> T?): T {
        // Polls for up to 10 seconds. Each round idles the looper, then sleeps 50 ms so background
        // threads can post results, which gives at most about 200 rounds.
        val end = System.currentTimeMillis() + 10000
        while (true) {
            idle()
            get()?.let { return it }
            // Once time runs out, check throws IllegalStateException with this message.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }
}
