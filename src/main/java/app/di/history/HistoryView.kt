/*
 * Display operations the history presenter calls while loading and showing panic history.
 */
package app.di.history

import app.mvp.MvpView
import zalrivex.client.api.models.common.PanicData

interface HistoryView : MvpView {
    fun showHistory(list: List<PanicData>)
    fun showLoading()
    fun hideEmptyState()
    fun showEmptyState()
    fun stopRefresh()
}
