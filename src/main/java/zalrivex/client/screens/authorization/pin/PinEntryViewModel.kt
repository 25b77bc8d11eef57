/*
 * Holds the state the pin entry screen reads and writes. This covers the repositories its login
 * chain uses, the disposables that keep its requests, the status and error values, and one-shot
 * navigation events.
 */
package zalrivex.client.screens.authorization.pin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.SingleEventLiveData
import app.account.data.ActivationRepository
import app.account.data.AddressRepository
import app.account.data.CarRepository
import app.account.data.ProfileRepository
import io.reactivex.disposables.CompositeDisposable

class PinEntryViewModel(
    val tokenRepository: ActivationRepository,
    val userRepository: ProfileRepository,
    val carRepository: CarRepository,
    val addressRepository: AddressRepository
) : ViewModel() {

    val disposables = CompositeDisposable()
    val isInputEnabled = MutableLiveData<Boolean>()
    val status = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<Int>()
    val navigateEvent = SingleEventLiveData<Any>()
    val dismissEvent = SingleEventLiveData<Any>()

    /**
     * Input starts enabled until the login chain clears it.
     */
    init {
        isInputEnabled.value = true
    }
}
