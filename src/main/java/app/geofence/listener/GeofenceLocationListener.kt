/*
 * Turns one location fix into a geofence event posted to the server. When a location arrives, the
 * listener builds an event from the position, the transition type and the current time, then sends
 * it through the receiver's authorized API. The two nested consumers only log the outcome of that
 * request under the "geo" tag. Location status updates are ignored.
 */
package app.geofence.listener

import com.google.android.gms.location.Geofence
import com.google.gson.JsonObject
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationStatus
import app.common.DateFormats
import app.rx.consumers.applySchedulers
import app.rx.consumers.subscribeAndForget
import zalrivex.client.api.models.common.GeoFenceEvent
import zalrivex.client.geofence.GeofenceBroadcastReceiver
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.Date

class GeofenceLocationListener(
    private val receiver: GeofenceBroadcastReceiver,
    private val transitionType: Int,
    private val geofence: Geofence
) : LocationListener {
    class GeoEventSuccessConsumer : Consumer<JsonObject> {
        override fun accept(json: JsonObject) {
            Timber.tag(GeoLogTagSupplier()).d("success")
        }
    }

    class GeoEventErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Timber.e(GeoLogTagSupplier(), *arrayOf<Any>())
        }
    }

    override fun onLocationStatusUpdated(locationStatus: LocationStatus) = Unit

    override fun onLocationUpdated(location: Location) {
        val locationPoint = location.position
        Timber.tag(GeoLogTagSupplier()).d("got location $locationPoint")
        // Any transition other than enter, dwell included, is reported as "out".
        val eventType = if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER) "in" else "out"
        val event = GeoFenceEvent(
            locationPoint.latitude, locationPoint.longitude,
            eventType, DateFormats.dateTimeFormat.format(Date())
        )
        // The geofence request id is parsed as an Int, so a non-numeric id throws
        // NumberFormatException here before any request is sent.
        receiver.authorizedApi
            .postGeofenceEvent(geofence.requestId.toInt(), event)
            .applySchedulers()
            .doOnNext(GeoEventSuccessConsumer())
            .doOnError(GeoEventErrorConsumer())
            .subscribeAndForget()
    }
}
