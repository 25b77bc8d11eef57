package app.auth.pin

import zalrivex.client.screens.authorization.pin.PinEntryViewModel
import io.reactivex.functions.Function

class ListToSessionMapper<T, R>(private val model : PinEntryViewModel) : Function<T, R> {
    /**
     * Ignores the address list and moves on to loading the profile.
     */
    override fun apply(addresses: T & Any) = model.userRepository.fetchProfile() as R
}
