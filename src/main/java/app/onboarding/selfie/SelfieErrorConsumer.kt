package app.onboarding.selfie

import android.view.View
import zalrivex.client.screens.onboarding.selfie.SelfieViewModel
import io.reactivex.functions.Consumer

class SelfieErrorConsumer(
    private val viewModel: SelfieViewModel
) : Consumer<Throwable> {

    /**
     * Error message may be null when the throwable carries none; INVISIBLE keeps the submit
     * button's layout space.
     */
    override fun accept(error: Throwable) {
        viewModel.getRetry().setValue(true)
        viewModel.getSubmitVisibility().setValue(View.INVISIBLE)
        viewModel.getProgressBarVisibility().setValue(View.VISIBLE)
        viewModel.getErrorMessage().setValue(error.message)
    }
}
