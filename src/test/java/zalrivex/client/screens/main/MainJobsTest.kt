/*
 * Robolectric tests run MainActivity and AuthorizationActivity against a ZalrivexBackend. A new
 * backend starts before each test, and AppUtils.serverUrl is pointed at it so the app's calls
 * reach it. signIn writes the token and user JSON into the default shared preferences and, by
 * default, grants location permissions; it must run before openMain, because the activity is built
 * from whatever those preferences hold at that moment. The helpers open screens through the
 * drawer, read the current destination from a NavHostFragment, and create panics over REST with
 * the member's bearer token. The main looper is idled after each UI action so queued navigation
 * and fragment work runs before assertions.
 */
package zalrivex.client.screens.main

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.DateFormats
import app.rx.consumers.AppUtils
import app.zalrivex.client.R
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.yandex.mapkit.mapview.MapView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import timber.log.Timber
import zalrivex.backend.ZalrivexBackend
import zalrivex.client.screens.authorization.AuthorizationActivity
import zalrivex.client.screens.details.PanicDetailsActivity
import zalrivex.client.screens.splash.SplashActivity
import java.io.File
import java.util.Locale
import java.util.TimeZone
import zalrivex.client.waitUntil

/** The main screen, its drawer, history, details and settings, through the app's wiring, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    /**
     * Replaced in startBackend before every test, since JUnit builds a new test instance per test
     * method.
     */
    private lateinit var backend: ZalrivexBackend
    /**
     * Set only by signIn; post reads it, so calling post before signIn throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: String
    /**
     * Getters, so each use fetches the current application and its default preferences instead of
     * holding one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Captured when the test instance is built, before any language change; stop restores it as
     * the JVM default.
     */
    private val locale = Locale.getDefault()

    @Before fun startBackend() {
        backend = ZalrivexBackend().start()
        // Set before any activity is built, so every request made during setup already goes to
        // this backend.
        AppUtils.serverUrl = backend.url
    }

    @After fun stop() {
        backend.stop()
        Locale.setDefault(locale)
    }

    /** A signed-in member, as the sign-in leaves the preferences; with the location permissions unless [located] is false. */
    private fun signIn(approved: Boolean = true, located: Boolean = true) {
        // Name and surname are added onto the member object that user(PHONE) later returns; the
        // drawer test expects them shown joined by one space.
        backend.addMember(PHONE, approved = approved).apply { addProperty("name", "Ion"); addProperty("surname", "Rusu") }
        token = backend.signIn(PHONE)
        // commit writes synchronously, so the values are in place before openMain builds the
        // activity.
        prefs.edit().putString("key_token", token).putString("key_user", backend.user(PHONE).toString())
            .putBoolean("key_terms_accepted", true).commit()
        // With located false nothing is granted, so the app finds the location permissions
        // missing.
        if (located) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    /**
     * setup takes the activity through create, start, resume and visible; idling then runs tasks
     * posted during startup, such as the first navigation.
     */
    private fun openMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The destination on screen is the NavHostFragment's primaryNavigationFragment in its child
     * manager; this returns null before any navigation, and the cast fails if the host id does not
     * hold a NavHostFragment.
     */
    private fun FragmentActivity.screen(host: Int = R.id.mainHostFragment): Fragment? =
        (supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun MainActivity.drawerItem(id: Int) {
        // performIdentifierAction fires the item's selection handling as a tap would; idling lets
        // the resulting navigation or dialog finish.
        findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(id, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A panic of the member's, created over REST, then closed by [close]. */
    private fun panic(body: String, close: (Long) -> Unit): Long {
        // Expects the reply shaped data.panic.id; a blank body makes post return null, and the !!
        // then fails the test.
        val id = post("panic", body)!!.getAsJsonObject("data").getAsJsonObject("panic")["id"].asLong
        // The panic is closed before its id is returned, so it is already in its final state when
        // a history screen loads it.
        close(id)
        return id
    }

    /**
     * The call blocks the calling thread; use closes the response. A blank body gives null instead
     * of a parse error.
     */
    private fun post(path: String, json: String): JsonObject? = OkHttpClient().newCall(Request.Builder().url(backend.url + path)
        .header("Authorization", "Bearer $token").post(json.toRequestBody("application/json".toMediaType())).build()).execute()
        .use { r -> r.body!!.string().takeIf { it.isNotBlank() }?.let { com.google.gson.JsonParser.parseString(it).asJsonObject } }

    /**
     * Opens a new MainActivity on every call, so the history is loaded fresh from the server.
     */
    private fun history(): RecyclerView {
        val main = openMain().get()
        main.drawerItem(R.id.historyFragment)
        return main.screen()!!.requireView().findViewById(R.id.rvHistory)
    }

    private fun RecyclerView.titles(): List<String> {
        // RecyclerView creates rows only during layout; laying it out 480 by 4000 pixels makes
        // childCount count the rows that fit in that height.
        measure(0, 0); layout(0, 0, 480, 4000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
    }

    @Test fun drawer_showsTheUser_opensItsScreens_andSendsThePushToken() {
        signIn()
        val main = openMain().get()
        val header = main.findViewById<NavigationView>(R.id.navView).getHeaderView(0)
        assertEquals("Ion Rusu", header.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals(PHONE, header.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())
        // Checks that the avatar is fetched with the member's bearer token, not merely that some
        // photo request was made.
        waitUntil("avatar requested") { backend.received.any { it.path == "/me/photo" && it.getHeader("Authorization") == "Bearer $token" } }
        // The push token the app obtained must end up stored under push on the member.
        val pushToken = FirebaseMessaging.getInstance().token.result
        waitUntil("push token sent") { backend.user(PHONE)!!["push"]?.asString == pushToken }

        // Each drawer item is paired with the simple class name of the fragment it must show.
        for ((item, screen) in listOf(R.id.historyFragment to "HistoryFragment", R.id.viewProfileFragment to "ViewProfileFragment",
                R.id.authorizedSettingsFragment to "AuthorizedSettingsFragment", R.id.sosFragment to "SosFragment")) {
            main.drawerItem(item)
            assertEquals(screen, main.screen()!!.javaClass.simpleName)
        }
    }

    @Test fun startScreen_followsApprovalAndLocationPermission() {
        signIn(approved = false)
        // An unapproved member lands on DisabledAccountFragment.
        assertEquals("DisabledAccountFragment", openMain().get().screen()!!.javaClass.simpleName)

        // Approval is set on the server copy and then copied into key_user, so the next
        // MainActivity reads an approved member.
        backend.user(PHONE)!!.addProperty("is_approved", 1)
        prefs.edit().putString("key_user", synchronized(backend) { backend.user(PHONE).toString() }).commit()
        // Approved but without location permissions, the start screen is PermissionFragment.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val main = openMain().get()
        assertEquals("PermissionFragment", main.screen()!!.javaClass.simpleName)

        signIn()
        // The result callback is called directly with request code 101; signIn just before
        // re-granted the permissions, so the app's own permission check agrees with the reported
        // grant.
        main.onRequestPermissionsResult(101, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("SosFragment", main.screen()!!.javaClass.simpleName)
    }

    @Test fun logout_clearsTheSession_andOpensTheStartScreen() {
        signIn()
        val main = openMain().get()
        main.drawerItem(R.id.navLogout)
        // The confirmation dialog is looked up by the tag logOutDialog; tvPositive is its confirm
        // button.
        val dialog = main.supportFragmentManager.findFragmentByTag("logOutDialog") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.tvPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Logging out removes the token and the user but keeps the terms acceptance.
        assertNull(prefs.getString("key_token", null))
        assertNull(prefs.getString("key_user", null))
        assertTrue(prefs.getBoolean("key_terms_accepted", false))
        // Robolectric records the started activity instead of launching it, so the test reads it
        // back and checks that the splash screen is opened and this activity is finishing.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test fun history_showsClosedPanicsNewestFirst_andPullReloads() {
        signIn()
        // One panic is closed by the server and one by the member's cancel; the canceled one,
        // created second, must be listed first.
        val done = panic("""{"lat":47.0,"lon":28.8}""") { backend.sendDone(it) }
        val canceled = panic("""{"lat":47.0,"lon":28.8}""") { post("panic/cancel/$it", "{}") }
        val list = history()
        waitUntil("history shown") { list.adapter?.itemCount == 2 }
        assertEquals(listOf("Order $canceled", "Order $done"), list.titles())

        val later = panic("""{"lat":47.0,"lon":28.8}""") { backend.sendDone(it) }
        // Four panics now exist, but only the three closed ones may appear, which is why the
        // reload waits for exactly three.
        panic("""{"lat":47.0,"lon":28.8}""") { }                               // still active: not in the history
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter, so
        // reflection fetches it and calls onRefresh as a pull gesture would.
        val refresh = list.rootView.findViewById<SwipeRefreshLayout>(R.id.srlContent)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Also waits for the spinner to stop, so the list is not read mid reload.
        waitUntil("history reloaded") { list.adapter?.itemCount == 3 && !refresh.isRefreshing }
        assertEquals(listOf("Order $later", "Order $canceled", "Order $done"), list.titles())
    }

    @Test fun historyItem_opensItsDetails_fromThePanicLog() {
        signIn()
        // The address and car ids from these replies go into the panic body, tying both to the
        // panic.
        val address = post("address", """{"name":"Home","city":"Chisinau","street":"Stefan cel Mare","building":"1","lat":47.018,"lon":28.842}""")!!
        val car = post("car", """{"brand":"Dacia","model":"Logan","color":"red","license":"ABC 123"}""")!!
        val id = panic("""{"lat":47.0,"lon":28.8,"address":${address["data"].asJsonObject["id"]},"car":${car["data"].asJsonObject["id"]}}""") {
            // The panic is walked through assignment, processing and completion, so the server
            // holds the timestamps and agent position the details screen shows.
            backend.assignAgent(it, "Agent"); backend.sendProcessed(it); backend.sendDone(it)
        }
        val list = history()
        waitUntil("history shown") { list.adapter?.itemCount == 1 }
        // Called only for its layout, so that child 0 exists to be clicked.
        list.titles()
        list.getChildAt(0).performClick()
        // The click's intent is taken from Robolectric's record of started activities and used to
        // build PanicDetailsActivity.
        val details = Robolectric.buildActivity(PanicDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil("details shown") { details.text(R.id.tvCarName) == "Dacia Logan" }

        val p = backend.panic(id)!!.getAsJsonObject("panic")
        // Server timestamps are parsed as UTC. The screen is expected to show each one as
        // Date.toString renders it, which uses the JVM default zone.
        val utc = DateFormats.dateTimeFormat.also { it.timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals("Dacia Logan, red, ABC 123", details.text(R.id.tvCarDescription))
        assertEquals("Home", details.text(R.id.tvAddressName))
        assertEquals("Chisinau, Stefan cel Mare 1", details.text(R.id.tvDescription))
        assertEquals(utc.parse(p["created_at"].asString)!!.toString(), details.text(R.id.tvStartTime))
        assertEquals(utc.parse(p["assigned_at"].asString)!!.toString(), details.text(R.id.tvTakenTime))
        assertEquals(utc.parse(p["saved_at"].asString)!!.toString(), details.text(R.id.tvEndTime))
        // Placemarks are expected in order: the address first (47.018), then the agent's position
        // from the server.
        val placemarks = details.findViewById<MapView>(R.id.mv).map.mapObjects.placemarks.map { it.geometry.latitude }
        assertEquals(listOf(47.018, p["agent_lat"].asDouble), placemarks)
    }

    private fun settings(activity: FragmentActivity, host: Int) = activity.screen(host) as PreferenceFragmentCompat

    @Test fun signedInSettings_changeTheLanguage_andSwitchFileLogging() {
        signIn()
        val controller = openMain()
        controller.get().drawerItem(R.id.authorizedSettingsFragment)
        // ListPreference.setValue stores the value without consulting the preference's change
        // listener, so the checks below rely on the app reacting to the stored value itself.
        settings(controller.get(), R.id.mainHostFragment).findPreference<ListPreference>("key_selected_language")!!.value = "ro"
        waitUntil("language sent") { backend.user(PHONE)!!["lang"]?.asString == "ro" }
        shadowOf(Looper.getMainLooper()).idle()                                // the screen is recreated in the new language
        assertEquals("ro", controller.get().resources.configuration.locales[0].language)
        // The drawer menu title must now come from the Romanian resources.
        assertEquals("Istoric", controller.get().findViewById<NavigationView>(R.id.navView).menu.findItem(R.id.historyFragment).title)

        // hourKey is read once here, so the expected file is the one for the key at that moment.
        val logs = File(app.getExternalFilesDir("ZalrivexClientLogs"), "app.zalrivex.client-${zalrivex.client.App.hourKey}.txt")
        // Storage refused: the switch shows logging off again.
        controller.get().drawerItem(R.id.authorizedSettingsFragment)
        val refused = settings(controller.get(), R.id.mainHostFragment).findPreference<androidx.preference.SwitchPreferenceCompat>("key_log_panic_events")!!
        refused.performClick()
        val asked = shadowOf(controller.get()).lastRequestedPermission
        // The switch must end up unchecked after the storage permission is denied.
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(false, refused.isChecked)
        // First pass: the switch starts off, and turning it on must lead to a file containing the
        // logged line. Second pass: turning it off must keep the new line out of the file. The
        // file itself may still exist from the first pass.
        for (on in listOf(true, false)) {
            controller.get().drawerItem(R.id.authorizedSettingsFragment)
            val switch = settings(controller.get(), R.id.mainHostFragment).findPreference<androidx.preference.SwitchPreferenceCompat>("key_log_panic_events")!!
            assertEquals(!on, switch.isChecked)
            switch.performClick()
            if (on) {                  // the system asks for what the manifest declares (refusing the rest), and the user allows
                val request = shadowOf(controller.get()).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
                // Only permissions the manifest declares are granted; the rest are reported as
                // denied, entry by entry.
                val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
                shadowOf(app).grantPermissions(*request.requestedPermissions.filter { it in declared }.toTypedArray())
                controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    request.requestedPermissions.map { if (it in declared) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
            }
            // The line reaches the file only while file logging is on.
            Timber.d("logged while $on")
            assertEquals(on, logs.exists() && logs.readText().contains("logged while $on"))
        }
    }

    @Test fun signedOutSettings_changeTheLanguage() {
        // No signIn here, so the signed-out screen opens, and its settings are reached through the
        // options menu.
        val controller = Robolectric.buildActivity(AuthorizationActivity::class.java).setup()
        shadowOf(controller.get()).clickMenuItem(R.id.unAuthorizedSettingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        settings(controller.get(), R.id.authorizationHostFragment).findPreference<ListPreference>("key_selected_language")!!.value = "ru"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ru", controller.get().resources.configuration.locales[0].language)
        // The title is read from the fragment looked up anew after the language change, so it
        // reflects the new resources.
        assertEquals("Язык", settings(controller.get(), R.id.authorizationHostFragment).findPreference<ListPreference>("key_selected_language")!!.title)
    }

    companion object { const val PHONE = "37360000001" }
}
