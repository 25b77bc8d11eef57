/*
 * Robolectric tests run the SOS screen inside MainActivity and a PanicService built by Robolectric
 * against a ZalrivexBackend. The backend records requests and socket frames and sends the
 * operator's events. Setup clears AppState, the static state both screen and service read, so no
 * panic or location carries over from an earlier test. It then signs in, grants location
 * permissions and enables GPS. A typical test opens the screen, presses SOS after feeding a GPS
 * fix, starts the service and waits for its socket, then drives the UI or sends server events.
 * Each outcome is waited for on the backend's stored panic or on view visibility, rather than
 * asserted at once.
 */
package zalrivex.client.screens.sos

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppState
import app.rx.consumers.AppUtils
import app.zalrivex.client.R
import com.google.android.gms.location.LocationResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.android.controller.ServiceController
import zalrivex.backend.ZalrivexBackend
import zalrivex.client.models.Status
import zalrivex.client.panic.services.PanicService
import zalrivex.client.screens.main.MainActivity
import java.time.Duration
import zalrivex.client.waitUntil

/** The SOS screen and PanicService, through the app's wiring, against the backend replacement playing the operator. */
@RunWith(RobolectricTestRunner::class)
class SosJobsTest {
    private lateinit var backend: ZalrivexBackend
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Stays null unless a test builds the service; stop destroys it only if one was built.
     */
    private var service: ServiceController<PanicService>? = null
    private lateinit var token: String

    @Before fun signIn() {
        backend = ZalrivexBackend().start()
        AppUtils.serverUrl = backend.url
        // AppState is static and outlives a test, so the panic and location are cleared before
        // each one.
        AppState.panicData = null
        AppState.location = null
        token = backend.signIn(PHONE)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("key_token", token).putString("key_user", backend.user(PHONE).toString()).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The simulated fix is sent on the GPS provider, which is enabled here.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** The device gets its first fix. */
    private fun deviceLocated() {
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix is at LAT and LON, stamped with the current time.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = LAT; longitude = LON; time = System.currentTimeMillis() })
    }

    @After fun stop() {
        // Without Play services the location library's handler thread may be gone by now; the service has let go of the rest.
        runCatching { service?.destroy() }
        backend.stop()
    }

    private fun openSos(): SosFragment {
        // Builds a new MainActivity on each call, so calling it twice gives two separate screens.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment)!!
        // single fails the test if the host holds no SosFragment or more than one.
        return host.childFragmentManager.fragments.filterIsInstance<SosFragment>().single()
    }

    private fun SosFragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE
    private fun SosFragment.status() = requireView().findViewById<TextView>(R.id.tvPanicStatus).text.toString()
    /**
     * Lays out the list so its first row exists, then returns that row.
     */
    private fun SosFragment.row(list: Int): View =
        requireView().findViewById<RecyclerView>(list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }.getChildAt(0)
    private fun serverPanic(id: Long) = backend.panic(id)!!.getAsJsonObject("panic")
    /**
     * Gives null when the client has no entry of that kind or the entry is not a JSON object, such
     * as a JSON null.
     */
    private fun serverClient(id: Long, kind: String) = backend.panic(id)!!.getAsJsonObject("client")[kind]?.takeIf { it.isJsonObject }?.asJsonObject

    /** A car or address of the signed-in member, added on the server as the profile screens add it. */
    private fun add(kind: String, json: String): JsonObject = JsonParser.parseString(OkHttpClient().newCall(Request.Builder()
        .url(backend.url + kind).header("Authorization", "Bearer $token").post(json.toRequestBody("application/json".toMediaType()))
        .build()).execute().body!!.string()).asJsonObject.getAsJsonObject("data")

    /** The panic service the SOS screen starts, created as the system would, its socket open. */
    private fun startService() {
        // Only create is called, with no start command. The test then waits for both the backend
        // side and the service's panicManager to report the socket as open.
        service = Robolectric.buildService(PanicService::class.java).create()
        assertTrue(backend.awaitSocket())
        waitUntil("socket open") { service!!.get().panicManager.connected }
    }

    private fun pressSos(sos: SosFragment): Long {
        // A fix exists before the press, so the panic is created without waiting for a location.
        deviceLocated()
        sos.requireView().findViewById<View>(R.id.btnSos).performClick()
        // Waits until the server has the panic, the screen shows the panic panel and AppState
        // holds the panic data.
        waitUntil("panic shown") { backend.activePanicId() != null && sos.shown(R.id.llPanic) && AppState.panicData != null }
        return backend.activePanicId()!!
    }

    private fun confirm(sos: SosFragment) {
        shadowOf(Looper.getMainLooper()).idle()
        // The last DialogFragment child is the confirmation just opened by the preceding click.
        val dialog = sos.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        dialog.dialog!!.findViewById<View>(R.id.tvPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun pressSos_waitsForTheDeviceLocation_thenCreatesThePanicThere() {
        val sos = openSos()
        sos.requireView().findViewById<View>(R.id.btnSos).performClick()
        // One second of main-looper time passes without a fix; no POST to /panic may have been
        // made, and the SOS button must still be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(backend.received.none { it.path == "/panic" && it.method == "POST" } && sos.shown(R.id.flSos))
        deviceLocated()
        waitUntil("panic shown") { backend.activePanicId() != null && sos.shown(R.id.llPanic) }
        val panic = serverPanic(backend.activePanicId()!!)
        assertEquals(LAT, panic["client_lat"].asDouble, 1e-6)
        assertEquals(LON, panic["client_lon"].asDouble, 1e-6)
        assertTrue(!sos.shown(R.id.flSos))
    }

    @Test fun chooseCarAndAddress_inTheSheetSosOpens_reachTheServer() {
        val address = add("address", """{"name":"Home","city":"Chisinau","street":"Main","building":"5","lat":47.02,"lon":28.87}""")
        val car = add("car", """{"brand":"Dacia","model":"Logan","color":"white","license":"ABC 123"}""")
        // The lists are stored as JSON arrays holding the server-created objects, one of each, so
        // the sheet lists exactly those rows.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("address_list", "[$address]").putString("CAR_list", "[$car]").commit()
        val sos = openSos()
        val id = pressSos(sos)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sos.sheetBehavior.state)
        startService()
        sos.row(R.id.rvCars).performClick()
        // Gson compares the two id elements by value.
        waitUntil("car on the server") { serverClient(id, "car")?.get("id") == car["id"] }
        // Choosing a car leaves the panic at the device's location; only choosing an address moves
        // it, to 47.02.
        assertEquals(LAT, serverPanic(id)["client_lat"].asDouble, 1e-6)
        sos.row(R.id.rvAddresses).performClick()
        // The panic goes to the chosen address.
        waitUntil("address on the server") { serverClient(id, "address")?.get("id") == address["id"] && serverPanic(id)["client_lat"].asDouble == 47.02 }
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the chosen address row shows its check mark.
        assertEquals(View.VISIBLE, sos.row(R.id.rvAddresses).findViewById<View>(R.id.ivCheck).visibility)
    }

    @Test fun openSos_showsTheActivePanic() {
        // The panic is created from a first screen; a second MainActivity opened while it is still
        // active must show the panel with the pending status.
        pressSos(openSos())
        val sos = openSos()
        waitUntil("panic shown again") { sos.shown(R.id.llPanic) }
        assertEquals(app.getString(R.string.panic_pending), sos.status())
    }

    /** Each status the operator sends over the socket, and what the screen then shows. */
    @Test fun operatorMessages_eachStatusChangesTheScreen() {
        val sos = openSos()
        val id = pressSos(sos)
        startService()
        // Returns a check that compares the status text with the given string resource.
        fun shows(text: Int) = { sos.status() == app.getString(text) }
        val panicBack = { sos.shown(R.id.llPanic) && !sos.shown(R.id.flSos) }
        val sosBack = { sos.shown(R.id.flSos) && !sos.shown(R.id.llPanic) }
        // Events are sent in this order, and each waits for its effect before the next one is
        // sent. After done and completed, assigned is sent again so the next closing status acts
        // on an active panic. The ETA check expects the resource formatted with 5, the value sent
        // by sendEta.
        listOf<Pair<String, () -> Boolean>>(
            "assigned" to shows(R.string.panic_assigned),
            "sound" to { sos.shown(R.id.rlPanicSound) },
            "accepted" to shows(R.string.panic_accepted),
            "update" to { sos.requireView().findViewById<TextView>(R.id.tvPanicEta).text == app.getString(R.string.panic_eta, 5) },
            "inplace" to shows(R.string.panic_inplace),
            "processed" to { sos.shown(R.id.llSavedDecision) && sos.status() == app.getString(R.string.panic_processed) },
            "extended" to shows(R.string.panic_extended),
            "done" to sosBack, "assigned" to panicBack,
            "completed" to sosBack, "assigned" to panicBack,
            "canceled" to sosBack,
        ).forEach { (type, expected) ->
            when (type) {
                "assigned" -> backend.assignAgent(id, "Agent")
                "update" -> backend.sendEta(id, 5)
                "inplace" -> backend.sendInPlace(id)
                "processed" -> backend.sendProcessed(id)
                else -> backend.sendStatus(id, type)
            }
            waitUntil(type) { expected() }
        }
    }

    @Test fun locationUpdates_reachTheServer() {
        val id = pressSos(openSos())
        startService()
        val fix = Location("fused").apply { latitude = LAT + 0.5; longitude = LON + 0.5 }
        // The service's location callback is called directly with a fix 0.5 degrees off. The
        // server must then store LAT + 0.5, which is 47.5105.
        service!!.get().panicLocationService.locationCallback.onLocationResult(LocationResult.create(listOf(fix)))
        waitUntil("new location on the server") { backend.panic(id)!!.getAsJsonObject("panic")["client_lat"].asDouble == LAT + 0.5 }
    }

    @Test fun comment_reachesTheServer() {
        val sos = openSos()
        val id = pressSos(sos)
        startService()
        // Setting the text alone, with no button pressed, must send the comment to the server.
        sos.requireView().findViewById<EditText>(R.id.etComment).setText("Blue door")
        waitUntil("comment on the server") { backend.panic(id)!!.getAsJsonObject("panic")["comment"]?.asString == "Blue door" }
    }

    @Test fun callOperator_thenDeclineOrConfirmSaved() {
        val sos = openSos()
        val id = pressSos(sos)
        startService()
        sos.requireView().findViewById<View>(R.id.btnCallOperator).performClick()
        confirm(sos)
        // The operator call must go out as a socket frame of type request.
        waitUntil("operator request") { backend.socketFrames.any { it["type"].asString == "request" } }
        backend.sendProcessed(id)
        waitUntil("saved decision") { sos.shown(R.id.llSavedDecision) }
        sos.requireView().findViewById<View>(R.id.btnDecline).performClick()
        confirm(sos)
        // Declining the saved decision must ask for the operator a second time for this panic, and
        // the panic panel must stay on screen.
        waitUntil("operator asked again") { backend.operatorRequests.count { it == id } == 2 }
        assertTrue(sos.shown(R.id.llPanic) && !sos.shown(R.id.flSos))
        sos.requireView().findViewById<View>(R.id.btnConfirmSaving).performClick()
        confirm(sos)
        // Confirming the rescue completes the panic on the server and brings back the SOS button.
        waitUntil("done on the server") { backend.panic(id)?.get("status")?.asString == "done" && sos.shown(R.id.flSos) }
    }

    @Test fun cancel_closesThePanicAndBringsBackTheSosButton() {
        val sos = openSos()
        val id = pressSos(sos)
        startService()
        sos.requireView().findViewById<View>(R.id.btnCancelPanic).performClick()
        confirm(sos)
        // The SOS button is back right after confirming, before the server is known to have
        // canceled the panic.
        assertTrue(sos.shown(R.id.flSos))
        waitUntil("canceled on the server") { backend.panic(id)!!["status"].asString == "canceled" }
    }

    /** While the server refuses the socket each request takes its HTTP call, and the socket is retried once a second; creating and updating the panic retry when the server fails. */
    @Test fun socketDown_eachRequestGoesOverHttp_createAndUpdateRetry() {
        // The final count of two POST and two PUT requests on /panic shows each of these calls
        // made a second time after failing.
        backend.failing += listOf("POST /panic", "PUT /panic")
        backend.socketRefused = true
        val sos = openSos()
        val id = pressSos(sos)
        val started = System.currentTimeMillis()
        // Built directly, without startService, because the socket is refused and will never open.
        service = Robolectric.buildService(PanicService::class.java).create()
        waitUntil("socket refused") { backend.received.any { it.path == "/socket" } }
        sos.requireView().findViewById<EditText>(R.id.etComment).setText("Blue door")
        // The streams receive events as the buttons would send them: an operator call, and the
        // primary action, which here extends the panic.
        AppState.operatorCallRequests.onNext(true)
        AppState.primaryActionClicks.onNext(true)
        waitUntil("comment, operator request and extension") {
            serverPanic(id)["comment"]?.asString == "Blue door" && backend.operatorRequests.contains(id) && backend.panic(id)!!["status"].asString == "extended"
        }
        // Closing the panic cancels it; the id then sent on panicIdSubject leads to the panic
        // being deleted on the server.
        AppState.closePanicRequests.onNext(id)
        waitUntil("canceled") { backend.panic(id)!!["status"].asString == "canceled" }
        AppState.panicIdSubject.onNext(id)
        waitUntil("done: the panic deleted") { backend.panic(id) == null }
        assertEquals(listOf(2, 2), listOf("POST", "PUT").map { m -> backend.received.count { it.method == m && it.path == "/panic" } })
        // Not one socket frame may have been sent; every request above went over HTTP.
        assertTrue(backend.socketFrames.isEmpty())
        // Socket attempts may not exceed two plus the elapsed whole seconds; for example, 3.4
        // seconds allow at most five.
        assertTrue(backend.received.count { it.path == "/socket" } <= 2 + (System.currentTimeMillis() - started) / 1000)
    }

    @Test fun prolong_extendsThePanic() {
        val sos = openSos()
        val id = pressSos(sos)
        startService()
        // The extend_timer status must make the screen open the dialog tagged prolongDialog.
        backend.sendStatus(id, "extend_timer")
        waitUntil("prolong dialog") { sos.childFragmentManager.findFragmentByTag("prolongDialog") != null }
        // Idling lets the dialog build its view before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = sos.childFragmentManager.findFragmentByTag("prolongDialog") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.btnProlong).performClick()
        waitUntil("extended on the server") { backend.panic(id)!!["status"].asString == "extended" }
    }

    @Test fun soundAlarm_isSilenced() {
        val sos = openSos()
        pressSos(sos)
        // The status is set to SOUND through AppState directly, with no server event.
        AppState.updatePanic(AppState.panicData!!.apply { panic!!.status = Status.SOUND }, true)
        waitUntil("alarm banner") { sos.shown(R.id.rlPanicSound) }
        sos.requireView().findViewById<View>(R.id.btnStopSound).performClick()
        // The banner must be hidden as soon as the click returns, with no looper idle.
        assertTrue(!sos.shown(R.id.rlPanicSound))
    }

    companion object {
        const val PHONE = "37360000001"
        /**
         * The fix every test feeds, and the location the panic is expected to be created at.
         */
        const val LAT = 47.0105
        const val LON = 28.8638
    }
}
