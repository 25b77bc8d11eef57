package app.onboarding.selfie

import android.view.View
import zalrivex.client.screens.onboarding.selfie.SelfieViewModel
import io.reactivex.functions.Consumer

class SelfieErrorConsumer(
    private val viewModel: SelfieViewModel
) : Consumer<Throwable> {

    /**
     * Error message may be null when the throwable carries none; the submit button comes back
     * in place of the loader.
     */
    override fun accept(error: Throwable) {
        viewModel.submitEnabled.setValue(true)
        viewModel.addButtonVisibility.setValue(View.VISIBLE)
        viewModel.loaderVisibility.setValue(View.INVISIBLE)
        viewModel.errorMessage.setValue(error.message)
    }
}
