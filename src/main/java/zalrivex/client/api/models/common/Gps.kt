/*
 * Holds one latitude and longitude pair as doubles.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep

@Keep
data class Gps(val lat: Double, val lon: Double)
