/*
 * Exercises what Android starts on its own (PowerButtonService, GeofenceBroadcastReceiver, the
 * home-screen widget and NotificationsService) against a local ZalrivexBackend. Each test begins
 * with a signed-in member whose token, user JSON and accepted terms sit in default shared
 * preferences, with location permissions granted and a GPS fix simulated at LAT/LON. Play
 * services' SettingsClient and GeofencingClient are replaced by Robolectric shadows that record
 * their calls into the companion's checks and added lists. Tests poll these lists, or the backend,
 * with waitUntil because the app's work finishes asynchronously. The backend is stopped after each
 * test.
 */
package zalrivex.client.panic.services

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.widget.Button
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.rx.consumers.AppUtils
import app.widget.ZalrivexAppWidget
import app.zalrivex.client.R
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import zalrivex.backend.ZalrivexBackend
import zalrivex.client.geofence.GeofenceBroadcastReceiver
import zalrivex.client.screens.authorization.AuthorizationActivity
import zalrivex.client.screens.main.MainActivity
import zalrivex.client.screens.onboarding.OnboardingActivity
import zalrivex.client.screens.splash.SplashActivity
import zalrivex.client.service.NotificationsService
import java.util.concurrent.CopyOnWriteArrayList
import zalrivex.client.waitUntil

/**
 * What the system starts (services, receivers, the widget), through the app's wiring, against the backend replacement.
 * Play services is not on this device: its settings and geofencing clients answer as on a device that has it, and keep
 * what the app handed them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SystemJobsTest.PlayServicesSettings::class, SystemJobsTest.PlayServicesGeofencing::class],
    instrumentedPackages = ["com.google.android.gms.location"])
class SystemJobsTest {
    private lateinit var backend: ZalrivexBackend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun signIn() {
        // Starts the backend and points the app's server URL at it, so requests from the
        // components under test reach this instance.
        backend = ZalrivexBackend().start()
        AppUtils.serverUrl = backend.url
        // The recording lists live in the companion object and outlive each test; clearing them
        // here keeps one test's calls from satisfying another's waits.
        checks.clear(); added.clear()
        val token = backend.signIn(PHONE)
        // commit() writes synchronously, so the session is in place before any component reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key_token", token)
            .putString("key_user", backend.user(PHONE).toString()).putBoolean("key_terms_accepted", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix carries the current time; its coordinates are the ones the geofence event and
        // panic assertions later expect.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = LAT; longitude = LON; time = System.currentTimeMillis() })
    }

    @After fun stop() = backend.stop()

    @Test fun geofenceSync_registersTheServersGeofences() {
        val home = backend.addGeofence(PHONE, "Home", LAT, LON, 150f)
        val work = backend.addGeofence(PHONE, "Work", 47.03, 28.82, 300f)
        // Running one start command on the service leads to the geofence sync; the registration
        // completes asynchronously, hence the wait.
        Robolectric.buildService(PowerButtonService::class.java).create().startCommand(0, 1)
        waitUntil("geofences added") { added.isNotEmpty() }

        // single() also proves both fences went into one registration request.
        val (request, intent) = added.single()
        assertEquals(GeofencingRequest.INITIAL_TRIGGER_ENTER, request.initialTrigger)
        // Each Geofence's toString is cut at ", resp", so only the id, transition value, centre
        // and radius shown are compared; the server's fence ids become the request ids.
        assertEquals(listOf("Geofence[CIRCLE id:$home transitions:3 47.010500, 28.863800 150m",
            "Geofence[CIRCLE id:$work transitions:3 47.030000, 28.820000 300m"), request.geofences.map { "$it".substringBefore(", resp") })
        // The PendingIntent handed to geofencing must target GeofenceBroadcastReceiver, which the
        // next test drives directly.
        assertEquals(GeofenceBroadcastReceiver::class.java.name, shadowOf(intent).savedIntent.component!!.className)
    }

    @Test fun geofenceTransition_postsTheEventWithTheDeviceLocation() {
        val home = backend.addGeofence(PHONE, "Home", LAT, LON, 150f)
        val fence = Geofence.Builder().setRequestId("$home").setCircularRegion(LAT, LON, 150f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()
        // The Geofence is marshalled into a byte array because the geofence-list extra below
        // carries a list of parcelled geofences, which the receiver parses back.
        val bytes = Parcel.obtain().run { (fence as Parcelable).writeToParcel(this, 0); marshall().also { recycle() } }
        // The two extras mimic a geofencing transition broadcast: the enter transition and the
        // list of parcelled fences.
        app.sendBroadcast(Intent(app, GeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes)))
        waitUntil("event on the server") { backend.geofenceEvents.isNotEmpty() }

        val event = backend.geofenceEvents.single()
        assertEquals(home, event["geofence_id"].asInt)
        // An enter transition reaches the server with type "in", together with the simulated
        // device fix.
        assertEquals("in", event["type"].asString)
        assertEquals(LAT, event["lat"].asDouble, 1e-6)
        assertEquals(LON, event["lon"].asDouble, 1e-6)
    }

    @Test fun powerButtonService_startsWithTheMainScreen_andStopsOnSignInAndOnboarding() {
        backend.addGeofence(PHONE, "Home", LAT, LON, 150f)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setting up MainActivity starts PowerButtonService; Robolectric only records the start,
        // so the service is built from that intent by hand.
        val started = shadowOf(app).nextStartedService
        assertEquals(PowerButtonService::class.java.name, started.component!!.className)
        Robolectric.buildService(PowerButtonService::class.java, started).create().startCommand(0, 1)
        // One command run both checks location settings and registers geofences, so both shadows
        // must have recorded a call.
        waitUntil("location settings checked and geofences added") { checks.isNotEmpty() && added.isNotEmpty() }

        // Creating OnboardingActivity and setting up AuthorizationActivity must each stop the
        // service; every nextStoppedService call consumes one recorded stop.
        Robolectric.buildActivity(OnboardingActivity::class.java).create()
        assertEquals(PowerButtonService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        Robolectric.buildActivity(AuthorizationActivity::class.java).setup()
        assertEquals(PowerButtonService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test fun widget_showsSos_threeTapsTriggerAPanic_andTheButtonStays() {
        val widgets = AppWidgetManager.getInstance(app)
        // Widget id 7 is bound to the app's provider, and the update broadcast names the same id
        // so the provider builds views for it.
        shadowOf(widgets).bindAppWidgetId(7, ComponentName(app, ZalrivexAppWidget::class.java))
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, ZalrivexAppWidget::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        // Runs the broadcast delivery and the provider's update before the widget's views are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val widget = shadowOf(widgets).getViewFor(7)
        val button = widget.findViewById<Button>(R.id.btnAction)
        assertEquals("SOS", button.text.toString())
        assertEquals(app.getString(R.string.widget_instructions), widget.findViewById<TextView>(R.id.tvHint).text.toString())

        // Each tap is followed by idling so the widget handles it before the next; after the third
        // tap the first visible effect is a started SplashActivity.
        repeat(3) { button.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // Started activities are only recorded, so each intent is set up by hand: the splash, then
        // the main screen it opens, which raises the panic.
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        var main: Intent? = null
        waitUntil("main screen opened") { shadowOf(app).nextStartedActivity?.also { main = it } != null }
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        waitUntil("panic on the server") { backend.activePanicId() != null }

        // The server's panic record holds the simulated latitude as client_lat.
        assertEquals(LAT, backend.panic(backend.activePanicId()!!)!!.getAsJsonObject("panic")["client_lat"].asDouble, 1e-6)
        // After the panic the button still reads SOS and still has a click listener.
        assertEquals("SOS", button.text.toString())
        assertTrue(button.hasOnClickListeners())
    }

    @Test fun push_newTokenReachesTheServer_andAMessageShowsANotification() {
        // A new-token intent goes through FirebaseMessagingService's own dispatch; the wait checks
        // the token ends up as the user's push field on the server.
        Robolectric.buildService(NotificationsService::class.java, Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
            .putExtra(FirebaseMessagingService.EXTRA_TOKEN, "token-2")).create().startCommand(0, 1)
        waitUntil("token on the server") { backend.user(PHONE)!!["push"]?.asString == "token-2" }

        // A messaging event with notification title and body keys must produce a posted
        // notification, read back from the shadow NotificationManager; single() requires exactly
        // one.
        Robolectric.buildService(NotificationsService::class.java, Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("gcm.notification.title", "Panic closed").putExtra("gcm.notification.body", "The operator closed it"))
            .create().startCommand(0, 1)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Panic closed", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("The operator closed it", shown.extras.getString(Notification.EXTRA_TEXT))
    }

    /** Play services' settings check on a device whose location settings are satisfied. */
    @Implements(SettingsClient::class)
    class PlayServicesSettings {
        /**
         * Records the request and answers with an already-completed successful task, as when
         * location settings are satisfied.
         */
        @Implementation fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
            checks += request
            return Tasks.forResult(LocationSettingsResponse())
        }
    }

    /** Play services' geofencing: keeps what the app registers. */
    @Implements(GeofencingClient::class)
    class PlayServicesGeofencing {
        @Implementation fun addGeofences(request: GeofencingRequest, intent: PendingIntent): Task<Void> {
            // Keeps the request and PendingIntent as a pair for the assertions, then returns a
            // completed task.
            added += request to intent
            return Tasks.forResult(null)
        }

        /**
         * Removal succeeds at once and records nothing.
         */
        @Implementation fun removeGeofences(intent: PendingIntent): Task<Void> = Tasks.forResult(null)
    }

    companion object {
        const val PHONE = "37360000017"
        /**
         * LAT and LON serve as both the simulated device fix and the Home fence centre.
         */
        const val LAT = 47.0105
        const val LON = 28.8638
        /**
         * Copy-on-write lists let the shadows append from whichever thread calls them while the
         * test thread reads.
         */
        val checks = CopyOnWriteArrayList<LocationSettingsRequest>()
        val added = CopyOnWriteArrayList<Pair<GeofencingRequest, PendingIntent>>()
    }
}
