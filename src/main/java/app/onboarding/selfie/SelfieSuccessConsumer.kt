/*
 * When the selfie step's settings update succeeds, sets the view model's finish event to null,
 * ignoring the contents of the returned response.
 */
package app.onboarding.selfie

import zalrivex.client.api.models.common.UserSettings
import zalrivex.client.api.models.response.BaseResponse
import zalrivex.client.screens.onboarding.selfie.SelfieViewModel
import io.reactivex.functions.Consumer

class SelfieSuccessConsumer(
    private val viewModel: SelfieViewModel
) : Consumer<BaseResponse<UserSettings>> {

    override fun accept(baseResponse: BaseResponse<UserSettings>) {
        viewModel.finishEvent.setValue(null)
    }
}
