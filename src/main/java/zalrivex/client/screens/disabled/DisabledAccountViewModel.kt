/*
 * Holds the profile repository, a CompositeDisposable for refresh subscriptions and a refreshPage
 * flag that starts as false; onCleared disposes any pending subscriptions.
 */
package zalrivex.client.screens.disabled

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.data.ProfileRepository
import io.reactivex.disposables.CompositeDisposable

class DisabledAccountViewModel constructor(
    val userRepository: ProfileRepository
) : ViewModel() {
    val disposables: CompositeDisposable = CompositeDisposable()

    val refreshPage: MutableLiveData<Boolean> = MutableLiveData()

    init {
        refreshPage.value = false
    }

    override fun onCleared() {
        disposables.clear()
    }
}
