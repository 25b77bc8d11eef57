/*
 * Lets the user edit a car passed in the fragment arguments under "car". It copies that car into
 * the view model's LiveData fields and shows its stored photos, plus photos picked from the
 * gallery or camera, in a horizontal image list. Picked photos arrive through onActivityResult,
 * and removed photo links collect in the view model. The submit menu item validates each field,
 * writes valid values into existingCar and sends an update request, adding multipart uploads when
 * the adapter holds images. View model LiveData observed in onViewCreated drives navigation,
 * toasts, the menu state and the adapter's read-only mode.
 */
package zalrivex.client.screens.cars.edit

import android.app.Activity
import android.content.Context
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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.zalrivex.ui.lists.ImageAdapter
import app.account.data.CarAckRelay
import app.account.data.CarLinkerWithCar
import app.account.data.CarSingleRelay
import zalrivex.client.databinding.CarEditBindingBase
import app.panic.dialog.CarBodyTypeDialog
import app.rx.consumers.applySchedulers
import app.rx.consumers.subscribeAndForget
import app.rx.consumers.textValue
import app.model.Image
import app.cars.edit.CarEditFailedHandler
import app.cars.edit.CarEditedHandler
import app.cars.edit.EditCarFragmentBase
import app.zalrivex.client.R
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.textfield.TextInputEditText
import zalrivex.client.models.Car
import zalrivex.client.utils.validators.ValidationResult
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.android.synthetic.main.fragment_edit_car.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import es.dmoral.toasty.Toasty
import app.rx.consumers.AppUtils
import unnamed.EditCarResponseMapper
import unnamed.EditCarImagePickerListener

class EditCarFragment : EditCarFragmentBase() {

    /**
     * Created in onViewCreated only when arguments and contextWrapper are present, so every use
     * goes through a null-safe call.
     */
    private var photoAdapter: ImageAdapter? = null
    /**
     * Mirrors the view model's canSave; onPrepareOptionsMenu reads it to enable or disable the
     * submit item.
     */
    private var submitEnabled: Boolean = false
    /**
     * Mirrors progressVisible; while true, the menu hides submit and shows the loading item
     * instead.
     */
    private var loading: Boolean = false
    @JvmField var pendingPhotoFile: File? = null

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The random UUID in the prefix keeps names distinct, and createTempFile appends its own
        // random digits as well, giving names like JPEG_<uuid>_123.jpg.
        val uniqueId: String = UUID.randomUUID().toString()
        // getExternalFilesDir can return null, and createTempFile then falls back to the system
        // temp directory.
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${uniqueId}_", ".jpg", storageDir)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Cancelled or failed results skip straight to the super call at the end.
            resultCode == Activity.RESULT_OK -> {
                when (requestCode) {
                    REQUEST_IMAGE_CAPTURE -> {
                        // The capture result carries no data, so the photo is taken from
                        // pendingPhotoFile; when that is null, nothing is added.
                        pendingPhotoFile?.let {
                            // Marks the form as modified in the view model before the new image
                            // shows up in the list.
                            viewModel.changed.value = true
                            photoAdapter?.addImage(it)
                        }
                    }
                    SELECT_IMAGE -> {
                        data?.data?.let {
                            // The gallery URI is copied into a local file so the adapter, and
                            // later the multipart upload, work with a File rather than a content
                            // URI.
                            val photoFile = createImageFile()
                            // The use blocks close both streams even when the copy throws.
                            activity?.contentResolver?.openInputStream(it).use { input ->
                                photoFile.outputStream().use { output ->
                                    input!!.copyTo(output)
                                }
                            }
                            viewModel.changed.value = true
                            photoAdapter?.addImage(photoFile)

                            // The return after this super call stops the fall-through, so super
                            // runs only once per result.
                            super.onActivityResult(requestCode, resultCode, data)

                            return
                        }
                    }
                }
            }
        }

        // Reached for every path except a gallery pick that carried a URI, including a
        // SELECT_IMAGE result with no data.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The viewModels() delegate scopes the view model to this fragment, so it survives
     * configuration changes.
     */
    val viewModel: EditCarViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val binding: CarEditBindingBase = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_car, container, false)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each event navigates to the profile screen, and the event's value is ignored.
        viewModel.events.observe(viewLifecycleOwner, Observer {
            Navigation.findNavController(view).navigate(R.id.action_editCarFragment_to_viewProfileFragment, null, null)
        })

        // invalidateOptionsMenu triggers onPrepareOptionsMenu, which applies the updated flag.
        viewModel.canSave.observe(viewLifecycleOwner, Observer {
           submitEnabled = it
            activity?.invalidateOptionsMenu()
        })

        viewModel.progressVisible.observe(viewLifecycleOwner, Observer {
            loading = it

            // Blocks adding or removing images while a request is in progress.
            photoAdapter?.readOnly = it

            activity?.invalidateOptionsMenu()
        })

        // contextWrapper comes from the base class; when it is null, the toast is skipped.
        viewModel.message.observe(viewLifecycleOwner, Observer {
            contextWrapper?.let { cw ->
                Toasty.success(cw, it, Toast.LENGTH_SHORT, true).show()
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            contextWrapper?.let { cw ->
                Toasty.error(cw, it, Toast.LENGTH_SHORT, true).show()
            }
        })

        // The dialog opens with the field's current text, and the chosen type goes into the view
        // model, whose binding updates the field.
        view.findViewById<TextInputEditText>(R.id.tietBodyType).setOnClickListener {
            CarBodyTypeDialog(view.findViewById<TextInputEditText>(R.id.tietBodyType).textValue()) { type ->
                viewModel.type.value = type
            }.show(parentFragmentManager, "carBodyPicker")
        }

        arguments?.let { bundle ->
            val car = bundle.getSerializable("car") as Car

            // existingCar is the object that submit later mutates and sends to the server.
            viewModel.existingCar = car

            viewModel.brand.value = car.brand
            viewModel.model.value = car.model
            viewModel.color.value = car.color
            viewModel.license.value = car.license
            viewModel.type.value = car.type
            // Set after the field writes so the form starts with submit disabled.
            viewModel.canSave.value = false

            // Each stored photo name becomes an authorized URL. For car id 7 and photo "a.jpg" the
            // URL is serverUrl + "car/7/photo/a.jpg", sent with the header "Authorization: Bearer
            // <token>".
            val selectedImages = car.photos?.map {
                Image(1, link = GlideUrl(
                    "${AppUtils.serverUrl}car/${car.id}/photo/${it}", LazyHeaders.Builder()
                        .addHeader("Authorization", "Bearer ".plus(viewModel.carRepository.persistable.getAccessToken()))
                        .build()
                ))
            }

            contextWrapper?.let {
                // A null or empty photo list uses the adapter's default list constructor.
                photoAdapter = if (selectedImages.isNullOrEmpty()) {
                    ImageAdapter(::showImageSelectDialog, onImageRemoved = ::onImageRemove)
                } else {
                    ImageAdapter(
                        ::showImageSelectDialog,
                        selectedImages as ArrayList<Image>,
                        onImageRemoved = ::onImageRemove
                    )
                }
                // Horizontal, non-reversed layout for the photo strip.
                rvPhotos.run {
                    layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )

                    adapter = photoAdapter
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The gallery button is always offered, while the camera button is added only when the device
     * reports any camera.
     */
    private fun showImageSelectDialog() {
        activity?.let { currentActivity ->
            val builder = AlertDialog.Builder(currentActivity).run {
                setTitle(R.string.app_name)
                setMessage(R.string.select_photo)
                setNegativeButton(R.string.dismiss, null)
                setPositiveButton(R.string.gallery, EditCarImagePickerListener(0, currentActivity, this@EditCarFragment))
                if (currentActivity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    this.setNeutralButton(R.string.camera, EditCarImagePickerListener(1, currentActivity, this@EditCarFragment))
                }

                create()
            }

            builder.show()
        }
    }

    /**
     * Collects removed links; submit filters them out of existingCar.photos.
     */
    private fun onImageRemove(link: String): Unit = with(viewModel) {
        removedPhotos += link
        changed.value = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, the options menu callbacks below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.submit_menu, menu)

        // The loading icon's animation starts once at inflation, and onPrepareOptionsMenu only
        // toggles its visibility.
        menu.findItem(R.id.menu_loading)?.let {
            (it.icon as Animatable).start()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Submit and loading items are mutually exclusive, so exactly one of the two is visible at
        // a time.
        menu.findItem(R.id.menu_submit).isEnabled = submitEnabled

        menu.findItem(R.id.menu_submit)
            .isVisible = !loading
        menu.findItem(R.id.menu_loading)
            .isVisible = loading

        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_submit -> {
                // The adapter's images are read before validation and decide which request chain
                // is used.
                val photos = photoAdapter?.getFilledImages()
                var valid = true

                // Each field follows the same rule. A null value skips the check and leaves
                // existingCar unchanged, an empty string sets the field's error and clears valid,
                // and anything else is copied in. For example, brand "" sets brandError to the
                // required message while existingCar.brand keeps its old value.
                viewModel.brand.value?.let {
                    val result = validateRequired(viewModel.context, it)
                    if (!result.isValid) {
                        viewModel.brandError.value = result.reason
                        valid = false
                    } else {
                        viewModel.existingCar.brand = it
                    }
                }
                viewModel.model.value?.let {
                    val result = validateRequired(viewModel.context, it)
                    if (result.isValid) {
                        viewModel.existingCar.model = it
                    } else {
                        viewModel.modelError.value = result.reason
                        valid = false
                    }
                }
                viewModel.color.value?.let {
                    val result = validateRequired(viewModel.context, it)
                    if (result.isValid) {
                        viewModel.existingCar.color = it
                    } else {
                        viewModel.colorError.value = result.reason
                        valid = false
                    }
                }
                viewModel.license.value?.let {
                    val result = validateRequired(viewModel.context, it)
                    if (result.isValid) {
                        viewModel.existingCar.license = it
                    } else {
                        viewModel.licenseError.value = result.reason
                        valid = false
                    }
                }
                // A failed type check only blocks submit, because no error LiveData is set for it.
                viewModel.type.value?.let {
                    if (validateRequired(viewModel.context, it).isValid) {
                        viewModel.existingCar.type = it
                    } else {
                        valid = false
                    }
                }

                // Drop the links of photos the user removed
                if (viewModel.removedPhotos.isNotEmpty()) {
                    // Keeps only photos absent from removedPhotos, so [a, b, c] with b removed
                    // becomes [a, c]. This runs even when validation failed.
                    viewModel.existingCar.photos = viewModel.existingCar.photos?.filter { photo ->
                        viewModel.removedPhotos.none { it == photo }
                    } as ArrayList<String>
                }

                if (valid) {
                    // The progress observer then sets loading, hides submit and makes the adapter
                    // read-only.
                    viewModel.progressVisible.value = true
                    viewModel.inputEnabled.value = false

                    val carRepository = viewModel.carRepository
                    val car = viewModel.existingCar
                    // With no adapter images, the update goes through CarSingleRelay and mapper 0;
                    // otherwise it goes through CarLinkerWithCar with the upload parts, then
                    // CarAckRelay and mapper 1.
                    val request = if (photos.isNullOrEmpty()) {
                        carRepository.authorizedApi.updateCar(car)
                            .flatMap(CarSingleRelay(carRepository))
                            .map(EditCarResponseMapper(0, carRepository))
                    } else {
                        // Only newly picked images carry a local file to upload
                        val parts = ArrayList<MultipartBody.Part>()
                        photos.forEach { image ->
                            image.file?.let { file ->
                                parts.add(
                                    MultipartBody.Part.createFormData(
                                        "photos[]",
                                        file.name,
                                        file.asRequestBody("image/*".toMediaTypeOrNull())
                                    )
                                )
                            }
                        }
                        carRepository.authorizedApi.updateCar(car)
                            .flatMap(CarLinkerWithCar(carRepository, parts, car))
                            .flatMap(CarAckRelay(carRepository))
                            .map(EditCarResponseMapper(1, carRepository))
                    }

                    // Success and failure are reported only through the view model handlers, whose
                    // LiveData updates reach this fragment through the observers in onViewCreated.
                    request.applySchedulers()
                        .doOnNext(CarEditedHandler(viewModel))
                        .doOnError(CarEditFailedHandler(viewModel))
                        .subscribeAndForget()
                }
            }
        }
        // The base class result is returned even after submit has been handled here.
        return super.onOptionsItemSelected(item)
    }

    // A required field is valid when it is not empty
    private fun validateRequired(context: Context, value: String): ValidationResult =
        if (value.isEmpty()) {
            // The message comes from the string resources, so it follows the app's locale.
            ValidationResult(false, context.getString(R.string.validation_required))
        } else {
            ValidationResult(true)
        }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * These codes tell camera results from gallery results in onActivityResult, so they must
         * match the codes used when starting those activities.
         */
        private const val REQUEST_IMAGE_CAPTURE = 1
        private const val SELECT_IMAGE = 2
    }
}
