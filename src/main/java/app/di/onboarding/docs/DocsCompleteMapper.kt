package app.di.onboarding.docs

import zalrivex.client.api.models.common.UserSettings
import zalrivex.client.api.models.response.BaseResponse
import zalrivex.client.screens.onboarding.docs.DocsViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function

class DocsCompleteMapper(
    private val viewModel: DocsViewModel
) : Function<Boolean, Observable<BaseResponse<UserSettings>>> {

    /**
     * The Boolean input is ignored; every emission starts a new settings request.
     */
    override fun apply(ignored: Boolean): Observable<BaseResponse<UserSettings>> {
        return viewModel.userRepository.updateSettings()
    }
}
