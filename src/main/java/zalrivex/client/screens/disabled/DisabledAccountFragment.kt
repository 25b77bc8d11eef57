/*
 * The fragment shows the disabled-account screen by inflating a data-bound layout and handing it
 * the fragment-scoped DisabledAccountViewModel. A swipe-to-refresh gesture reloads the profile
 * through the view model's repository, with the work on the IO scheduler and the result delivered
 * on the main thread. The result goes to an AccountApprovalHandler or an AccountErrorHandler, and
 * each is built around the view model. The subscription is stored in the view model, so it
 * outlives the view. The fragment observes the view model's refreshPage flag: any emission stops
 * the spinner, and a true value recreates the host activity.
 */
package zalrivex.client.screens.disabled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import zalrivex.client.databinding.DisabledAccountBinding
import app.di.disabledaccount.AccountApprovalHandler
import app.di.disabledaccount.AccountErrorHandler
import app.di.disabledaccount.DisabledAccountFragmentBase
import app.rx.consumers.AppUtils
import app.zalrivex.client.R

class DisabledAccountFragment : DisabledAccountFragmentBase(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * The view model is created lazily on first access and scoped to this fragment, so it survives
     * configuration changes.
     */
    val viewModel by viewModels<DisabledAccountViewModel>()

    override fun onRefresh() {
        viewModel.run {
            // Reload the profile on the IO scheduler and deliver the result on the main thread
            val disposable = AppUtils.subscribeSilently(
                AppUtils.observeOnMain(AppUtils.subscribeOnIo(userRepository.fetchProfile()))
                    .doOnNext(AccountApprovalHandler(viewModel))
                    .doOnError(AccountErrorHandler(viewModel))
            )

            // The subscription goes into the view model's composite rather than a view-scoped one,
            // so it is disposed only when the view model is cleared.
            disposables.add(
                disposable
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DisabledAccountBinding>(
            inflater,
            R.layout.fragment_disabled_account,
            container,
            false
        )
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner;
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwipeRefreshLayout>(R.id.srlRoot).setOnRefreshListener(this)

        viewModel.refreshPage.observe(viewLifecycleOwner, Observer<Boolean> { shouldRefresh ->
            view.findViewById<SwipeRefreshLayout>(R.id.srlRoot).isRefreshing = false
            // When the fragment is detached, activity is null and nothing is recreated.
            activity?.let {
                if (shouldRefresh) {
                    it.recreate()
                }
            }
        })
    }
}
