/*
 * Maps a push token to AppUtils.toResult of registering it via the repository's authorized API,
 * subscribed on the io scheduler.
 */
package app.account.data

import app.rx.consumers.AppUtils
import zalrivex.client.api.models.request.TokenRequest
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class PushTokenSender<T, R>(
    val repository: ProfileRepository
) :
    Function<String, Any> {
    override fun apply(token: String): Any =
        AppUtils.toResult(repository.authorizedApi.registerPushToken(TokenRequest(token)).subscribeOn(Schedulers.io()))
}
