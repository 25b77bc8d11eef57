/*
 * Action that sets the profile loading flag to false, used as a step when a stream finishes.
 */
package app.profile.view

import zalrivex.client.screens.profile.view.ViewProfileViewModel
import io.reactivex.functions.Action

class ProfileLoadingHideAction(
    private val viewModel: ViewProfileViewModel
) : Action {

    override fun run() {
        viewModel.isLoading.value = false
    }
}
