/*
 * Reduces a user, a car list and an address list to the user alone; the two lists are accepted but
 * never read.
 */
package app.account

import zalrivex.client.models.Address
import zalrivex.client.models.Car
import zalrivex.client.models.User
import io.reactivex.functions.Function3

object UserCombiner : Function3<User, List<Car>, List<Address>, User> {

    override fun apply(user: User, cars: List<Car>, addresses: List<Address>) = user
}
