/*
 * Implements the history contract by calling the authorized API's panic-history endpoint and
 * turning each response into a list.
 */
package app.di.history

import app.api.ZalrivexApi
import app.mvp.AbstractMarker
import zalrivex.client.api.models.common.PanicData
import zalrivex.client.api.models.response.HistoryResponse
import io.reactivex.Observable

class HistoryInteractorImpl(
    private val authorizedApi: ZalrivexApi
) : AbstractMarker(), HistoryInteractor {

    override fun getHistory(): Observable<List<PanicData>> {
        // A null history field becomes an empty list, so subscribers never receive null.
        return authorizedApi.getPanicHistory().map { response: HistoryResponse -> response.history ?: emptyList() }
    }
}
