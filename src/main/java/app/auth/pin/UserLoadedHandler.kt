/*
 * On any loaded value, whatever it holds, sets the view model status to 1.
 */
package app.auth.pin

import zalrivex.client.screens.authorization.pin.PinEntryViewModel
import io.reactivex.functions.Consumer

class UserLoadedHandler<T>(private val model : PinEntryViewModel) : Consumer<T> {
    override fun accept(user: T) {
        model.status.setValue(1)
    }
}
