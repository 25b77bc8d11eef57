/*
 * Loads the Address passed in the arguments into the view model, binds the view model to the
 * layout, and wires the map, the photo list, the city and street search sheets and several text
 * watchers to it. User input flows back into the view model through camera gestures, a typed
 * building number, and added or removed photos. Observers on the view model's LiveData fields
 * react to its changes. The options menu shows either the submit item or a spinner, chosen from
 * submitEnabled and loading. Submitting copies the view model's values onto existingAddress and
 * picks one of two request chains, depending on whether new image files are present.
 */
package zalrivex.client.screens.address.edit

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.data.AddressAckRelay
import app.account.data.AddressLinkerWithAddress
import app.account.data.AddressSingleRelay
import app.address.edit.di.AddressEditedConsumer
import app.address.edit.di.CityQueryWatcher
import app.address.edit.di.CitySelectionHandler
import app.address.edit.di.CitySheetCallback
import app.address.edit.di.EditAddressFragmentBase
import app.address.edit.di.ErrorMessageConsumer
import app.address.edit.di.ImageSelectDialogRef
import app.address.edit.di.MapMoveObserver
import app.address.edit.di.PointConsumer
import app.address.edit.di.ProfileNavigationObserver
import app.address.edit.di.SearchCityResultsObserver
import app.address.edit.di.SearchStreetResultsObserver
import app.address.edit.di.StreetQueryWatcher
import app.address.edit.di.StreetSelectionHandler
import app.address.edit.di.StreetSheetCallback
import app.common.EmptyTextWatcher
import app.model.Image
import app.model.TitledItem
import app.rx.consumers.AppUtils
import app.zalrivex.client.R
import app.zalrivex.ui.lists.ImageAdapter
import app.zalrivex.ui.lists.SearchListAdapter
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateSource
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.mapview.MapView
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.EditAddressResponseMapper
import unnamed.EditAddressLoadingObserver
import unnamed.EditAddressSheetClickListener
import unnamed.EditAddressToastObserver
import unnamed.ImagePickerDialogListener
import zalrivex.client.databinding.AddressEditBindingBase
import zalrivex.client.models.Address
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

/**
 * Edits a stored address: the form, the map point, city and street search sheets and the photos.
 * The address comes in the "address" argument; on submit it is sent with PUT /address, new photos
 * are uploaded, and the address list is reloaded and stored.
 */
class EditAddressFragment : EditAddressFragmentBase() {

    /**
     * Scoped to this fragment, so the same instance survives a configuration change while the
     * fragment is kept.
     */
    val viewModel: EditAddressViewModel by viewModels()

    lateinit var locationManager: LocationManager

    /**
     * Null until onViewCreated; onActivityResult uses safe calls, so a result that arrives before
     * the adapter exists adds no photo. cameraPhotoFile is what request code 1 reads back.
     */
    @JvmField var photosAdapter: ImageAdapter? = null
    @JvmField var cameraPhotoFile: File? = null

    lateinit var citySheetBehavior: BottomSheetBehavior<LinearLayout>
    lateinit var streetSheetBehavior: BottomSheetBehavior<LinearLayout>
    lateinit var searchCityAdapter: SearchListAdapter<TitledItem>
    lateinit var searchStreetAdapter: SearchListAdapter<TitledItem>

    @JvmField var submitEnabled: Boolean = false
    @JvmField var loading: Boolean = false

    /**
     * Kept in a field so the same listener object is the one registered on the map.
     */
    val cameraListener = object : CameraListener {
        override fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, source: CameraUpdateSource, finished: Boolean) {
            // Only the user's own gestures are tagged 2; moves made from code are not fed back.
            if (source == CameraUpdateSource.GESTURES) {
                viewModel.pointWithSource.value = cameraPosition.target to 2
            }
        }
    }

    /**
     * Stores into the app's own external pictures directory; if that directory is unavailable
     * (null), createTempFile falls back to the system temp directory. The UUID plus
     * createTempFile's own suffix keeps names unique. IOException reaches the caller.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${UUID.randomUUID()}_", ".jpg", storageDir)
    }

    /**
     * Returns null before the view exists or after it is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Any result other than RESULT_OK, and any request code other than 1 or 2, adds nothing; super
     * is called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The camera wrote into cameraPhotoFile.
                1 -> cameraPhotoFile?.also {
                    photosAdapter?.addImage(it)
                    viewModel.modified.value = true
                }
                // A picked document is copied into a file of our own, so every photo is a File.
                2 -> data?.data?.also { uri ->
                    val file = createImageFile()
                    // Both streams are closed by use, even if the copy throws.
                    activity?.contentResolver?.openInputStream(uri).use { input ->
                        FileOutputStream(file).use { output -> input!!.copyTo(output) }
                    }
                    photosAdapter?.addImage(file)
                    viewModel.modified.value = true
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        // MapKit must be initialized before the map view is inflated.
        MapKitFactory.initialize(requireContext())
        // Created once per fragment instance, after MapKit has been initialized.
        locationManager = MapKitFactory.getInstance().createLocationManager()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.submit_menu, menu)

        // The spinner icon is started once here. onPrepareOptionsMenu only toggles visibility, so
        // the icon keeps animating while hidden.
        menu.findItem(R.id.menu_loading)?.let { (it.icon as Animatable).start() }
    }

    /**
     * Runs whenever the menu is invalidated. Example: loading=true hides submit and shows the
     * spinner; loading=false with submitEnabled=false shows submit greyed out.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_submit).isEnabled = submitEnabled
        menu.findItem(R.id.menu_submit).isVisible = !loading
        menu.findItem(R.id.menu_loading).isVisible = loading

        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AddressEditBindingBase = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_address, container, false)

        // Setting the lifecycle owner lets LiveData-bound views in the layout update when values
        // change; without it, they would keep their first values.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (findCachedViewById(R.id.mapView) as MapView).onStart()
    }

    override fun onStop() {
        (findCachedViewById(R.id.mapView) as MapView).onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers of the view model read existingAddress, so it is set before any field.
        val address = requireArguments().getSerializable("address") as Address
        viewModel.apply {
            existingAddress = address
            // The required fields are read as non-null by saveEnabled's sources.
            name.value = address.name ?: ""
            city.value = address.city ?: ""
            street.value = address.street ?: ""
            building.value = address.building ?: ""
            // Numeric fields become text for the form; a null apartment or floor stays null rather
            // than becoming "null".
            apartment.value = address.apartment?.toString()
            floor.value = address.floor?.toString()
            entranceCode.value = address.entranceCode
            // Source 3 moves the camera to the stored point and starts no reverse lookup.
            pointWithSource.value = Point(address.latitude, address.longitude) to 3
        }

        view.findViewById<MapView>(R.id.mapView).map.apply {
            isNightModeEnabled = true
            isDebugInfoEnabled = true
            isLiteModeEnabled = true

            addCameraListener(cameraListener)
        }

        // Stored photos are shown from the server; removing one reports its name.
        val token = viewModel.addressRepository.persistable.getAccessToken()
        val images = ArrayList<Image>()
        address.photos?.forEach {
            images.add(Image(1, link = GlideUrl(
                AppUtils.serverUrl + "address/${address.id}/photo/$it",
                LazyHeaders.Builder().addHeader("Authorization", "Bearer $token").build()
            )))
        }
        // Removed names are only collected here; they are applied to address.photos when the user
        // submits.
        photosAdapter = ImageAdapter(ImageSelectDialogRef(this), images, onImageRemoved = { name ->
            viewModel.removedPhotos += name
            viewModel.modified.value = true
        })
        view.findViewById<RecyclerView>(R.id.rvPhotos).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = photosAdapter
        }

        citySheetBehavior = BottomSheetBehavior.from(view.findViewById<LinearLayout>(R.id.llSearchCity)).apply {
            addBottomSheetCallback(CitySheetCallback(this@EditAddressFragment))
        }
        searchCityAdapter = SearchListAdapter(mutableListOf(), CitySelectionHandler(this))
        view.findViewById<RecyclerView>(R.id.rvSearchResultCity).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = searchCityAdapter
        }
        view.findViewById<AppCompatEditText>(R.id.etSearchCity).addTextChangedListener(CityQueryWatcher(this))

        streetSheetBehavior = BottomSheetBehavior.from(view.findViewById<LinearLayout>(R.id.llSearchStreet)).apply {
            addBottomSheetCallback(StreetSheetCallback(this@EditAddressFragment))
        }
        searchStreetAdapter = SearchListAdapter(mutableListOf(), StreetSelectionHandler(this))
        view.findViewById<RecyclerView>(R.id.rvSearchResultStreet).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = searchStreetAdapter
        }
        view.findViewById<AppCompatEditText>(R.id.etSearchStreet).addTextChangedListener(StreetQueryWatcher(this))

        // All seven views share one listener class, told apart by the index passed with this
        // fragment.
        view.findViewById<View>(R.id.tietCity).setOnClickListener(EditAddressSheetClickListener(0, this))
        view.findViewById<View>(R.id.llPointOnMapCity).setOnClickListener(EditAddressSheetClickListener(1, this))
        view.findViewById<View>(R.id.ivCancelCity).setOnClickListener(EditAddressSheetClickListener(2, this))
        view.findViewById<View>(R.id.tietStreet).setOnClickListener(EditAddressSheetClickListener(3, this))
        view.findViewById<View>(R.id.llPointOnMapStreet).setOnClickListener(EditAddressSheetClickListener(4, this))
        view.findViewById<View>(R.id.ivCancelStreet).setOnClickListener(EditAddressSheetClickListener(5, this))
        view.findViewById<TextView>(R.id.tvUpdateMyLocation).setOnClickListener(EditAddressSheetClickListener(6, this))

        // Tied to viewLifecycleOwner, so these observers are removed when the view is destroyed,
        // and re-added if the view is recreated.
        viewModel.apply {
            saveEnabled.observe(viewLifecycleOwner, EditAddressLoadingObserver(0, this@EditAddressFragment))
            progress.observe(viewLifecycleOwner, EditAddressLoadingObserver(1, this@EditAddressFragment))
            event.observe(viewLifecycleOwner, ProfileNavigationObserver(this@EditAddressFragment))
            message.observe(viewLifecycleOwner, EditAddressToastObserver(0, this@EditAddressFragment))
            errorMessage.observe(viewLifecycleOwner, EditAddressToastObserver(1, this@EditAddressFragment))
            cityResults.observe(viewLifecycleOwner, SearchCityResultsObserver(this@EditAddressFragment))
            streetResults.observe(viewLifecycleOwner, SearchStreetResultsObserver(this@EditAddressFragment))
            pointWithSource.observe(viewLifecycleOwner, MapMoveObserver(this@EditAddressFragment))
        }

        // Each focused keystroke starts a separate lookup with the current street id and city
        // title, either of which may be null. Errors are ignored, so a failed lookup leaves the
        // point as it was.
        val tietBuilding = view.findViewById<TextInputEditText>(R.id.tietBuilding)
        tietBuilding.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only typing looks the house up; text set from code does not.
                if (tietBuilding.hasFocus()) {
                    AppUtils.subscribeAndForget(
                        AppUtils.applySchedulers(viewModel.addressRepository.findBuildingCentroid(
                            viewModel.selectedStreet.value?.id, viewModel.selectedCity.value?.title, s.toString()))
                            .doOnNext(PointConsumer(viewModel))
                            .doOnError { }
                    )
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both sheets are collapsed for any menu item, not only for submit.
        citySheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        streetSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        if (item.itemId == R.id.menu_submit) {
            viewModel.apply {
                val images = photosAdapter?.getFilledImages()
                val address = existingAddress

                // Only non-null values overwrite the address; a null LiveData value keeps the
                // stored field.
                name.value?.let { address.name = it }
                city.value?.let { address.city = it }
                street.value?.let { address.street = it }
                building.value?.let { address.building = it }
                // Text that is not a whole number, such as "12a" or "", becomes null and clears
                // the stored value.
                apartment.value?.let { address.apartment = it.toIntOrNull() }
                floor.value?.let { address.floor = it.toIntOrNull() }
                entranceCode.value?.let { address.entranceCode = it }
                // The point comes from the last pointWithSource value, whichever source set it.
                pointWithSource.value?.first?.apply {
                    address.latitude = latitude
                    address.longitude = longitude
                }
                // The photos the user removed are left out of the list sent.
                if (removedPhotos.isNotEmpty()) {
                    // Example: photos [a, b, c] with removed {b} become [a, c]. A null photos list
                    // stays null.
                    address.photos = address.photos?.filterTo(ArrayList()) { it !in removedPhotos }
                }

                // Both flags are set before the request is built, so the UI shows progress and
                // blocks input for the whole request.
                progress.value = true
                isEnabled.value = false

                val repository = addressRepository
                // A null or empty image list takes the plain update chain (mapper 0). Otherwise,
                // the address is updated first, and then the new files are linked to it (mapper
                // 1).
                val request = if (images.isNullOrEmpty()) {
                    repository.authorizedApi.updateAddress(address)
                        .flatMap(AddressSingleRelay(repository))
                        .map(EditAddressResponseMapper(0, repository))
                } else {
                    val parts = ArrayList<MultipartBody.Part>()
                    images.forEach { image ->
                        image.file?.let { file ->
                            parts.add(MultipartBody.Part.createFormData("photos[]", file.name,
                                file.asRequestBody("image/*".toMediaTypeOrNull())))
                        }
                    }
                    repository.authorizedApi.updateAddress(address)
                        .flatMap(AddressLinkerWithAddress(repository, parts, address))
                        .flatMap(AddressAckRelay(repository))
                        .map(EditAddressResponseMapper(1, repository))
                }

                // Success goes to AddressEditedConsumer and failure to ErrorMessageConsumer.
                // Neither is tied to the view lifecycle, so the request runs to completion even if
                // the fragment goes away.
                AppUtils.subscribeAndForget(
                    AppUtils.applySchedulers(request)
                        .doOnNext(AddressEditedConsumer(this))
                        .doOnError(ErrorMessageConsumer(this))
                )
            }
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Lets Java callers reach the lateinit sheets; reading them before onViewCreated throws.
         */
        @JvmStatic
        fun getCitySheetBehavior(fragment: EditAddressFragment) = fragment.citySheetBehavior

        @JvmStatic
        fun getStreetSheetBehavior(fragment: EditAddressFragment) = fragment.streetSheetBehavior

        /** Offers the gallery, and the camera when the device has one. */
        @JvmStatic
        fun showImageSelectDialog(fragment: EditAddressFragment) {
            // Returns silently if the fragment is detached.
            val activity = fragment.activity ?: return
            AlertDialog.Builder(activity).apply {
                setTitle(R.string.app_name)
                setMessage(R.string.select_photo)
                // A null listener just dismisses the dialog.
                setNegativeButton(R.string.dismiss, null)
                setPositiveButton(R.string.gallery, ImagePickerDialogListener(0, activity, fragment))
                // FEATURE_CAMERA_ANY counts a front, back or external camera, so the camera button
                // appears if any one of them exists.
                if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    setNeutralButton(R.string.camera, ImagePickerDialogListener(1, activity, fragment))
                }
            }.create().show()
        }
    }
}
