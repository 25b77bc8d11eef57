package app.onboarding.selfie

import zalrivex.client.api.models.common.UserSettings
import zalrivex.client.api.models.response.BaseResponse
import zalrivex.client.screens.onboarding.selfie.SelfieViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function

class SelfieCompleteMapper(
    private val viewModel: SelfieViewModel
) : Function<Boolean, Observable<BaseResponse<UserSettings>>> {

    /**
     * The Boolean input is ignored; every emission starts a new settings request.
     */
    override fun apply(ignored: Boolean): Observable<BaseResponse<UserSettings>> {
        return viewModel.userRepository.updateSettings()
    }
}
