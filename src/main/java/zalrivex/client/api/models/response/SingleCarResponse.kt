/*
 * Serializable reply pairing an optional error with a single optional car, which defaults to null.
 */
package zalrivex.client.api.models.response

import androidx.annotation.Keep
import zalrivex.client.api.models.common.Error
import zalrivex.client.models.Car
import java.io.Serializable

@Keep
data class SingleCarResponse(val error: Error?, val data: Car? = null) : Serializable
