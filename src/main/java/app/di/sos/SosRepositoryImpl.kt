/*
 * Implements SosRepository by passing panic and log calls to ZalrivexApi and reading flags from
 * AppPreferences. Creating a panic first stores isClickedSos, which hasActivePanic then reports,
 * and it turns the API's map response into PanicData. Login state comes from whether the profile
 * is completed.
 */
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
     * A getter, so every read calls getCurrentPanic again instead of reusing one stream.
     */
    override val currentPanic: io.reactivex.Single<HashMap<String, Any>>
        get() = authorizedApi.getCurrentPanic()

    override fun sendLogEvent(eventLog: ZalrivexLogEvent): io.reactivex.Observable<JsonObject> {
        return authorizedApi.postLogEvent(eventLog)
    }

    override fun hasActivePanic(): Boolean {
        return persistable.isClickedSos
    }

    override fun createPanic(location: GeoPoint): io.reactivex.Flowable<PanicData> {
        // The flag is stored when this method is called, before the stream is subscribed, so
        // hasActivePanic returns true even if the request later fails.
        persistable.isClickedSos = true
        timber.log.Timber.d("createPanic, loc: $location")
        // Maps the raw response of the created panic into PanicData
        return io.reactivex.internal.operators.flowable.FlowableMap(authorizedApi.createPanic(
                PanicRequest(location.latitude,
                        location.longitude))) { map: HashMap<String, Any> -> PanicData.fromMap(map) }
    }

    override fun isLoggedIn(): Boolean {
        // A user counts as logged in only once the profile is complete.
        return persistable.hasCompletedProfile()
    }
}
