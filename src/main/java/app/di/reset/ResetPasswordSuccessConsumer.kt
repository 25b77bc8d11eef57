package app.di.reset

import app.zalrivex.client.R
import com.google.gson.JsonObject
import zalrivex.client.screens.reset.ResetPasswordViewModel

class ResetPasswordSuccessConsumer<T>(val viewModel: ResetPasswordViewModel) : q0.a.s.d<T> {
    override fun accept(t: T) {
        // A null t passes this nullable cast; any other non-JsonObject value throws
        // ClassCastException.
        val jsonObject = t as JsonObject?
        viewModel.statusEvent.j(viewModel.context.getString(R.string.resent_code))
        viewModel.successEvent.j(null);
    }
}
