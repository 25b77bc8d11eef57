/*
 * Extracts the user from a profile response and persists it with setUser when non-null; a missing
 * user comes back as null without storage.
 */
package app.account

import zalrivex.client.api.models.response.ProfileResponse
import zalrivex.client.models.User
import io.reactivex.functions.Function

class ProfileResponseHandler(private val interactor: AccountInteractor) : Function<ProfileResponse, User?> {

    override fun apply(response: ProfileResponse): User? {
        val data = response.data
        if (data != null) {
            interactor.persistable.setUser(data)
        }
        return response.data
    }
}
