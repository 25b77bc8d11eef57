/*
 * Turns an activation reply into its token, failing on an error reply and otherwise saving the
 * access token to preferences.
 */
package app.account.data

import zalrivex.client.api.models.response.ActivateResponse
import zalrivex.client.api.models.common.Token
import io.reactivex.functions.Function

class ActivationTokenHandler(val owner: ActivationRepository) : Function<ActivateResponse, Token?> {
    override fun apply(value: ActivateResponse): Token? {
        if (value.hasError()) {
            // An exception thrown inside apply makes the Rx operator signal onError, so an error
            // reply stores nothing.
            throw Throwable(value.error?.message)
        }
        value.data?.let { owner.persistable.accessToken = it.token }
        return value.data
    }
}
