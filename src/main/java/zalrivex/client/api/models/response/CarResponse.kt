/*
 * Serializable reply pairing an optional error with an optional list of cars, which defaults to
 * null.
 */
package zalrivex.client.api.models.response

import androidx.annotation.Keep
import zalrivex.client.api.models.common.Error
import zalrivex.client.models.Car
import java.io.Serializable

@Keep
data class CarResponse(val error: Error?, val data: List<Car>? = null) : Serializable{
}
