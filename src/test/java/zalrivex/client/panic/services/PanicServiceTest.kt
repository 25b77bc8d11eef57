package zalrivex.client.panic.services

import android.location.Location
import android.os.Looper
import androidx.preference.PreferenceManager
import app.di.AppConstants
import app.rx.consumers.AppUtils
import com.google.android.gms.location.LocationResult
import com.google.gson.Gson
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
import zalrivex.client.api.models.common.PanicData
import zalrivex.client.models.Status
import zalrivex.client.panic.events.PanicDetailsEvent
import java.time.Duration

/** PanicService as the SOS screen starts it, with the backend replacement playing the operator over the socket. */
@RunWith(RobolectricTestRunner::class)
class PanicServiceTest {
    private lateinit var backend: ZalrivexBackend
    private lateinit var service: ServiceController<PanicService>
    private var id = 0L

    @Before fun startWithAPanic() {
        backend = ZalrivexBackend().start()
        AppUtils.serverUrl = backend.url
        val token = backend.signIn("37360000002")
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("key_token", token).commit()
        // The panic as the SOS button creates it (POST /panic), kept where the app keeps it.
        val response = OkHttpClient().newCall(Request.Builder().url(backend.url + "panic").header("Authorization", "Bearer $token")
            .post("""{"lat":$LAT,"lon":$LON}""".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        AppConstants.updatePanic(PanicData.fromMap(Gson().fromJson(response, HashMap::class.java)), false)
        id = AppConstants.panicData!!.panic!!.id
        service = Robolectric.buildService(PanicService::class.java).create()
        assertTrue(backend.awaitSocket())
        waitUntil("socket open") { service.get().panicManager.connected }
    }

    @After fun stop() {
        service.destroy()
        backend.stop()
        AppConstants.panicData = null
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun serverStatus() = backend.panic(id)!!["status"].asString
    private fun serverPanic() = backend.panic(id)!!.getAsJsonObject("panic")

    @Test fun operatorMessages_updateThePanic() {
        backend.assignAgent(id, "Agent")
        waitUntil("assigned") { AppConstants.panicData!!.panic!!.status == Status.ASSIGNED }
        backend.sendEta(id, 5)
        waitUntil("eta") { AppConstants.panicData!!.panic!!.eta == 5 }
        backend.sendInPlace(id)
        waitUntil("in place") { AppConstants.panicData!!.panic!!.status == Status.INPLACE }
        backend.sendDone(id)
        waitUntil("done") { AppConstants.panicData!!.panic!!.status == Status.DONE }
    }

    @Test fun deviceLocations_reachTheServer() {
        val fix = Location("fused").apply { latitude = LAT + 0.5; longitude = LON + 0.5 }
        service.get().panicLocationService.locationCallback.onLocationResult(LocationResult.create(listOf(fix)))
        waitUntil("location on the server") { serverPanic()["client_lat"].asDouble == LAT + 0.5 }
    }

    @Test fun comment_reachesTheServer() {
        AppConstants.postEvent(PanicDetailsEvent(comment = "Blue door", lat = LAT, long = LON))
        waitUntil("comment on the server") { serverPanic()["comment"]?.asString == "Blue door" }
    }

    @Test fun operatorCall_reachesTheServer() {
        AppConstants.operatorCallRequests.onNext(true)
        waitUntil("operator request") { backend.socketFrames.any { it["type"].asString == "request" } }
    }

    @Test fun confirmSaved_finishesThePanic() {
        AppConstants.panicIdSubject.onNext(id)
        waitUntil("done on the server") { serverStatus() == "done" }
        assertEquals(Status.DONE, AppConstants.panicData!!.panic!!.status)
    }

    @Test fun cancel_reachesTheServer() {
        AppConstants.closePanicRequests.onNext(id)
        waitUntil("canceled on the server") { serverStatus() == "canceled" }
    }

    @Test fun prolong_extendsThePanic() {
        AppConstants.primaryActionClicks.onNext(true)
        waitUntil("extended on the server") { serverStatus() == "extended" }
    }

    companion object {
        const val LAT = 47.0105
        const val LON = 28.8638
    }
}
