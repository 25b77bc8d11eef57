package app.di.sos

import app.api.ZalrivexApi
import app.model.GeoPoint
import app.mvp.AbstractMarker
import app.panic.storage.AppPreferences
import com.google.gson.JsonObject
import zalrivex.client.api.models.common.ZalrivexLogEvent
import zalrivex.client.api.models.common.PanicData
import zalrivex.client.api.models.request.PanicRequest
import java.util.HashMap

class SosRepositoryImpl(
        private val authorizedApi: ZalrivexApi,
        private val persistable: AppPreferences) : AbstractMarker(), SosRepository {

    /**
     * A getter, so every read calls listPanics again instead of reusing one stream.
     */
    override val analyticsParams: q0.a.n<HashMap<String, Any?>>
        get() = authorizedApi.listPanics()

    override fun sendLogEvent(eventLog: ZalrivexLogEvent): q0.a.h<JsonObject> {
        return authorizedApi.postLogEvent(eventLog)
    }

    override fun hasActivePanic(): Boolean {
        // True once createPanic has been called; nothing in this class ever clears it.
        return persistable.isClickedSos
    }

    override fun createPanic(location: GeoPoint): q0.a.d<PanicData> {
        // Stored before the request is built, so hasActivePanic is true even if the request fails.
        persistable.isClickedSos = true
        w0.a.a.d.a("createPanic, loc: $location")
        // Maps the raw response of the created panic into PanicData
        return q0.a.t.e.a.h(authorizedApi.createPanic(
                PanicRequest(location.latitude,
                        location.longitude))) { map: HashMap<String, Any?> -> PanicData.parse(map) }
    }

    override fun isLoggedIn(): Boolean {
        // Logged-in state is read from the stored completed-profile flag.
        return persistable.hasCompletedProfile()
    }
}
