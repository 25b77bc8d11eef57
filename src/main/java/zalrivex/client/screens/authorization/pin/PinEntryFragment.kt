/*
 * Collects a four-character code. Once the code is complete and the network monitor reports a
 * connection, it runs the activation and login chain through the view model's repositories. The
 * view model holds the shared state: the field's text watcher writes status and the input flag and
 * starts the request into the view model's disposables. The observers set up in onViewCreated turn
 * status, error and navigation values back into field state, toasts and delayed screen changes.
 * The network monitor is built lazily on first use and listened to only between onStart and
 * onStop.
 */
package zalrivex.client.screens.authorization.pin

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import app.zalrivex.client.R
import zalrivex.client.api.models.request.ActivateRequest
import zalrivex.client.models.Address
import zalrivex.client.models.Car
import zalrivex.client.models.User
import app.common.EmptyTextWatcher
import app.account.data.ActivationTokenHandler
import zalrivex.client.databinding.PinEntryBinding
import app.network.ApiNetworkMonitor
import app.network.LegacyNetworkMonitor
import app.network.base.NetworkMonitor
import zalrivex.client.panic.services.PowerButtonService
import app.rx.consumers.AppUtils
import app.auth.pin.ListFetchMapper
import app.auth.pin.ListToSessionMapper
import app.auth.pin.LoginErrorHandler
import app.auth.pin.NavigateToMain
import app.auth.pin.NavigateToOnboarding
import app.auth.pin.PinEntryFragmentBase
import app.auth.pin.TokenFetchMapper
import app.auth.pin.UserLoadedHandler
import app.auth.pin.UserSavedHandler
import es.dmoral.toasty.Toasty
import kotlinx.android.synthetic.main.fragment_pin_entry.*

class PinEntryFragment : PinEntryFragmentBase(), NetworkMonitor.Listener {

    private val viewModelDelegate = viewModels<PinEntryViewModel>()

    // Built on first access, using ApiNetworkMonitor on API 24 and up and LegacyNetworkMonitor
    // below that. If componentContext is null at that moment, the result is null and stays null,
    // because lazy caches the first result.
    private val connectivityMonitorLazy = lazy {
        componentContext?.let { context ->
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                ApiNetworkMonitor(connectivityManager)
            else
                LegacyNetworkMonitor(context, connectivityManager)
        }
    }

    private val connectivityMonitor: NetworkMonitor? by connectivityMonitorLazy

    private val viewModel get() = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.authorization_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<PinEntryBinding>(
            inflater,
            R.layout.fragment_pin_entry,
            container,
            false
        )
        binding.apply {
            viewModel = this@PinEntryFragment.viewModel
            lifecycleOwner = this@PinEntryFragment
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Navigates when the item's id matches a destination in the graph; otherwise the default
    // handling decides.
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        item.onNavDestinationSelected(requireView().findNavController()) || super.onOptionsItemSelected(
            item
        )

    override fun onStart() {
        super.onStart()
        connectivityMonitor?.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        connectivityMonitor?.removeListener(this)
    }

    companion object {
        private const val CODE_LENGTH = 4
        private const val INITIAL_STATUS = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvResendCode.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        tvResendCode.setOnClickListener {
            it.findNavController()
                .navigate(R.id.action_pinEntryFragment_to_resetPasswordFragment, null, null)
        }

        etPhoneNumber.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Only a length of exactly CODE_LENGTH submits. With "1234" typed the request
                // starts, while "123", "12345" or an empty field resets status to INITIAL_STATUS.
                if (s?.length == CODE_LENGTH) {

                    // A tap on the header lets the activity clear focus and hide the keyboard
                    activity?.let { activity ->
                        val eventTime = System.currentTimeMillis()
                        // The activity checks this synthetic ACTION_DOWN at the header's position
                        // against the focused field's bounds. When it lands outside them, the
                        // field loses focus and the keyboard hides.
                        activity.dispatchTouchEvent(
                            MotionEvent.obtain(
                                0L,
                                eventTime,
                                MotionEvent.ACTION_DOWN,
                                tvHeader.x,
                                tvHeader.y,
                                0
                            )
                        )
                    }

                    // A request is sent only when the monitor exists and reports Connected with
                    // isConnected true. A null monitor or any other state falls through to the
                    // offline branch below.
                    if (connectivityMonitor != null) {
                        val currentState = connectivityMonitor!!.currentState()
                        if ((currentState as? NetworkMonitor.State.Connected)?.isConnected == true) {
                            val model = viewModel
                            val code = s.toString()
                            // Cleared before the request is built. The chain below reads and
                            // updates the same view model.
                            model.isInputEnabled.value = false
                            val disposables = model.disposables
                            val tokenRepository = model.tokenRepository
                            val request = ActivateRequest(code)
                            val activation = tokenRepository.unAuthorizedApi
                                .activateAccount(request)
                                .map(ActivationTokenHandler(tokenRepository))
                            // Each step feeds the next: the stored activation result leads to a
                            // car list, then an address list, then a User. Each emitted User
                            // passes through the loaded handler and then the saved handler, and an
                            // error at any step goes to the error handler.
                            val login = AppUtils.applySchedulers(
                                AppUtils.prepareRequest(activation)
                                    .flatMap<List<Car>?>(TokenFetchMapper(model))
                                    .flatMap<List<Address>?>(ListFetchMapper(model))
                                    .flatMap<User?>(ListToSessionMapper(model))
                            )
                                .doOnNext(UserLoadedHandler(model))
                                .doOnNext(UserSavedHandler(model))
                                .doOnError(LoginErrorHandler(model))
                            // The subscription is kept in the view model's CompositeDisposable, so
                            // it is tied to the view model rather than to this view.
                            disposables.add(AppUtils.subscribeDefault(login))
                            // Returns from onTextChanged so the offline status and toast below are
                            // skipped.
                            return
                        }
                    }

                    // Status -1 makes the status observer shake the field.
                    viewModel.status.value = -1
                    componentContext?.let {
                        Toasty.error(it, R.string.check_internet_connection, Toast.LENGTH_SHORT, true).show()
                    }
                } else {
                    viewModel.status.value = INITIAL_STATUS
                }
            }
        })

        tvRegister.setOnClickListener {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://www.portal.example/#register")
                startActivity(this)
            }
        }

        // Every status value is applied to the field, and -1 also plays the shake animation.
        viewModel.status.observe(viewLifecycleOwner) { status ->
            etPhoneNumber.setStatus(status)

            if (status == -1) {
                componentContext?.let { context ->
                    val anim = AnimationUtils.loadAnimation(context, R.anim.shake)
                    etPhoneNumber.startAnimation(anim)
                }
            }
        }

        // Values are string resource ids, each shown as an error toast.
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorRes ->
            Toasty.error(requireContext(), errorRes, Toast.LENGTH_SHORT, true).show()
        }

        // Both navigation events wait 1000 ms before running the navigation runnable with the
        // current activity.
        viewModel.navigateEvent.observe(viewLifecycleOwner) {
            activity?.let {
                Handler().postDelayed(NavigateToOnboarding(it), 1000)
            }
        }

        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            activity?.let {
                Handler().postDelayed(NavigateToMain(it), 1000)
            }
        }

        // Stops PowerButtonService each time this view is created.
        activity?.apply {
            stopService(Intent(this, PowerButtonService::class.java))
        }
    }
}
