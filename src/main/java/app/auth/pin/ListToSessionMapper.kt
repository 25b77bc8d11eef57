package app.auth.pin

import zalrivex.client.screens.authorization.pin.PinEntryViewModel
import q0.a.s.f

class ListToSessionMapper<T, R>(private val model : PinEntryViewModel) : f<T, R> {
    /**
     * Ignores the car list and moves on to loading the profile.
     */
    override fun apply(cars: T) = model.userRepository.fetchProfile() as R
}
