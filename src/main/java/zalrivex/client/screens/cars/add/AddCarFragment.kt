/*
 * Lets the user enter a car's brand, model, color, license and body type, attach photos, and
 * submit the car through the view model's repository. The layout is data-bound to AddCarViewModel.
 * Observers set up in onViewCreated copy its canSubmit and progressVisible into this fragment's
 * fields and invalidate the options menu, which onPrepareOptionsMenu reads to choose between the
 * submit item and the loading item. Photo results from onActivityResult go into imageAdapter. On
 * submit, the fields are validated, the car is created, and any photos are linked to it before
 * CarAddedHandler or CarAddFailedHandler runs.
 */
package zalrivex.client.screens.cars.add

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
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.data.CarAckRefresher
import app.account.data.CarLinker
import app.account.data.CarSingleRefresher
import zalrivex.client.databinding.AddCarBinding
import app.panic.dialog.CarBodyTypeDialog
import app.zalrivex.ui.lists.ImageAdapter
import app.cars.add.AddCarFragmentBase
import app.cars.add.CarAddFailedHandler
import app.cars.add.CarAddedHandler
import app.rx.consumers.applySchedulers
import app.rx.consumers.subscribeAndForget
import app.rx.consumers.textValue
import app.zalrivex.client.R
import com.google.android.material.textfield.TextInputEditText
import zalrivex.client.models.Car
import zalrivex.client.utils.validators.ValidationResult
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.AddCarResponseMapper
import unnamed.CarImagePickerListener

class AddCarFragment() : AddCarFragmentBase() {

	val viewModel by viewModels<AddCarViewModel>()

	/**
	 * Added to the adapter when a request code 1 result comes back OK, so it must be assigned
	 * before that result arrives.
	 */
	var photoFile: File? = null

	/**
	 * Kept equal to viewModel.canSubmit by ToolbarStateObserver kind 0 and read only in
	 * onPrepareOptionsMenu.
	 */
	var canSubmit: Boolean = false

	var progressVisible: Boolean = false

	/**
	 * Stays null if componentContext was null in onViewCreated; then photo results are dropped and
	 * submit sends no photos.
	 */
	var imageAdapter: ImageAdapter? = null

	@Throws(java.io.IOException::class)
	fun createImageFile(): File {
		// The random UUID keeps the prefix unique, and createTempFile adds its own random digits
		// before the .jpg suffix.
		val fileNamePrefix = "JPEG_${UUID.randomUUID()}_"
		val storageDirectory = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)

		return File.createTempFile(fileNamePrefix, ".jpg", storageDirectory)
	}

	@Suppress("DEPRECATION")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// A cancelled or failed result skips both branches but still reaches super.
		if (resultCode == Activity.RESULT_OK) {
			when (requestCode) {
				1 -> {
					photoFile?.also {
						imageAdapter?.addImage(it)
					}
				}
				2 -> {
					// A null intent or null URI adds nothing.
					data?.data?.also { returnUri ->
						createImageFile().also { file ->
							activity
								?.contentResolver
								?.openInputStream(returnUri)
								.use { input ->
									FileOutputStream(file).use { output ->
										val buffer = ByteArray(4096)
										// Copies in 4096-byte chunks until read returns -1; a
										// 10000-byte image is read as 4096, 4096, 1808, then -1.
										while (true) {
											val count = input!!.read(buffer)
											if (count < 0) {
												output.flush()
												break
											}
											output.write(buffer, 0, count)
										}
									}
								}
							// Runs only after both streams are closed by use, so the adapter gets
							// a complete file.
							imageAdapter?.addImage(file)
						}
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Without this, the options-menu callbacks below are not called for this fragment.
		setHasOptionsMenu(true)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)

		inflater.inflate(R.menu.submit_menu, menu)

		// Starts the loading icon's animation once; onPrepareOptionsMenu only toggles its
		// visibility.
		menu.findItem(R.id.menu_loading)?.also {
			(it.icon as Animatable).start()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		return DataBindingUtil.inflate<AddCarBinding>(inflater, R.layout.fragment_add_car, container, false).apply {
			setViewModel(this@AddCarFragment.viewModel)
			// Needed so LiveData bound in the layout updates the views.
			lifecycleOwner = this@AddCarFragment
		}.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.menu_submit) {
			val photos = imageAdapter?.getFilledImages()
			val car = Car()
			// Any failed field clears valid, but a null field value is skipped entirely, leaving
			// that car field unset without blocking submit.
			var valid = true

			viewModel.brand.value?.let { brand ->
				val result = validateRequired(viewModel.context, brand)
				if (!result.isValid) {
					viewModel.brandError.setValue(result.reason)
					valid = false
				} else {
					car.brand = brand
				}
			}

			viewModel.model.value?.let { model ->
				val result = validateRequired(viewModel.context, model)
				if (result.isValid) {
					car.model = model
				} else {
					viewModel.modelError.setValue(result.reason)
					valid = false
				}
			}

			viewModel.color.value?.let { color ->
				val result = validateRequired(viewModel.context, color)
				if (result.isValid) {
					car.color = color
				} else {
					viewModel.colorError.setValue(result.reason)
					valid = false
				}
			}

			viewModel.license.value?.let { license ->
				val result = validateRequired(viewModel.context, license)
				if (result.isValid) {
					car.license = license
				} else {
					viewModel.licenseError.setValue(result.reason)
					valid = false
				}
			}

			// Unlike the other fields, a missing type sets no error message and only blocks
			// submit.
			viewModel.type.value?.let { type ->
				if (validateRequired(viewModel.context, type).isValid) {
					car.type = type
				} else {
					valid = false
				}
			}

			if (valid) {
				viewModel.progressVisible.setValue(true)
				viewModel.inputEnabled.setValue(false)

				val repository = viewModel.carRepository
				// With no photos, the car is created and refreshed (mapper kind 0); otherwise the
				// photos are linked first (mapper kind 1).
				val request = if (photos.isNullOrEmpty()) {
					repository.authorizedApi
						.createCar(car)
						.flatMap(CarSingleRefresher(repository))
						.map(AddCarResponseMapper(0, repository))
				} else {
					val parts = ArrayList<MultipartBody.Part>()
					for (photo in photos) {
						// Photos without a file are skipped; if every photo is skipped, the
						// linking path still runs with an empty parts list.
						photo.file?.let { file ->
							parts.add(
								MultipartBody.Part.createFormData(
									"photos[]",
									file.name,
									file.asRequestBody("image/*".toMediaType())
								)
							)
						}
					}
					repository.authorizedApi
						.createCar(car)
						.flatMap(CarLinker(repository, parts))
						.flatMap(CarAckRefresher(repository))
						.map(AddCarResponseMapper(1, repository))
				}

				// The subscription is not kept; outcomes reach the view model only through the two
				// handlers.
				request
					.applySchedulers()
					.doOnNext(CarAddedHandler(viewModel))
					.doOnError(CarAddFailedHandler(viewModel))
					.subscribeAndForget()
			}
		}
		return super.onOptionsItemSelected(item)
	}

	// An empty value fails with the "required" message, anything else passes.
	private fun validateRequired(context: Context, value: String): ValidationResult {
		// Only an empty string fails, so " " passes.
		return if (value.isEmpty()) {
			ValidationResult(false, context.getString(R.string.validation_required))
		} else {
			ValidationResult(true)
		}
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		// Submit is enabled per canSubmit and is hidden while progress shows, with the loading
		// item shown in its place.
		menu.findItem(R.id.menu_submit).also {
			it.isEnabled = canSubmit
		}
		menu.findItem(R.id.menu_submit).also {
			it.isVisible = !progressVisible
		}
		menu.findItem(R.id.menu_loading).also {
			it.isVisible = progressVisible
		}
		super.onPrepareOptionsMenu(menu)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Tied to viewLifecycleOwner so they stop when the view is destroyed; any events value
		// navigates to the profile screen.
		viewModel.events.observe(viewLifecycleOwner, NavigateToProfileObserver(view))

		// Kind 0 updates canSubmit; kind 1 updates progressVisible and makes the adapter
		// read-only; both invalidate the menu.
		viewModel.canSubmit.observe(viewLifecycleOwner, ToolbarStateObserver(0, this))

		viewModel.progressVisible.observe(viewLifecycleOwner, ToolbarStateObserver(1, this))

		// Kind 0 shows message as a success toast, kind 1 shows errorMessage as an error toast.
		viewModel.message.observe(viewLifecycleOwner, MessageToastObserver(0, this))

		viewModel.errorMessage.observe(viewLifecycleOwner, MessageToastObserver(1, this))

		requireView().findViewById<TextInputEditText>(R.id.tietBodyType)
			.setOnClickListener {
				// The dialog opens with the field's current text, and the chosen type is written
				// to viewModel.type.
				CarBodyTypeDialog(
					requireView().findViewById<TextInputEditText>(R.id.tietBodyType).textValue()) {
					viewModel.type.setValue(it)
				}.show(parentFragmentManager, "carBodyPicker")
			}

		componentContext?.also { context ->
			requireView().findViewById<RecyclerView>(R.id.rvPhotos).apply {
				layoutManager = LinearLayoutManager(
					context,
					LinearLayoutManager.HORIZONTAL,
					false
				)
				// The adapter calls showImageSelectDialog as its callback.
				imageAdapter = ImageAdapter(::showImageSelectDialog)
				adapter = imageAdapter
			}
		}
	}

	private fun showImageSelectDialog() {
		activity?.also { activityInstance ->
			AlertDialog.Builder(activityInstance).apply {
				setTitle(R.string.app_name)
				setMessage(R.string.select_photo)
				setNegativeButton(R.string.dismiss, null)
				setPositiveButton(R.string.gallery, CarImagePickerListener(0, activityInstance, this@AddCarFragment))
				// The camera button is offered only when the device reports a camera.
				if (activityInstance.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
					setNeutralButton(R.string.camera, CarImagePickerListener(1, activityInstance, this@AddCarFragment))
				}
			}.create().show()
		}
	}

	companion object {
		const val DEFAULT_ID = 0
	}
}
