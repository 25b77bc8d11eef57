/*
 * Shows the user's profile with lists of cars and addresses, all taken from ViewProfileViewModel's
 * LiveData once the view exists. Pull-to-refresh zips three network calls and hands the combined
 * result, any error and the hide-loading step to consumers built on the view model. List observers
 * rebuild the RecyclerView adapters on every emission and switch between each list and its empty
 * hint, while error and success strings become toasts. Click handlers navigate to the edit,
 * add-car and add-address screens, the last one gated by location permission and GPS state.
 */
package zalrivex.client.screens.profile.view

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.zalrivex.ui.lists.AddressAdapter
import app.zalrivex.ui.lists.CarAdapter
import app.common.LocationSettingsSuccessListener
import app.common.ResolutionFailureListener
import app.account.data.AddressListStorer
import app.account.data.CarListStorer
import zalrivex.client.databinding.ViewProfileBinding
import app.profile.view.AddressDeleteHandler
import app.profile.view.AddressEditHandler
import app.profile.view.CarDeleteHandler
import app.profile.view.CarEditHandler
import app.profile.view.ProfileCombiner
import app.profile.view.ProfileErrorConsumer
import app.profile.view.ProfileLoadConsumer
import app.profile.view.ProfileLoadingHideAction
import app.profile.view.ViewProfileFragmentBase
import app.rx.consumers.AppUtils
import app.zalrivex.client.R
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import de.hdodenhof.circleimageview.CircleImageView
import es.dmoral.toasty.Toasty
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableDoFinally
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ViewProfileFragment: ViewProfileFragmentBase(), SwipeRefreshLayout.OnRefreshListener
{
    // Kind 0 opens the edit screen and kind 1 the add-car screen; any other value does nothing.
    // The two shared instances hold no per-view state, so one of each serves every view.
    private class NavigationClickListener(private val kind: Int): View.OnClickListener
    {
        companion object
        {
            val editClickListener = NavigationClickListener(0)

            val addCarClickListener = NavigationClickListener(1)
        }

        override fun onClick(v: View)
        {
            when (kind)
            {
                0 -> Navigation.findNavController(v).navigate(R.id.action_viewProfileFragment_to_editProfileFragment, null, null)
                1 -> Navigation.findNavController(v).navigate(R.id.action_viewProfileFragment_to_addCarFragment, null, null)
            }
        }
    }

    // Kind 0 shows an error toast and kind 1 a success toast. Nothing is shown for a null or empty
    // message or when the fragment has no context.
    private class ToastMessageObserver constructor(private val kind: Int, private val fragment: ViewProfileFragment): Observer<String?>
    {
        override fun onChanged(message: String?)
        {
            val context = fragment.context

            when (kind)
            {
                0 ->
                {
                    if (context != null && !message.isNullOrEmpty()) Toasty.error(context, message, Toast.LENGTH_SHORT, true).show()
                }
                1 ->
                {
                    if (context != null && !message.isNullOrEmpty()) Toasty.success(context, message, Toast.LENGTH_SHORT, true).show()
                }
            }
        }
    }

    companion object
    {
        @JvmField
        val DEFAULT_POSITION = 0
    }

    // The view model is created lazily in this fragment's own ViewModelStore with the default
    // factory (null is passed), so it lives as long as the fragment, not the activity.
    private val viewModelDelegate = createViewModelLazy(ViewProfileViewModel::class, { this.viewModelStore }, null)

    val viewModel: ViewProfileViewModel
        get() = viewModelDelegate.value

    // Replaced by a new adapter on every cars emission.
    private var carAdapter: CarAdapter? = null

    private var addressAdapter: AddressAdapter? = null


    // Pull-to-refresh reloads the user, cars and addresses together and combines them with
    // ProfileCombiner.
    override fun onRefresh()
    {
        val model = viewModel

        // fetchProfile supplies the user, while cars and addresses come from each repository's
        // authorized API and pass through their storer map before zipping.
        val userSource = model.userRepository.fetchProfile()

        val carRepository = model.carRepository

        val carsSource = carRepository.authorizedApi.getCars().map(CarListStorer(carRepository))

        val addressRepository = model.addressRepository

        val addressesSource = addressRepository.authorizedApi.getAddresses().map(AddressListStorer(addressRepository))

        // zip emits only after each of the three sources has emitted, pairing their items in
        // order; the first error from any source ends the whole stream.
        val zipped = Observable.zip(userSource, carsSource, addressesSource, ProfileCombiner)

        // ProfileLoadConsumer takes the result and ProfileErrorConsumer the error.
        // ProfileLoadingHideAction is attached after both.
        val loading = AppUtils.applySchedulers(zipped)
            .doOnNext(ProfileLoadConsumer(model))
            .doOnError(ProfileErrorConsumer(model))

        // ObservableDoFinally runs ProfileLoadingHideAction after completion, error or disposal,
        // so the loading state is cleared however the request ends.
        AppUtils.subscribe(ObservableDoFinally(loading, ProfileLoadingHideAction(model)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val binding = DataBindingUtil.inflate<ViewProfileBinding>(inflater, R.layout.fragment_view_profile, container, false).apply()
        {
            viewModel = this@ViewProfileFragment.viewModel

            // Setting the lifecycle owner lets the binding observe the view model's LiveData
            // fields.
            lifecycleOwner = this@ViewProfileFragment
        }
        return binding.root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // The refresh listener is this fragment, so a swipe calls onRefresh.
        this@ViewProfileFragment.requireView().findViewById<SwipeRefreshLayout>(R.id.srlContent).setOnRefreshListener(this@ViewProfileFragment)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a re-created view does not stack duplicate observers.
        viewModel.cars.observe(viewLifecycleOwner)

        { cars ->
            context?.let()
            {
                val executor = CarEditHandler(this@ViewProfileFragment)

                val remover = CarDeleteHandler(this@ViewProfileFragment)

                // A fresh adapter is built on each emission with the current access token and both
                // handlers. If the fragment has no context, the old adapter stays but the
                // visibility switch below still runs.
                carAdapter = CarAdapter(viewModel.userRepository.accessToken, cars, executor, remover)

                val itemDecoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)

                // The drawable is asserted non-null, so a missing rv_divider resource throws here.
                itemDecoration.setDrawable(it.getDrawable(R.drawable.rv_divider)!!)

                with(this@ViewProfileFragment.requireView().findViewById<RecyclerView>(R.id.rvCars))
                {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

                    // Only the first decoration is added, so repeated emissions do not draw
                    // stacked dividers.
                    if (itemDecorationCount == 0) addItemDecoration(itemDecoration)

                    adapter = carAdapter
                }
            }

            // An empty list shows the no-car hint and hides the list; any other size does the
            // reverse.
            if (cars.isEmpty())
            {
                with(this@ViewProfileFragment.requireView().findViewById<TextView>(R.id.tvHintNoCar))
                {
                    visibility = View.VISIBLE
                }

                with (this@ViewProfileFragment.requireView().findViewById<RecyclerView>(R.id.rvCars))
                {
                    visibility = View.GONE
                }
            }
            else
            {
                with(this@ViewProfileFragment.requireView().findViewById<TextView>(R.id.tvHintNoCar))
                {
                    visibility = View.GONE
                }

                with (this@ViewProfileFragment.requireView().findViewById<RecyclerView>(R.id.rvCars))
                {
                    visibility = View.VISIBLE
                }
            }
        }
        // Same flow as the cars, with the address handlers, rvAddresses and tvHintNoAddress.
        viewModel.addresses.observe(viewLifecycleOwner)

        { addresses ->
            context?.let()
            {
                val executor = AddressEditHandler(this@ViewProfileFragment)

                val remover = AddressDeleteHandler(this@ViewProfileFragment)

                addressAdapter = AddressAdapter(viewModel.userRepository.accessToken, addresses, executor, remover)

                val itemDecoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)

                itemDecoration.setDrawable(it.getDrawable(R.drawable.rv_divider)!!)

                with(this@ViewProfileFragment.requireView().findViewById<RecyclerView>(R.id.rvAddresses))
                {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

                    if (itemDecorationCount == 0) addItemDecoration(itemDecoration)

                    adapter = addressAdapter
                }
            }

            if (addresses.isEmpty())
            {
                with(this@ViewProfileFragment.requireView().findViewById<TextView>(R.id.tvHintNoAddress))
                {
                    visibility = View.VISIBLE
                }

                with (this@ViewProfileFragment.requireView().findViewById<RecyclerView>(R.id.rvAddresses))
                {
                    visibility = View.GONE
                }
            }
            else
            {
                with(this@ViewProfileFragment.requireView().findViewById<TextView>(R.id.tvHintNoAddress))
                {
                    visibility = View.GONE
                }

                with (this@ViewProfileFragment.requireView().findViewById<RecyclerView>(R.id.rvAddresses))
                {
                    visibility = View.VISIBLE
                }
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner, ToastMessageObserver(0, this))

        viewModel.message.observe(viewLifecycleOwner, ToastMessageObserver(1, this))

        viewModel.photo.observe(viewLifecycleOwner)
        {
            // Both memory and disk caching are off, so each new photo value is fetched again
            // rather than served from cache, with a 60000 ms timeout.
            Glide.with(this@ViewProfileFragment).asDrawable()
                .load(it)
                .timeout(60000)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(this@ViewProfileFragment.requireView().findViewById<CircleImageView>(R.id.ivAvatar))
        }
        this@ViewProfileFragment.requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.ivGeneralInfoEdit).setOnClickListener(NavigationClickListener.editClickListener)

        this@ViewProfileFragment.requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.ivAddAddress).setOnClickListener()
        { clicked ->
            activity?.let()
            {
                // Without location permission the click opens the permission screen instead.
                if (AppUtils.hasLocationPermission(this@ViewProfileFragment, it))
                {
                    // With permission and the GPS provider on, the click goes straight to the
                    // add-address screen.
                    if ((it.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)) Navigation.findNavController(clicked).navigate(R.id.action_viewProfileFragment_to_addAddressFragment, null, null)

                    else LocationRequest.create().also()
                    { request ->
                        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

                        // When GPS is off, a high-accuracy request (10000 ms interval, 2000 ms
                        // fastest) is built only so the settings client can check whether location
                        // settings satisfy it; this branch itself does not navigate.
                        request.interval = 10000

                        request.fastestInterval = 2000

                        val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(request).build()

                        // On failure, ResolutionFailureListener receives the activity; success
                        // goes to the shared LocationSettingsSuccessListener instance.
                        LocationServices.getSettingsClient(it).also()
                        { client ->
                            client.checkLocationSettings(settingsRequest).addOnSuccessListener(LocationSettingsSuccessListener.instance)

                            .addOnFailureListener(ResolutionFailureListener(it))
                        }
                    }
                }
                else Navigation.findNavController(clicked).navigate(R.id.action_viewProfileFragment_to_permissionFragment, null, null)
            }
        }
        // The add-car icon reuses the shared kind-1 listener.
        this@ViewProfileFragment.requireView().findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.ivAddCar).setOnClickListener(NavigationClickListener.addCarClickListener)
    }
}
