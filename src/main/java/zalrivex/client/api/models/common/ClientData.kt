/*
 * Client profile record that bundles an optional address and car with GPS, emergency, owner and
 * personal fields; only address and car may be null.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep

import zalrivex.client.models.Address
import zalrivex.client.models.Car

@Keep
data class ClientData(
    val address: Address?,
    val car: Car?,
    val gps: Gps,
    val emergency: Emergency,
    val id: String,
    val name: String,
    val phone: String,
    val photo: String,
    val user_id: String,
    val height: String,
    val weight: String,
    val owner: ClientDataOwner
)
