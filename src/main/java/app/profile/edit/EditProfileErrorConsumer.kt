package app.profile.edit

import zalrivex.client.screens.profile.edit.EditProfileViewModel
import io.reactivex.functions.Consumer

class EditProfileErrorConsumer(
    private val viewModel: EditProfileViewModel
) : Consumer<Throwable> {

    /**
     * Enables retry and stops progress; the message may be null if the throwable has none.
     */
    override fun accept(error: Throwable) {
        viewModel.getRetry().setValue(true)
        viewModel.getProgress().setValue(false)
        viewModel.getErrorText().setValue(error.message)
    }
}
