/*
 * Stores a coordinate pair and passes lat and lon unchanged through GeoPoint's latitude and
 * longitude.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import java.io.Serializable
import app.model.GeoPoint

@Keep
data class GpsLocation(val lat: Double, val lon: Double) : Serializable, GeoPoint {
    override val latitude: Double get() = lat
    override val longitude: Double get() = lon
}
