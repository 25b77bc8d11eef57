/*
 * Stores a loaded user in the repository's persistable, then fires navigateEvent for a NEW user or
 * dismissEvent otherwise. A null value does nothing.
 */
package app.auth.pin

import zalrivex.client.models.User
import zalrivex.client.screens.authorization.pin.PinEntryViewModel
import io.reactivex.functions.Consumer

class UserSavedHandler<T>(private val model: PinEntryViewModel) : Consumer<T> {
    override fun accept(user: T) {
        if (user != null) {
            user as User
            model.userRepository.persistable.setUser(user)
            if (user.status() == User.Status.NEW)
                model.navigateEvent.setValue(null)
            else
                model.dismissEvent.setValue(null)
        }
    }
}
