/*
 * Declares one call that streams the panic history as lists of PanicData.
 */
package app.di.history

import zalrivex.client.api.models.common.PanicData
import io.reactivex.Observable

interface HistoryInteractor {
    fun getHistory(): Observable<List<PanicData>>
}
