/*
 * Builds a screen for creating an address, made of a map, city and street search bottom sheets, a
 * horizontal photo list and a submit menu item. onCreate initialises MapKit and the location
 * manager. onViewCreated then wires the map, adapters, sheets, click listeners and view model
 * observers, so the lateinit fields exist only after it runs. Gesture moves of the map camera are
 * written into viewModel.pointState, and pointState is observed back by CameraMoveObserver. On
 * submit, the form's LiveData values are copied into an Address and sent by one of two request
 * chains, depending on whether photos exist. Busy, enabled and error state go back into the view
 * model.
 */
package zalrivex.client.screens.address.add

import unnamed.AddAddressLoadingObserver
import unnamed.AddAddressToastObserver
import unnamed.AddAddressResponseMapper
import unnamed.AddressSheetClickListener
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.zalrivex.client.R
import zalrivex.client.databinding.AddAddressBaseBinding as FragmentAddAddressBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateSource
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.location.LocationManager
import app.zalrivex.ui.lists.ImageAdapter
import app.zalrivex.ui.lists.SearchListAdapter
import app.rx.consumers.applyIoSchedulers
import app.rx.consumers.emptySubscribe
import app.model.TitledItem
import zalrivex.client.models.Address
import app.account.data.AddressSingleRefresher
import app.account.data.AddressLinker
import app.account.data.AddressAckRefresher
import app.address.add.di.*
import app.common.EmptyTextWatcher
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.UUID
import kotlinx.android.synthetic.main.fragment_add_address.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AddAddressFragment : AddAddressFragmentBase() {

    /**
     * Scoped to this fragment. The same instance feeds the data binding, the observers registered
     * in onViewCreated and the submit chain.
     */
    val viewModel: AddAddressViewModel by viewModels()

    /**
     * Created in onCreate only after MapKitFactory.initialize, and used in onViewCreated for a
     * single location update.
     */
    lateinit var locationManager: LocationManager

    @JvmField var photoAdapter: ImageAdapter? = null
    /**
     * Read only by the request-code-1 branch of onActivityResult. When it is null, that result
     * adds no image.
     */
    @JvmField var cameraPhotoFile: File? = null

    /**
     * Both behaviors are assigned in onViewCreated. onOptionsItemSelected and the companion
     * accessors read them, so they must not run before the view exists.
     */
    lateinit var citySheetBehavior: BottomSheetBehavior<LinearLayout>
    lateinit var streetSheetBehavior: BottomSheetBehavior<LinearLayout>
    lateinit var searchCityAdapter: SearchListAdapter<TitledItem>
    lateinit var searchStreetAdapter: SearchListAdapter<TitledItem>

    /**
     * Only onPrepareOptionsMenu reads these two flags. submitEnabled sets whether submit is
     * enabled, and loading swaps the submit item for the loading item.
     */
    @JvmField var submitEnabled: Boolean = false
    @JvmField var loading: Boolean = false

    /**
     * The finished flag is ignored, so every intermediate position of a drag is written. For
     * example, a drag ending at some target emits several pairs of (target, 2).
     */
    val cameraListener = object : CameraListener {
        override fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, source: CameraUpdateSource, finished: Boolean) {
            // Moves from any other source are skipped, including camera moves made by code.
            // Without this check, those moves would also rewrite pointState and re-notify its
            // observers.
            if (source == CameraUpdateSource.GESTURES) {
                viewModel.pointState.value = cameraPosition.target to 2
            }
        }
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val imageFileName = "JPEG_${UUID.randomUUID()}_"
        // If this returns null, File.createTempFile falls back to the system temp directory.
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds random characters between the prefix and the ".jpg" suffix, so two
        // calls never return the same file.
        return File.createTempFile(imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 -> {
                    // This branch requires the result intent to carry a content Uri.
                    val selectedImage: Uri = imageReturnedIntent?.data!!

                    val file = createImageFile()

                    // The picked content is copied into a local file because photoAdapter.addImage
                    // takes a File, not a Uri.
                    val fis: InputStream? = activity?.contentResolver?.openInputStream(selectedImage) //source

                    // use closes both the input and the output stream, even if the copy throws.
                    fis.use { ins ->
                        FileOutputStream(file).use { outs -> //output
                            val buffer = ByteArray(4096)
                            var length: Int
                            // Copies in 4096-byte chunks until read returns -1. For example, a
                            // 10000-byte image is read as 4096, 4096 and 1808 bytes, then -1.
                            while (true) {
                                length = ins!!.read(buffer)
                                if (length < 0) break
                                outs.write(buffer, 0, length)
                            }
                            outs.flush()
                        }
                    }
                    photoAdapter?.addImage(file)
                }
                // The camera result is added without copying, because the file already exists
                // locally.
                1 -> cameraPhotoFile?.also {
                    photoAdapter?.addImage(it)
                }
            }
        }

        // Reached for every result, including cancelled ones and unhandled request codes.
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, Android never invokes onCreateOptionsMenu or onPrepareOptionsMenu for
        // this fragment.
        setHasOptionsMenu(true)

        MapKitFactory.initialize(requireContext())
        locationManager = MapKitFactory.getInstance().createLocationManager()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.submit_menu, menu)

        // Assumes the loading item's icon is Animatable. Its visibility is decided later in
        // onPrepareOptionsMenu.
        menu.findItem(R.id.menu_loading)?.let { (it.icon as Animatable).start() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentAddAddressBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_add_address,
                container,
                false
        )

        binding.setViewModel(viewModel)
        // Needed so LiveData expressions in the layout update while the fragment is alive.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item collapses both sheets, not only the submit item.
        citySheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        streetSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        if (item.itemId == R.id.menu_submit) {
            viewModel.apply {
                val images = photoAdapter?.getFilledImages()

                val address = Address()
                // Null values leave the Address defaults in place.
                name.value?.let { address.name = it }
                city.value?.let { address.city = it }
                street.value?.let { address.street = it }
                building.value?.let { address.building = it }
                floor.value?.let {
                    // Non-numeric input such as "2a" is dropped, while "3" becomes 3.
                    it.toIntOrNull()?.let { address.floor = it }
                }
                apartment.value?.let {
                    it.toIntOrNull()?.let { address.apartment = it }
                }
                entranceCode.value?.let { address.entranceCode = it }

                // Only the LatLng half of pointState is sent.
                pointState.value?.first?.apply {
                    address.latitude = latitude
                    address.longitude = longitude
                }

                // The form is marked busy and disabled before sending. Only the error path below
                // restores it.
                isBusy.value = true
                isEnabled.value = false

                // without photos the address is sent alone, otherwise the photos are uploaded as multipart parts
                val request = if (images.isNullOrEmpty()) {
                    addressRepository.authorizedApi.createAddress(address)
                            .flatMap(AddressSingleRefresher(addressRepository))
                            .map(AddAddressResponseMapper(0, addressRepository))
                } else {
                    val photos = ArrayList<MultipartBody.Part>()
                    for (image in images) {
                        val file = image.file
                        if (file != null) {
                            val body = file.asRequestBody("image/*".toMediaTypeOrNull())
                            photos.add(MultipartBody.Part.createFormData("photos[]", file.name, body))
                        }
                    }
                    // The address is created first. AddressLinker then receives the photo parts
                    // and AddressAckRefresher follows. The mapper gets 1 here, compared with 0 in
                    // the no-photo chain.
                    addressRepository.authorizedApi.createAddress(address)
                            .flatMap(AddressLinker(addressRepository, photos))
                            .flatMap(AddressAckRefresher(addressRepository))
                            .map(AddAddressResponseMapper(1, addressRepository))
                }

                request
                        .applyIoSchedulers()
                        .doOnNext(AddedMessageConsumer(this))
                        .doOnError {
                            // The throwable's message may be null and is passed through as is.
                            errorMessage.value = it.message
                            isBusy.value = false
                            isEnabled.value = true
                        }
                        .emptySubscribe()
            }
        }

        // Returns super's result even after handling submit.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_submit).isEnabled = submitEnabled
        // Exactly one of the submit and loading items is visible at a time.
        menu.findItem(R.id.menu_submit).isVisible = !loading
        menu.findItem(R.id.menu_loading).isVisible = loading

        super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // The map view starts after the fragment and stops before it.
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // установка параметров для карты
        mapView.apply {
            map.apply {
                this.isNightModeEnabled = true
                this.isDebugInfoEnabled = true
                this.isLiteModeEnabled = true

                // Registers the gesture listener declared above.
                addCameraListener(cameraListener)
            }
        }

        // определяем текущее положение карты
        locationManager.requestSingleUpdate(LocationUpdater(this))

        // адаптер для списка фото
        rvPhotos.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        // The adapter gets a handler bound to this fragment.
        photoAdapter = ImageAdapter(ImageSourceDialogHandler(this)).also {
            rvPhotos.adapter = it
        }

        //Адаптер для фищлтра по городам
        citySheetBehavior = BottomSheetBehavior.from(llSearchCity).apply {
            this.addBottomSheetCallback(CitySheetCallback(this@AddAddressFragment))
        }

        rvSearchResultCity.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Starts with an empty mutable list.
        searchCityAdapter = SearchListAdapter(mutableListOf(), CitySelectedHandler(this)).also {
            rvSearchResultCity.adapter = it
        }

        etSearchCity.addTextChangedListener(CitySearchWatcher(this))

        // адаптер для фильтра по улицам
        streetSheetBehavior = BottomSheetBehavior.from(llSearchStreet).apply {
            addBottomSheetCallback(StreetSheetCallback(this@AddAddressFragment))
        }

        rvSearchResultStreet.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }

        searchStreetAdapter = SearchListAdapter(mutableListOf(), StreetSelectedHandler(this)).also {
            rvSearchResultStreet.adapter = it
        }

        etSearchStreet.addTextChangedListener(StreetSearchWatcher(this))

        //добавляем логику для кликов

        tietCity.setOnClickListener(AddressSheetClickListener(0, this))
        llPointOnMapCity.setOnClickListener(AddressSheetClickListener(1, this))
        ivCancelCity.setOnClickListener(AddressSheetClickListener(2, this))

        tietStreet.setOnClickListener(AddressSheetClickListener(3, this))
        llPointOnMapStreet.setOnClickListener(AddressSheetClickListener(4, this))
        ivCancelStreet.setOnClickListener(AddressSheetClickListener(5, this))

        tvUpdateMyLocation.setOnClickListener(AddressSheetClickListener(6, this))

        // настраиваем listener для того или иного observer из viewModel
        viewModel.apply {
            // formValid and isBusy share one observer class, told apart by the integer. message
            // and errorMessage are set up the same way below.
            formValid.observe(viewLifecycleOwner, AddAddressLoadingObserver(0, this@AddAddressFragment))

            event.observe(viewLifecycleOwner, ProfileNavObserver(this@AddAddressFragment))

            isBusy.observe(viewLifecycleOwner, AddAddressLoadingObserver(1, this@AddAddressFragment))

            message.observe(viewLifecycleOwner, AddAddressToastObserver(0, this@AddAddressFragment))
            errorMessage.observe(viewLifecycleOwner, AddAddressToastObserver(1, this@AddAddressFragment))

            cityList.observe(viewLifecycleOwner, CityListObserver(this@AddAddressFragment))

            streetList.observe(viewLifecycleOwner, StreetListObserver(this@AddAddressFragment))

            // Closes the loop with cameraListener, which writes pointState on gestures.
            pointState.observe(viewLifecycleOwner, CameraMoveObserver(this@AddAddressFragment))
        }

        tietBuilding.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                tietBuilding.apply {
                    // The lookup runs only while the field is focused, so text set without focus
                    // starts no request. Each focused keystroke starts a new request.
                    if(hasFocus()) {
                        val buildingNumber = s.toString()
                        val street = viewModel.selectedStreet.value
                        val city = viewModel.selectedCity.value
                        // A missing street or city sends a null id or title.
                        viewModel.addressRepository.findBuildingCentroid(street?.id, city?.title, buildingNumber)
                                .applyIoSchedulers()
                                .doOnNext(MapPointConsumer(viewModel))
                                .doOnError { }
                                .emptySubscribe()
                    }
                }
            }
        })
    }

    /**
     * Returns null before onCreateView or after the view is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        const val DEFAULT_INDEX = 0

        // Static access to the lateinit behaviors. These accessors throw if called before
        // onViewCreated has assigned them.
        @JvmStatic
        fun getCitySheetBehavior(fragment: AddAddressFragment) = fragment.citySheetBehavior

        @JvmStatic
        fun getStreetSheetBehavior(fragment: AddAddressFragment) = fragment.streetSheetBehavior
    }
}
