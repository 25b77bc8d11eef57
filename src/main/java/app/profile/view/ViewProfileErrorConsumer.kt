/*
 * Shows a failed profile request's message through errorMessage, then clears it.
 */
package app.profile.view

import zalrivex.client.screens.profile.view.ViewProfileViewModel

class ViewProfileErrorConsumer<T>(val viewModel: ViewProfileViewModel) : io.reactivex.functions.Consumer<T> {
    override fun accept(t: T) {
        viewModel.errorMessage.setValue((t as Throwable).message)
        // Reset to null right after, so errorMessage does not keep the old text.
        viewModel.errorMessage.setValue(null)
    }
}
