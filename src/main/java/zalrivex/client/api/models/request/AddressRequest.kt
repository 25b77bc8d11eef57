/*
 * Request body with four required strings: name, city, street and address.
 */
package zalrivex.client.api.models.request

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddressRequest(
    val name: String,
    val city: String,
    val street: String,
    val address: String
) : Serializable
