/*
 * Serializable reply pairing an optional error with a single optional address, which defaults to
 * null.
 */
package zalrivex.client.api.models.response

import androidx.annotation.Keep
import zalrivex.client.api.models.common.Error
import zalrivex.client.models.Address
import java.io.Serializable

@Keep
data class SingleAddressResponse(val error: Error?, val data: Address? = null) : Serializable
