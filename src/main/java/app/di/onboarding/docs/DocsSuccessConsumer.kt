/*
 * When the docs step's settings update succeeds, sets the navigation event to null; the response
 * content is not read.
 */
package app.di.onboarding.docs

import zalrivex.client.api.models.common.UserSettings
import zalrivex.client.api.models.response.BaseResponse
import zalrivex.client.screens.onboarding.docs.DocsViewModel
import io.reactivex.functions.Consumer

class DocsSuccessConsumer(
    private val viewModel: DocsViewModel
) : Consumer<BaseResponse<UserSettings>> {

    override fun accept(response: BaseResponse<UserSettings>) {
        viewModel.navigateLive.setValue(null)
    }
}
