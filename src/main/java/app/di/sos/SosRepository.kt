/*
 * Declares the SOS screen's data access: reading the current panic, sending log events, creating a
 * panic at a location, and checking the local panic and login flags.
 */
package app.di.sos

import app.model.GeoPoint
import com.google.gson.JsonObject
import zalrivex.client.api.models.common.ZalrivexLogEvent
import zalrivex.client.api.models.common.PanicData
import java.util.HashMap

interface SosRepository {
    val currentPanic: io.reactivex.Single<HashMap<String, Any>>

    fun sendLogEvent(eventLog: ZalrivexLogEvent): io.reactivex.Observable<JsonObject>

    fun hasActivePanic(): Boolean

    fun createPanic(location: GeoPoint): io.reactivex.Flowable<PanicData>

    fun isLoggedIn(): Boolean
}
