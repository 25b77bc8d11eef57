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
import app.di.AppConstants
import app.rx.consumers.AppUtils
import app.zalrivex.client.R
import com.google.android.gms.location.LocationResult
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

/** The SOS screen and PanicService, through the app's wiring, against the backend replacement playing the operator. */
@RunWith(RobolectricTestRunner::class)
class SosJobsTest {
    private lateinit var backend: ZalrivexBackend
    private val app get() = RuntimeEnvironment.getApplication()
    private var service: ServiceController<PanicService>? = null

    @Before fun signIn() {
        backend = ZalrivexBackend().start()
        AppUtils.serverUrl = backend.url
        AppConstants.panicData = null
        val token = backend.signIn(PHONE)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("key_token", token).putString("key_user", backend.user(PHONE).toString()).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = LAT; longitude = LON; time = System.currentTimeMillis() })
    }

    @After fun stop() {
        // Without Play services the location library's handler thread may be gone by now; the service has let go of the rest.
        runCatching { service?.destroy() }
        backend.stop()
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun openSos(): SosFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainHostFragment)!!
        return host.childFragmentManager.fragments.filterIsInstance<SosFragment>().single()
    }

    private fun SosFragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE
    private fun SosFragment.status() = requireView().findViewById<TextView>(R.id.tvPanicStatus).text.toString()

    /** The panic service the SOS screen starts, created as the system would, its socket open. */
    private fun startService() {
        service = Robolectric.buildService(PanicService::class.java).create()
        assertTrue(backend.awaitSocket())
        waitUntil("socket open") { service!!.get().panicManager.connected }
    }

    private fun pressSos(sos: SosFragment): Long {
        sos.requireView().findViewById<View>(R.id.btnSos).performClick()
        waitUntil("panic shown") { backend.activePanicId() != null && sos.shown(R.id.llPanic) && AppConstants.panicData != null }
        return backend.activePanicId()!!
    }

    private fun confirm(sos: SosFragment) {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = sos.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        dialog.dialog!!.findViewById<View>(R.id.tvPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun pressSos_createsThePanicAtTheDeviceLocation() {
        val sos = openSos()
        val id = pressSos(sos)
        val panic = backend.panic(id)!!.getAsJsonObject("panic")
        assertEquals(LAT, panic["client_lat"].asDouble, 1e-6)
        assertEquals(LON, panic["client_lon"].asDouble, 1e-6)
        assertTrue(!sos.shown(R.id.flSos))
    }

    @Test fun openSos_showsTheActivePanic() {
        pressSos(openSos())
        val sos = openSos()
        waitUntil("panic shown again") { sos.shown(R.id.llPanic) }
        assertEquals(app.getString(R.string.panic_pending), sos.status())
    }

    @Test fun operatorMessages_changeTheScreen() {
        val sos = openSos()
        val id = pressSos(sos)
        startService()
        backend.assignAgent(id, "Agent")
        waitUntil("assigned") { sos.status() == app.getString(R.string.panic_assigned) }
        backend.sendEta(id, 5)
        waitUntil("eta") { sos.requireView().findViewById<TextView>(R.id.tvPanicEta).text == app.getString(R.string.panic_eta, 5) }
        backend.sendInPlace(id)
        waitUntil("in place") { sos.status() == app.getString(R.string.panic_inplace) }
        backend.sendDone(id)
        waitUntil("SOS button back") { sos.shown(R.id.flSos) }
    }

    @Test fun locationUpdates_reachTheServer() {
        val id = pressSos(openSos())
        startService()
        val fix = Location("fused").apply { latitude = LAT + 0.5; longitude = LON + 0.5 }
        service!!.get().panicLocationService.locationCallback.onLocationResult(LocationResult.create(listOf(fix)))
        waitUntil("new location on the server") { backend.panic(id)!!.getAsJsonObject("panic")["client_lat"].asDouble == LAT + 0.5 }
    }

    @Test fun comment_reachesTheServer() {
        val sos = openSos()
        val id = pressSos(sos)
        startService()
        sos.requireView().findViewById<EditText>(R.id.etComment).setText("Blue door")
        waitUntil("comment on the server") { backend.panic(id)!!.getAsJsonObject("panic")["comment"]?.asString == "Blue door" }
    }

    @Test fun callOperator_andConfirmSaved() {
        val sos = openSos()
        val id = pressSos(sos)
        startService()
        sos.requireView().findViewById<View>(R.id.btnCallOperator).performClick()
        confirm(sos)
        waitUntil("operator request") { backend.socketFrames.any { it["type"].asString == "request" } }
        backend.sendProcessed(id)
        waitUntil("saved decision") { sos.shown(R.id.llSavedDecision) }
        sos.requireView().findViewById<View>(R.id.btnConfirmSaving).performClick()
        confirm(sos)
        waitUntil("done on the server") { backend.panic(id)?.get("status")?.asString == "done" && sos.shown(R.id.flSos) }
    }

    @Test fun cancel_closesThePanicAndBringsBackTheSosButton() {
        val sos = openSos()
        val id = pressSos(sos)
        startService()
        sos.requireView().findViewById<View>(R.id.btnCancelPanic).performClick()
        confirm(sos)
        assertTrue(sos.shown(R.id.flSos))
        waitUntil("canceled on the server") { backend.panic(id)!!["status"].asString == "canceled" }
    }

    @Test fun operatorRequest_fallsBackToHttpWhileTheSocketIsDown() {
        val sos = openSos()
        val id = pressSos(sos)
        startService()
        service!!.get().panicManager.connected = false
        AppConstants.operatorCallRequests.onNext(true)
        waitUntil("request over HTTP") { backend.operatorRequests.contains(id) }
    }

    @Test fun prolong_extendsThePanic() {
        val sos = openSos()
        val id = pressSos(sos)
        startService()
        AppConstants.updatePanic(AppConstants.panicData!!.apply { panic!!.status = Status.EXTENDED_TIMER }, true)
        waitUntil("prolong dialog") { sos.childFragmentManager.findFragmentByTag("prolongDialog") != null }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = sos.childFragmentManager.findFragmentByTag("prolongDialog") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.btnProlong).performClick()
        waitUntil("extended on the server") { backend.panic(id)!!["status"].asString == "extended" }
    }

    @Test fun soundAlarm_isSilenced() {
        val sos = openSos()
        pressSos(sos)
        AppConstants.updatePanic(AppConstants.panicData!!.apply { panic!!.status = Status.SOUND }, true)
        waitUntil("alarm banner") { sos.shown(R.id.rlPanicSound) }
        sos.requireView().findViewById<View>(R.id.btnStopSound).performClick()
        assertTrue(!sos.shown(R.id.rlPanicSound))
    }

    companion object {
        const val PHONE = "37360000001"
        const val LAT = 47.0105
        const val LON = 28.8638
    }
}
