/*
 * Holds a panic's optional address, car and comment with a required latitude and longitude that
 * stay mutable after creation.
 */
package zalrivex.client.panic.events

import androidx.annotation.Keep
import zalrivex.client.models.Address
import zalrivex.client.models.Car

@Keep
data class PanicDetailsEvent(val address: Address? = null,
                             val car: Car? = null,
                             val comment: String? = null,
                             var lat: Double, var long: Double)
