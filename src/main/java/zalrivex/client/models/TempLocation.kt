/*
 * Stores a coordinate pair that defaults to 0.0 and exposes it through GeoPoint's latitude and
 * longitude.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import app.model.GeoPoint
import java.io.Serializable

@Keep
data class TempLocation(var lat: Double = 0.0, var lon: Double = 0.0) : Serializable, GeoPoint {
    override val latitude get() = lat
    override val longitude get() = lon
}
