/*
 * Edits the user's profile. The form is bound to EditProfileViewModel, birthday, height and weight
 * are picked in dialogs, and a new avatar comes from the gallery or camera and is then cropped
 * square. The photo path is: source dialog, then startActivityForResult under imageGallery or
 * imageCapture, then onActivityResult, then startCrop, then the UCrop.REQUEST_CROP result, which
 * fills the view model's selfie and the preview. Submit validates the names and sends
 * updateRequest through the repository. Observers on isSaveEnabled and isSaving redraw the menu,
 * and a value on messages navigates to the profile view.
 */
package zalrivex.client.screens.profile.edit

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText
import com.yalantis.ucrop.UCrop
import de.hdodenhof.circleimageview.CircleImageView
import es.dmoral.toasty.Toasty
import app.zalrivex.client.R
import app.profile.edit.EditProfileFragmentBase
import zalrivex.client.databinding.BaseEditProfileBinding as FragmentEditProfileBinding
import app.validation.NameValidator
import app.panic.dialog.DatePickerDialog
import app.panic.dialog.HeightPickerDialog
import app.panic.dialog.WeightPickerDialog
import app.rx.consumers.observeOnMain
import app.rx.consumers.stringValue
import app.rx.consumers.subscribeAndForget
import app.rx.consumers.subscribeOnIo
import java.io.File
import java.io.IOException
import java.util.UUID

class EditProfileFragment : EditProfileFragmentBase() {
    private val viewModel: EditProfileViewModel by viewModels()
    /**
     * Set by the camera button before the capture starts and read back in onActivityResult,
     * because the capture result carries no image. It is not saved in the instance state.
     */
    @JvmField var photoFile: File? = null
    /**
     * Mirrors isSaveEnabled and is read in onPrepareOptionsMenu to enable or disable the submit
     * item.
     */
    private var submitEnabled = false
    /**
     * Mirrors isSaving and decides whether the submit item or the loading spinner is shown.
     */
    private var loading = false

    private val DEFAULT_REQUEST = 0

    /**
     * Both launches go through fragment.startActivityForResult, so their results come back to this
     * fragment's onActivityResult under imageGallery or imageCapture.
     */
    private fun showPhotoSourceDialog(fragment: EditProfileFragment) {
        // When the fragment is not attached, no dialog is shown.
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.app_name)
            builder.setMessage(R.string.select_photo)
            builder.setNegativeButton(R.string.dismiss, null)
            builder.setPositiveButton(R.string.gallery) { _, _ ->
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                fragment.startActivityForResult(intent, imageGallery)
            }
            // The camera button is added only on devices that report a camera, so other devices
            // get just the gallery and dismiss buttons.
            if(it.packageManager.let {
                        it.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                    }) {
                builder.setNeutralButton(R.string.camera) { _, _ ->
                    // the captured photo is written to a temporary file that is cropped afterwards
                    val file = fragment.createImageFile()
                    fragment.photoFile = file
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The authority is the package name plus ".fileprovider". It must match a
                    // FileProvider declared with that authority, or getUriForFile throws
                    // IllegalArgumentException.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    FileProvider.getUriForFile(it, "${it.packageName}.fileprovider", file))
                    fragment.startActivityForResult(intent, imageCapture)
                }
            }
            builder.create().show()
        }
    }

    /**
     * Creates a file named like "JPEG_<uuid>_<random digits>.jpg" in the app's external Pictures
     * directory. If that directory is null, File.createTempFile falls back to the system temp
     * directory. It throws IOException when the file can't be created.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val dir =
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${UUID.randomUUID()}_",
            ".jpg",
            dir
        )
    }

    /**
     * The crop output goes to a new temp file. The frame is fixed at 1:1, the image is compressed
     * as JPEG and shown under a circular dim layer. UCrop delivers the result to this fragment
     * under UCrop.REQUEST_CROP.
     */
    private fun startCrop(uriOriginal: Uri) {
        val file = createImageFile()
        context?.let {
            val uriDesired = Uri.fromFile(file)
            UCrop.of(uriOriginal, uriDesired)
                .withAspectRatio(1f, 1f)
                .withOptions(
                    UCrop.Options().apply{
                        setToolbarColor(it.getColor(R.color.background))
                        setStatusBarColor(it.getColor(R.color.background))
                        setToolbarWidgetColor(it.getColor(R.color.white))
                        setHideBottomControls(true)
                        setCompressionFormat(Bitmap.CompressFormat.JPEG)
                        setCircleDimmedLayer(true)
                        setShowCropFrame(false)
                        setShowCropGrid(false)
                    }
                )
                .start(it, this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is checked first. A result that is neither RESULT_OK nor
        // UCrop.RESULT_ERROR, such as a cancel, is ignored for every request.
        when(resultCode) {
            Activity.RESULT_OK -> {
                when(requestCode) {
                    imageCapture -> {
                        photoFile?.let {
                            startCrop(Uri.fromFile(it))
                        }
                    }
                    imageGallery -> {
                        // For the gallery, the picked image's Uri in data.data is the crop source.
                        startCrop(data?.data!!)
                    }
                    UCrop.REQUEST_CROP -> {
                        data?.let {
                            UCrop.getOutput(it)?.let { output ->
                                output.path?.let {
                                    val file = File(it)
                                    // Hands the cropped file to the view model as the new selfie,
                                    // then loads the same output Uri circle-cropped into the
                                    // avatar view as a preview.
                                    viewModel.selfie.value = file
                                    Glide.with(this).load(output).apply(
                                        RequestOptions.circleCropTransform()
                                    ).into(
                                        requireView().findViewById<CircleImageView>(
                                            R.id.ivSelfie)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            UCrop.RESULT_ERROR -> {
                data?.let {
                    // The crop error's message goes to errorMessage, whose observer shows it as a
                    // toast. If the intent holds no error, the value is null.
                    viewModel.errorMessage.value = UCrop.getError(it)?.message
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.submit_menu, menu)
        // The loading item's icon must be an Animatable drawable. It is started once here, and
        // after that onPrepareOptionsMenu only shows or hides it.
        menu.findItem(R.id.menu_loading)?.let {
            (it.icon as Animatable).start()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // The view model is set on the binding so layout expressions can read it, and the
        // lifecycle owner is set so LiveData bound in the layout updates the views.
        val binding = DataBindingUtil.inflate<FragmentEditProfileBinding>(inflater,
                R.layout.fragment_edit_profile, container, false).apply {
            setViewModel(this@EditProfileFragment.viewModel)
            lifecycleOwner = this@EditProfileFragment
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_submit -> {
                // All three checks run even after one fails, so every invalid field gets its hint
                // at once. The last-name reason goes to middleNameHint and the patronymic reason
                // goes to birthdayHint.
                var valid = true
                NameValidator.validateFirstName(viewModel.firstName.value,
                                                viewModel.appContext).let {
                    if(!it.isValid) {
                        viewModel.nameHint.value = it.reason
                        valid = false
                    }
                }
                NameValidator.validateLastName(viewModel.lastName.value,
                                                viewModel.appContext).let {
                    if(!it.isValid) {
                        viewModel.middleNameHint.value = it.reason
                        valid = false
                    }
                }
                NameValidator.validatePatronymic(viewModel.patronymic.value,
                                                viewModel.appContext).let {
                    if(!it.isValid) {
                        viewModel.birthdayHint.value = it.reason
                        valid = false
                    }
                }
                if(valid) {
                    // isSaving true swaps the submit item for the spinner through its observer,
                    // and isEnabled false disables the form while the request runs on the IO
                    // scheduler and its results arrive on the main thread.
                    viewModel.isSaving.value = true
                    viewModel.isEnabled.value = false
                    viewModel.repository
                        .updateProfile(viewModel.updateRequest)
                        .subscribeOnIo()
                        .observeOnMain()
                        .doOnNext { profile ->
                            viewModel.messages.run {
                                // Clearing isSaving brings the submit item back before the
                                // navigation.
                                viewModel.isSaving.value = false
                                // On success messages gets an empty list. Its observer navigates on
                                // any value, so this leaves the screen.
                                value = ArrayList<String>()
                            }
                        }
                        .doOnError { exception ->
                            viewModel.run {
                                // The form is enabled again and the error shown as a toast.
                                isSaving.value = false
                                isEnabled.value = true
                                errorMessage.value = exception.message
                            }
                        }
                        .subscribeAndForget()
                }
            }
        }
        // Every item, submit included, returns the base class's result.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs after each invalidateOptionsMenu call. For example, with loading true the submit
        // item is hidden and the spinner is shown, and with loading false it is the other way
        // round, with submit enabled only when submitEnabled is true.
        menu.findItem(R.id.menu_submit).isEnabled = submitEnabled
        menu.findItem(R.id.menu_submit).isVisible = !loading
        menu.findItem(R.id.menu_loading).isVisible = loading
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button and the avatar image open the same source dialog.
        view.findViewById<Button>(R.id.btnChangePhoto).setOnClickListener {
            showPhotoSourceDialog(this@EditProfileFragment)
        }
        view.findViewById<CircleImageView>(R.id.ivSelfie).setOnClickListener {
            showPhotoSourceDialog(this@EditProfileFragment)
        }
        view.findViewById<TextInputEditText>(R.id.tietBirthDate).setOnClickListener {
            view.findViewById<TextInputEditText>(R.id.tietBirthDate).apply {
                // The dialog starts from the field's current text.
                DatePickerDialog(
                    R.string.your_birthday,
                    this.stringValue(),
                    { displayDate: String, requestDate: String ->
                        if (requestDate != viewModel.originalUserData.birthday) {
                            // if the user intends to update his/her birthdate, add `requestDate` to request.
                            viewModel.updateRequest.birthday = requestDate
                        } else {
                            // A null birthday leaves it out of the request. This also covers
                            // picking a new date and then picking the original date again.
                            viewModel.updateRequest.birthday = null
                        }
                        // show the `displayDate` in the birthday TextInputEditText
                        viewModel.birthdayText.value = displayDate

                    }
                ).show(
                    this@EditProfileFragment.childFragmentManager,
                    "datePicker"
                )
            }
        }
        view.findViewById<TextInputEditText>(R.id.tietHeight).setOnClickListener {
            view.findViewById<TextInputEditText>(R.id.tietHeight).apply {
                // The dialog starts at the current heightValue. The picked value is stored as an
                // Int and shown as the number followed by the cm string, for example 175 and then
                // that string.
                HeightPickerDialog(
                    viewModel.heightValue,
                    {
                        viewModel.heightValue = it.toInt()
                        viewModel.heightText.value =
                            "${viewModel.heightValue} ${viewModel.appContext.getString(R.string.cm)}"
                    }).show(
                    this@EditProfileFragment.childFragmentManager,
                    "heightDialog"
                )
            }
        }
        view.findViewById<TextInputEditText>(R.id.tietWeight).setOnClickListener {
            view.findViewById<TextInputEditText>(R.id.tietWeight).apply {
                // This works like the height dialog, with weightValue and the kg string.
                WeightPickerDialog(
                    viewModel.weightValue,
                    {
                        viewModel.weightValue = it.toInt()
                        viewModel.weightText.value =
                            "${viewModel.weightValue} ${viewModel.appContext.getString(R.string.kg)}"
                    }).show(
                    this@EditProfileFragment.childFragmentManager,
                    "weightDialog"
                )
            }
        }
        // Each change stores the flag and calls invalidateOptionsMenu, so onPrepareOptionsMenu
        // runs again with the new value.
        viewModel.isSaveEnabled.observe(viewLifecycleOwner, Observer {
            submitEnabled = it
            activity?.invalidateOptionsMenu()
        })
        viewModel.isSaving.observe(viewLifecycleOwner, Observer {
            loading = it
            activity?.invalidateOptionsMenu()
        })
        // Each value of errorMessage is shown as an error toast.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { message ->
            context?.let {
                Toasty.error(it, message, Toast.LENGTH_SHORT, true).show()
            }
        })
        viewModel.avatar.observe(viewLifecycleOwner, Observer {
            // Timeout is 60_000 ms, that is 60 s. The memory cache is skipped so a new avatar is
            // not served from memory or from the disk cache.
            Glide.with(this@EditProfileFragment)
                .load(it)
                .timeout(60_000)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(view.findViewById<CircleImageView>(R.id.ivSelfie))
        })
        // The list's contents are ignored, and any value leads to the profile view. LiveData
        // re-sends its current value to a new observer, so a recreated view whose messages already
        // holds a value navigates again.
        viewModel.messages.observe(viewLifecycleOwner, Observer {
            Navigation.findNavController(view).navigate(
                R.id.action_editProfileFragment_to_viewProfileFragment,
                null,
                null
            )
        })
    }

    /**
     * The two codes must differ from each other and from UCrop.REQUEST_CROP, because
     * onActivityResult tells results apart by this code alone.
     */
    val imageCapture : Int = 1
    val imageGallery : Int = 2
}
