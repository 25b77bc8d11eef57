/*
 * Handles a failed password-reset request by writing an error text into the view model's
 * errorMessage. It then restores the form: submit is enabled again, primaryVisibility becomes
 * INVISIBLE and secondaryVisibility becomes VISIBLE.
 */
package app.di.reset

import android.view.View
import app.zalrivex.client.R
import io.reactivex.functions.Consumer
import retrofit2.HttpException
import zalrivex.client.screens.reset.ResetPasswordViewModel

class ResetPasswordErrorConsumer<T>(val viewModel: ResetPasswordViewModel) : Consumer<T> {
    override fun accept(t: T) {
        // Only an HttpException with code 401 gets the multiple_members text; every other error
        // gets no_reset_code.
        if (t is HttpException) {
            if (t.code() == 401) {
                viewModel.errorMessage.setValue(viewModel.appContext.getString(R.string.multiple_members));
            } else {
                viewModel.errorMessage.setValue(viewModel.appContext.getString(R.string.no_reset_code));
            }
        } else {
            viewModel.errorMessage.setValue(viewModel.appContext.getString(R.string.no_reset_code));
        }
        // These three updates run after either message is set, so every failure leaves the form
        // ready for another attempt.
        viewModel.isSubmitEnabled.setValue(true);
        viewModel.primaryVisibility.setValue(View.INVISIBLE);
        viewModel.secondaryVisibility.setValue(View.VISIBLE);
    }
}
