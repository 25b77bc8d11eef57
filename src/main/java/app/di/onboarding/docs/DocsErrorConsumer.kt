package app.di.onboarding.docs

import android.view.View
import zalrivex.client.screens.onboarding.docs.DocsViewModel
import io.reactivex.functions.Consumer

class DocsErrorConsumer(
    private val viewModel: DocsViewModel
) : Consumer<Throwable> {

    /**
     * Error message may be null when the throwable carries none; the submit button comes back
     * in place of the loader.
     */
    override fun accept(error: Throwable) {
        viewModel.consentChecked.setValue(true)
        viewModel.progressVisibility.setValue(View.VISIBLE)
        viewModel.hintVisibility.setValue(View.INVISIBLE)
        viewModel.pendingMessage.setValue(error.message)
    }
}
