/*
 * Publishes a failed address request's message to the view model.
 */
package app.profile.view

import zalrivex.client.screens.profile.view.ViewProfileViewModel
import io.reactivex.functions.Consumer

class AddressErrorConsumer(
    private val viewModel: ViewProfileViewModel
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        viewModel.errorMessage.value = error.message
        // Resetting to null right away means a later observer does not see the same message again.
        viewModel.errorMessage.value = null
    }
}
