package app.auth.pin

import zalrivex.client.models.User
import zalrivex.client.screens.authorization.pin.PinEntryViewModel
import q0.a.s.d

class UserSavedHandler<T>(private val model: PinEntryViewModel) : d<T> {
    override fun accept(user: T) {
        // A null user is ignored. Otherwise the user is saved before either event fires.
        if (user != null) {
            user as User
            model.userRepository.storage.save(user)
            if (user.status() == User.Status.NEW)
                model.navigateEvent.j(null)
            else
                model.dismissEvent.j(null)
        }
    }
}
