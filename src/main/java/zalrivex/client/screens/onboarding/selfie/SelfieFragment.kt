/*
 * Onboarding screen where the user picks a selfie from the gallery or the camera, crops it to a
 * square with uCrop, and hands the file to SelfieViewModel, which stores it in the ProfileRequest
 * received under the "PROFILE" argument. Clicks and back presses call view-model methods, and the
 * fragment observes the view model's events to navigate to the docs step, to personal details, or
 * out to MainActivity, and to show error toasts. Image results arrive in onActivityResult: a
 * camera or gallery result starts a crop, and a crop result updates the view model and shows the
 * image in ivSelfie. The network monitor is registered from onStart to onStop so that the submit
 * button can check connectivity first.
 */
package zalrivex.client.screens.onboarding.selfie

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActivityNavigator
import androidx.navigation.findNavController

import app.zalrivex.client.BuildConfig
import app.zalrivex.client.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yalantis.ucrop.UCrop
import es.dmoral.toasty.Toasty

import zalrivex.client.api.models.request.ProfileRequest
import zalrivex.client.databinding.SelfieBaseBinding
import app.onboarding.selfie.SelfieFragmentBase
import app.network.ApiNetworkMonitor
import app.network.LegacyNetworkMonitor
import app.network.base.NetworkMonitor
import zalrivex.client.screens.main.MainActivity

import java.io.File
import java.io.IOException
import java.util.UUID

import kotlinx.android.synthetic.main.fragment_selfie.*

class SelfieFragment : SelfieFragmentBase(), NetworkMonitor.Listener {

    private val viewModel: SelfieViewModel by viewModels()
    // Set by the camera option in showImageSourceDialog before the capture intent starts, and read
    // for REQUEST_TAKE_PHOTOS because the camera writes into this file instead of returning data;
    // if it is null, that camera result is ignored.
    @JvmField var photoFile: File? = null

    // Built lazily on first use in onStart: ApiNetworkMonitor on API 24 and up, otherwise
    // LegacyNetworkMonitor, which also takes the context. It is null if there is no context at
    // that moment, and every caller then skips it.
    private val connectivityMonitor: NetworkMonitor? by lazy {
        context?.let {
            val manager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ApiNetworkMonitor(manager)
            } else {
                LegacyNetworkMonitor(it, manager)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: SelfieBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_selfie, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The listener added here is removed in onStop, so registration follows the visible part
        // of the lifecycle.
        connectivityMonitor?.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        connectivityMonitor?.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnNext.setOnClickListener { viewModel.next() }
        // ivGoBack is looked up in the host activity's layout, not in this fragment's view; it
        // does the same as the back button below.
        activity?.findViewById<ImageView>(R.id.ivGoBack)?.setOnClickListener {
            viewModel.confirmSelfie()
        }
        btnSubmit.setOnClickListener {
            // Submitting needs a connected network with internet access
            val state = connectivityMonitor?.currentState()
            // A null monitor or a non-Connected state both fall through to the error toast.
            if (state is NetworkMonitor.State.Connected && state.isConnected) {
                viewModel.submit()
            } else {
                context?.let {
                    Toasty.error(it, R.string.check_internet_connection, Toast.LENGTH_SHORT, true).show()
                }
            }
        }
        // Both navigations pass the ProfileRequest under the same "PROFILE" key that the receiving
        // screens read, as this fragment does from its own arguments below.
        viewModel.submitEvent.observe(this, Observer { request ->
            activity?.let {
                it.findNavController(R.id.onboardingHostFragment).navigate(R.id.action_selfieFragment_to_personalDetailsFragment, Bundle().apply { this.putSerializable("PROFILE", request) })
            }
        })
        viewModel.profileRequestEvent.observe(this, Observer { request ->
            activity?.let {
                it.findNavController(R.id.onboardingHostFragment).navigate(R.id.action_selfieFragment_to_docsFragment, Bundle().apply { this.putSerializable("PROFILE", request) })
            }

        })
        // Starts MainActivity, then finishes the onboarding activity, so back does not return to
        // onboarding.
        viewModel.getFinishEvent().observe(viewLifecycleOwner, Observer {
            activity?.let {
                val activityNavigator = ActivityNavigator(it)
                activityNavigator.navigate(
                    activityNavigator.createDestination().setIntent(Intent(it, MainActivity::class.java)),
                    null,
                    null,
                    null
                )
                it.finish()
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { error ->
            context?.let {
                Toasty.error(it, error, Toast.LENGTH_SHORT, true).show()
            }
        })

        // Enabled from the start and tied to viewLifecycleOwner, so it is removed with the view; a
        // back press stores the selfie and fires submitEvent instead of popping.
        this.requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.confirmSelfie()
            }
        })

        btnTakeSelfie.setOnClickListener { showImageSourceDialog(this) }
        ivSelfie.setOnClickListener { showImageSourceDialog(this) }
        // The cast requires ivLoader's drawable to be Animatable.
        with(ivLoader) {
            (this.drawable as Animatable).start()
        }

        // profileRequest must be assigned before updateSelfie runs, because updateSelfie writes
        // into that lateinit request.
        arguments?.let {profile ->
            val profileRequest = profile.getSerializable("PROFILE") as ProfileRequest
            viewModel.profileRequest = profileRequest
            profileRequest.selfie?.let {viewModel.updateSelfie(it)}

            profileRequest.selfie?.let {
                // A selfie already present in the request is shown circle-cropped, and the
                // placeholder is replaced by the retake button.
                Glide.get(context!!).requestManagerRetriever
                    .get(this@SelfieFragment)
                    .asDrawable()
                    .load(it)
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivSelfie)
                btnTakeSelfie.visibility = View.VISIBLE
                clPlaceHolder.visibility = View.GONE
            }

        }
    }

    // The UUID prefix plus the random digits that createTempFile adds give a unique name in the
    // app's external pictures folder; with a null folder, createTempFile falls back to the system
    // temp directory. It throws IOException if the file cannot be created.
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val imageFileName = "JPEG_" + UUID.randomUUID() + "_"
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }

    // The empty destination file is created first so uCrop has a file Uri to write the cropped
    // JPEG into. The result comes back to this fragment's onActivityResult with
    // UCrop.REQUEST_CROP.
    private fun startCrop(uriOriginal: Uri) {
        val destinationFile = createImageFile()
        context?.let {
            val options = UCrop.Options()
            options.setToolbarColor(it.getColor(R.color.background))
            options.setStatusBarColor(it.getColor(R.color.background))
            options.setToolbarWidgetColor(it.getColor(R.color.white))
            options.setHideBottomControls(true)
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
            options.setCircleDimmedLayer(true)
            options.setShowCropFrame(false)
            options.setShowCropGrid(false)
            // A fixed 1:1 ratio together with the circle overlay matches the circular display used
            // in ivSelfie.
            val uCrop = UCrop.of(uriOriginal, Uri.fromFile(destinationFile))
                .withAspectRatio(1F, 1F)

            uCrop
                .withOptions(options)
                .start(it, this)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // The capture result carries no image; the photo is in photoFile, which is then
                // cropped.
                REQUEST_TAKE_PHOTOS ->
                    photoFile?.let { startCrop(Uri.fromFile(it)) }
                // The gallery result carries the picked image's Uri in data.
                REQUEST_SELECT_PHOTOS ->
                    startCrop(data?.data!!)
                UCrop.REQUEST_CROP -> {
                    if (data != null) {
                        val outputFile = UCrop.getOutput(data)
                        // The output is a file Uri of the destination created in startCrop, so its
                        // path gives the File that the view model stores.
                        if(outputFile != null && outputFile.path != null){
                            val file = File(outputFile.path!!)
                            viewModel.updateSelfie(file)

                            Glide.get(context!!).requestManagerRetriever
                                .get(this@SelfieFragment)
                                .asDrawable()
                                .load(outputFile)
                                .apply(RequestOptions.circleCropTransform())
                                .into(ivSelfie)
                            btnTakeSelfie.visibility = View.VISIBLE
                            clPlaceHolder.visibility = View.GONE
                        }

                    }

                }
            }
        }
        // A uCrop error arrives with its own result code, so the RESULT_OK branch above does not
        // run; the error is only logged.
        if (resultCode == UCrop.RESULT_ERROR) {
            if (data != null) {
                val throwable = UCrop.getError(data)
                Log.e("CROP ERROR",throwable.toString())
            }
        }
    }

    companion object {

        /**
         * Takes the fragment as a parameter because it lives in the companion object. Gallery is
         * always offered, and camera only on devices that report any camera.
         */
        private fun showImageSourceDialog(fragment: SelfieFragment) {
            fragment.activity?.let { activity ->

                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.app_name)
                builder.setMessage(R.string.select_photo)
                builder.setNegativeButton(R.string.dismiss, null)
                builder.setPositiveButton(R.string.gallery) { _, _ ->
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    fragment.startActivityForResult(intent, REQUEST_SELECT_PHOTOS)
                }
                if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    builder.setNeutralButton(R.string.camera) { _, _ ->
                        val imageFile = fragment.createImageFile()
                        fragment.photoFile = imageFile
                        // The camera app receives a content Uri under the authority built from the
                        // application id, not a raw file path.
                        val photoURI = FileProvider.getUriForFile(
                            activity,
                            BuildConfig.APPLICATION_ID + ".fileprovider",
                            imageFile
                        )

                        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        takePictureIntent.putExtra("isCancelled", false)
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        fragment.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTOS)
                    }
                }
                val dialog = builder.create()
                dialog.show()
            }
        }

        /**
         * onActivityResult switches on these codes, so they must stay distinct from each other and
         * from UCrop.REQUEST_CROP.
         */
        private const val REQUEST_TAKE_PHOTOS = 1
        private const val REQUEST_SELECT_PHOTOS = 2
    }
}
