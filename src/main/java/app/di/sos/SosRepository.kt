package app.di.sos

import app.model.GeoPoint
import com.google.gson.JsonObject
import zalrivex.client.api.models.common.ZalrivexLogEvent
import zalrivex.client.api.models.common.PanicData
import java.util.HashMap

interface SosRepository {
    val analyticsParams: q0.a.n<HashMap<String, Any?>>

    fun sendLogEvent(eventLog: ZalrivexLogEvent): q0.a.h<JsonObject>

    /**
     * In SosRepositoryImpl this is the stored SOS-clicked flag that createPanic sets.
     */
    fun hasActivePanic(): Boolean

    fun createPanic(location: GeoPoint): q0.a.d<PanicData>

    fun isLoggedIn(): Boolean
}
