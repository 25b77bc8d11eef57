/*
 * On any error, whatever its type, sets refreshPage to false without reading the error.
 */
package app.di.disabledaccount

import zalrivex.client.screens.disabled.DisabledAccountViewModel
import io.reactivex.functions.Consumer

class AccountErrorHandler<T>(private val model : DisabledAccountViewModel) : Consumer<T> {
    override fun accept(error: T) {
        model.refreshPage.setValue(false)
    }
}
