package app.di.onboarding.docs

import android.view.View
import zalrivex.client.screens.onboarding.docs.DocsViewModel
import io.reactivex.functions.Consumer

class DocsErrorConsumer(
    private val viewModel: DocsViewModel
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
