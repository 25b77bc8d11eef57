/*
 * Exposes the stored user for the main screen and, as soon as the view model is built, runs every
 * push token from FcmTokenProvider through PushTokenSender bound to userRepository on the
 * schedulers set by applySchedulers.
 */
package zalrivex.client.screens.main

import androidx.lifecycle.ViewModel
import app.account.data.PushTokenSender
import app.account.data.ProfileRepository
import app.common.SingleEventLiveData
import app.push.token.FcmTokenProvider
import app.rx.consumers.applySchedulers
import app.rx.consumers.subscribeAndForget
import zalrivex.client.models.User
import io.reactivex.Observable

class MainViewModel(
    val userRepository: ProfileRepository
) : ViewModel() {
    /**
     * Reads from the repository on every access, so nothing is cached here and callers must handle
     * null.
     */
    val user: User? get() = userRepository.getUser()
    val eventSubject = SingleEventLiveData<Any>()
    init {
        // Observe the push token and hand every new value to the user repository
        Observable.create(FcmTokenProvider)
            .applySchedulers()
            .map(PushTokenSender<Any, Any>(userRepository))
            .subscribeAndForget()
    }
}
