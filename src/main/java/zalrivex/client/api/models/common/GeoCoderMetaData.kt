/*
 * Holds geocoder precision, text and kind as strings, and can be serialized.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class GeoCoderMetaData(
        val precision: String,
        val text: String,
        val kind: String
) : Serializable {

    /**
     * Pairs each constant with a lowercase string, while the kind property stays a plain String.
     */
    @Keep
    enum class Kind(val value: String) {
        LOCALITY("locality"),
        HOUSE("house"),
        STREET("street"),
        METRO("metro"),
        DISTRICT("district")
    }
}
