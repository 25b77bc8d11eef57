/*
 * Serves as the view half of an MVP pair for the panic history list. The presenter is the injected
 * instance, so injectedPresenter must be set before the base class asks for it. The refresh
 * listener is attached only when onEvent runs, and a pull then asks the presenter to reload.
 * showHistory builds a fresh adapter from a sorted copy of the data. The empty-state methods stop
 * the spinner and swap which of the list and the empty placeholder is visible.
 */
package zalrivex.client.screens.history

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.zalrivex.ui.lists.PanicHistoryAdapter
import app.mvp.BaseFragmentPresenter
import app.mvp.StringSupplier
import app.di.history.HistoryFragmentBase
import app.di.history.HistoryPresenter
import app.di.history.HistoryView
import app.rx.consumers.AppUtils
import app.zalrivex.client.R
import zalrivex.client.api.models.common.PanicData
import java.util.Comparator

class HistoryFragment
    : HistoryFragmentBase<HistoryView, HistoryPresenter>(), HistoryView,
    SwipeRefreshLayout.OnRefreshListener {
    private var adapter: PanicHistoryAdapter? = null

    private val layoutRes: Int = R.layout.fragment_history

    override fun getLayoutId(): Int {
        return layoutRes
    }

    // Reading this before assignment throws UninitializedPropertyAccessException, so injection
    // must come before createPresenter.
    lateinit var injectedPresenter: HistoryPresenter
    override fun createPresenter(): HistoryPresenter = injectedPresenter

    override fun showHistory(history: List<PanicData>) {
        // sortedWith returns a new list, so the caller's list keeps its order; each call replaces
        // the previous adapter.
        adapter = PanicHistoryAdapter(history.sortedWith(PanicIdComparator()))
        requireView().findViewById<RecyclerView>(R.id.rvHistory).apply {
            // A new layout manager is set on every call, not only the first.
            layoutManager = LinearLayoutManager(requireContext())
        }
        requireView().findViewById<RecyclerView>(R.id.rvHistory).apply {
            adapter = this@HistoryFragment.adapter
        }

    }

    override fun showLoading() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlContent).run {
            isRefreshing = true
        }
    }

    override fun onRefresh() {
        presenter.loadHistory()
    }


    // Until this runs, pulling to refresh has no listener and does nothing.
    override fun onEvent() {
        initViews()
    }

    fun initViews() {
        AppUtils.log("HistoryFr", StringSupplier("initViews"))
        AppUtils.log("HistoryFr", StringSupplier("setOnClickListeners"))
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlContent).run {
            setOnRefreshListener(this@HistoryFragment)
        }
    }


    override fun hideEmptyState() {
        // The spinner is stopped before the list is revealed, and the same happens in
        // showEmptyState.
        stopRefresh()
        AppUtils.hide(requireView().findViewById<View>(R.id.llEmptyState))
        AppUtils.show(requireView().findViewById<RecyclerView>(R.id.rvHistory))
    }


    override fun showEmptyState() {
        stopRefresh()
        AppUtils.hide(requireView().findViewById<RecyclerView>(R.id.rvHistory))
        AppUtils.show(requireView().findViewById<View>(R.id.llEmptyState))
    }

    override fun stopRefresh() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlContent).run {
            isRefreshing = false
        }
    }

    // Orders entries by panic id, highest first
    class PanicIdComparator<T> : Comparator<T> {
        /**
         * Passing o2 first reverses the order: for ids 3 and 7, compare(entry3, entry7) compares 7
         * with 3, so the entry with id 7 sorts first. Any element that is not a PanicData throws
         * ClassCastException.
         */
        override fun compare(o1: T, o2: T): Int {
            return AppUtils.compareNullable(
                (o2 as PanicData).panic?.id,
                (o1 as PanicData).panic?.id
            )
        }

    }
}
