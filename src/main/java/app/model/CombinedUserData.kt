/*
 * Data class that bundles one User with a list of Car values and a list of Address values.
 */
package app.model

import zalrivex.client.models.Address
import zalrivex.client.models.Car
import zalrivex.client.models.User

data class CombinedUserData(val user: User,
                            val cars: List<Car>,
                            val addresses: List<Address>)
