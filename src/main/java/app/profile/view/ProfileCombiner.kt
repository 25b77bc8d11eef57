/*
 * Function3 combiner that bundles the user, car list and address list into one CombinedUserData,
 * so the profile loads as a single result.
 */
package app.profile.view

import app.model.CombinedUserData
import zalrivex.client.models.Address
import zalrivex.client.models.Car
import zalrivex.client.models.User
import io.reactivex.functions.Function3

object ProfileCombiner : Function3<User, List<Car>, List<Address>, CombinedUserData> {

    override fun apply(
        user: User,
        cars: List<Car>,
        addresses: List<Address>
    ): CombinedUserData {
        return CombinedUserData(user, cars, addresses)
    }
}
