package app.di.reset

import android.view.View
import app.zalrivex.client.R
import zalrivex.client.screens.reset.ResetPasswordViewModel

class ResetPasswordErrorConsumer<T>(val viewModel: ResetPasswordViewModel) : q0.a.s.d<T> {
    override fun accept(t: T) {
        // Only an m0.f.a.a.a.c with f == 401 gets the multiple_members text; every other error
        // gets no_reset_code.
        if (t is m0.f.a.a.a.c) {
            if (t.f == 401) {
                viewModel.errorEvent.j(viewModel.context.getString(R.string.multiple_members));
            } else {
                viewModel.errorEvent.j(viewModel.context.getString(R.string.no_reset_code));
            }
        } else {
            viewModel.errorEvent.j(viewModel.context.getString(R.string.no_reset_code));
        }
        // These three calls run for every error, whatever its type, after the message is chosen.
        viewModel.loadingTrigger.j(true);
        viewModel.progressVisibility.j(View.INVISIBLE);
        viewModel.backVisibility.j(View.VISIBLE);
    }
}
