package app.profile.edit

import zalrivex.client.screens.profile.edit.EditProfileViewModel
import io.reactivex.functions.Consumer

class EditProfileErrorConsumer(
    private val viewModel: EditProfileViewModel
) : Consumer<Throwable> {

    /**
     * Enables the form again and stops progress; the message may be null if the throwable has none.
     */
    override fun accept(error: Throwable) {
        viewModel.isEnabled.setValue(true)
        viewModel.isSaving.setValue(false)
        viewModel.errorMessage.setValue(error.message)
    }
}
