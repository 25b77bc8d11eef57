/*
 * Shows a profile-loading error's message; the input is typed Any and cast, so it must be a
 * Throwable.
 */
package app.profile.view

import zalrivex.client.screens.profile.view.ViewProfileViewModel
import io.reactivex.functions.Consumer

class ProfileErrorConsumer(
    private val viewModel: ViewProfileViewModel
) : Consumer<Any> {

    override fun accept(error: Any) {
        val throwable = error as Throwable
        viewModel.errorMessage.value = throwable.message
    }
}
