/*
 * Handles a successful reset response by showing the resent_code info text and then pushing a
 * navigation event.
 */
package app.di.reset

import app.zalrivex.client.R
import com.google.gson.JsonObject
import io.reactivex.functions.Consumer
import zalrivex.client.screens.reset.ResetPasswordViewModel

class ResetPasswordSuccessConsumer<T>(val viewModel: ResetPasswordViewModel) : Consumer<T> {
    override fun accept(t: T) {
        val jsonObject = t as JsonObject?
        viewModel.infoMessage.setValue(viewModel.appContext.getString(R.string.resent_code))
        // The event carries null, so observers get no payload from it.
        viewModel.navigationEvent.setValue(null);
    }
}
