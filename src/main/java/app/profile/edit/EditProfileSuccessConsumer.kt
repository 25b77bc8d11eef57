/*
 * On a successful profile save, sets the messages value to null; the Boolean result is not read.
 */
package app.profile.edit

import zalrivex.client.screens.profile.edit.EditProfileViewModel
import io.reactivex.functions.Consumer

class EditProfileSuccessConsumer(
    private val viewModel: EditProfileViewModel
) : Consumer<Boolean>{

    override fun accept(updatedLocation: Boolean) {
        viewModel.messages.setValue(null)
    }
}
