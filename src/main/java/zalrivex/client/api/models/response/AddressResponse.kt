/*
 * Serializable reply pairing an optional error with an optional list of addresses, which defaults
 * to null.
 */
package zalrivex.client.api.models.response

import androidx.annotation.Keep
import zalrivex.client.api.models.common.Error
import zalrivex.client.models.Address
import java.io.Serializable

@Keep
data class AddressResponse(val error: Error?, val data: List<Address>? = null) : Serializable{
}
