/*
 * Collects an identity number (IDNP) and photos of the front and back of an identity document
 * during onboarding, then submits them as a profile update. Tapping a document card sets a pending
 * flag and opens a picker dialog. The camera or gallery result is cropped with UCrop, and the crop
 * result is shown in that card and stored in the view model's frontDoc or backDoc. Submit checks
 * connectivity, validates the IDNP, copies the values into viewModel.profileRequest and runs the
 * update chain. The view model's LiveData then drives navigation to the selfie screen or the main
 * activity, or an error toast.
 */
package zalrivex.client.screens.onboarding.docs

import android.app.Activity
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
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputEditText
import com.yalantis.ucrop.UCrop
import app.zalrivex.client.R
import zalrivex.client.databinding.DocsBinding
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import es.dmoral.toasty.Toasty
import app.common.EmptyTextWatcher
import app.network.ApiNetworkMonitor
import app.network.LegacyNetworkMonitor
import app.network.base.NetworkMonitor
import app.rx.consumers.observeOnMain
import app.rx.consumers.subscribeOnIo
import app.rx.consumers.subscribeSafely
import app.di.onboarding.docs.DocsCompleteMapper
import app.di.onboarding.docs.DocsErrorConsumer
import app.di.onboarding.docs.DocsFragmentBase
import app.di.onboarding.docs.DocsSuccessConsumer
import zalrivex.client.api.models.request.ProfileRequest
import zalrivex.client.screens.main.MainActivity
import zalrivex.client.utils.validators.ValidationResult
import unnamed.DocsImagePickerListener
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("LocalVariableName")
class DocsFragment : DocsFragmentBase(), NetworkMonitor.Listener {

    private val viewModel: DocsViewModel by viewModels()
    @JvmField var cameraFile: File? = null
    /**
     * Together with backDocPending, records which card opened the picker. The click listeners set
     * at most one of them, and a crop result clears both.
     */
    private var frontDocPending = false
    private var backDocPending = false
    /**
     * Built on first use and cached by lazy, so a null contextWrapper at that moment leaves the
     * monitor null for the fragment's lifetime. On API 24 (N) and above the API-based monitor is
     * used; below that, the legacy one.
     */
    private val connectivityHelper: NetworkMonitor? by lazy {
        contextWrapper?.run {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return@run if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ApiNetworkMonitor(
                connectivityManager
            ) else LegacyNetworkMonitor(this, connectivityManager)
        }
    }

    /**
     * Does nothing if the fragment has no activity. The dismiss button has no listener, so it only
     * closes the dialog. The camera button is added only when the device reports
     * FEATURE_CAMERA_ANY.
     */
    fun showImagePickerDialog(fragment: DocsFragment) {
        fragment.activity?.let { activity ->
            // title, message, dismiss and gallery buttons, plus a camera button when the device has one
            AlertDialog.Builder(activity).apply {
                setTitle(R.string.app_name)
                setMessage(R.string.select_photo)
                setNegativeButton(R.string.dismiss, null)
                setPositiveButton(R.string.gallery, DocsImagePickerListener(0, activity, fragment))
                if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    setNeutralButton(
                        R.string.camera,
                        DocsImagePickerListener(1, activity, fragment)
                    )
                }
            }.create().show()
        }
    }

    /**
     * createTempFile adds a random part after the "JPEG_<timestamp>_" prefix, so two calls within
     * the same second still get distinct files. If storageDir is null, the JVM default temp
     * directory is used; an IOException propagates to the caller.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * The crop output goes to a new file from createImageFile. Because start gets this fragment,
     * the result comes back to onActivityResult with UCrop.REQUEST_CROP.
     */
    private fun cropImage(uriOriginal: Uri) {
        val uriCropped = Uri.fromFile(createImageFile())

        contextWrapper?.let {
            val options = UCrop.Options().apply {
                contextWrapper?.let {
                    setToolbarColor(it.getColor(R.color.background))
                    setStatusBarColor(it.getColor(R.color.background))
                    setToolbarWidgetColor(it.getColor(R.color.white))
                }
                setHideBottomControls(true)
                setCompressionFormat(Bitmap.CompressFormat.JPEG)
                withAspectRatio(
                    3f,
                    2f
                )
            }

            UCrop.of(uriOriginal, uriCropped)
                .withAspectRatio(1f, 1f)
                .withOptions(options)
                .start(it, this)
        }
    }

    /**
     * Any result other than RESULT_OK, such as a cancelled picker or crop, returns early and
     * leaves the pending flags unchanged.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode != Activity.RESULT_OK)
            return

        when (requestCode) {
            // photo taken with the camera
            1 -> {
                cameraFile?.let {
                    cropImage(Uri.fromFile(it))
                }
            }
            // photo picked from the gallery
            2 -> {
                // The !! throws if the gallery result carries no data URI.
                val data: Uri = intent?.data!!
                cropImage(data)
            }
            UCrop.REQUEST_CROP -> {
                if (intent != null) {
                    val resultUri = UCrop.getOutput(intent)
                    if (resultUri != null) {
                        // The front card is checked first. Because the click listeners keep the
                        // flags exclusive, only one branch applies.
                        if (frontDocPending) {
                            // context!! throws if the fragment is no longer attached when the crop
                            // result arrives.
                            Glide.get(context!!).requestManagerRetriever
                                .get(this)
                                .asDrawable()
                                .load(resultUri)
                                .apply(RequestOptions.circleCropTransform()) // todo revoir ca
                                .into(requireView().findViewById<ImageView>(R.id.ivFrontDoc))
                            requireView().findViewById<ImageView>(R.id.ivFrontDocPlaceHolder).visibility =
                                View.GONE
                            resultUri.path?.let {
                                // The cropped file's path becomes the stored document, and the
                                // submit listener later copies it into profileRequest.
                                viewModel.frontDoc.setValue(File(it))
                            }
                        } else if (backDocPending) {
                            Glide.get(context!!).requestManagerRetriever
                                .get(this)
                                .asDrawable()
                                .load(resultUri)
                                .apply(RequestOptions.circleCropTransform())
                                .into(requireView().findViewById<ImageView>(R.id.ivBackDoc))
                            requireView().findViewById<ImageView>(R.id.ivBackDocPlaceHolder).visibility =
                                View.GONE
                            resultUri.path?.let {
                                viewModel.backDoc.setValue(File(it))
                            }
                        }
                        // Both flags are cleared only when UCrop returned an output URI, so each
                        // tap places at most one crop into a card.
                        frontDocPending = false
                        backDocPending = false
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DocsBinding>(
            inflater,
            R.layout.fragment_docs,
            container,
            false
        )
        // Lets the layout bind to view model fields. With the fragment as lifecycle owner, bound
        // LiveData updates the views while the fragment is started.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registered only while the fragment is started and removed in onStop. Both calls do
        // nothing when the monitor could not be built.
        connectivityHelper?.addListener(this)
    }

    override fun onStop() {
        super.onStop()
        connectivityHelper?.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ConstraintLayout>(R.id.clBackDoc).run {
            // Marks the back card as the target of the next crop before the dialog opens.
            setOnClickListener {
                backDocPending = true
                frontDocPending = false
                showImagePickerDialog(this@DocsFragment)
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.clFrontDoc).run {
            setOnClickListener {
                backDocPending = false
                frontDocPending = true
                showImagePickerDialog(this@DocsFragment)
            }
        }

        (activity?.findViewById(R.id.ivGoBack) as ImageView?)?.setOnClickListener {
            viewModel.submitProfile()
        }

        requireView().findViewById<Button>(R.id.btnSubmit).run {
            setOnClickListener {
                val state = connectivityHelper?.currentState()
                // A null monitor or any state other than a connected one falls through to the
                // internet-connection toast.
                if (state is NetworkMonitor.State.Connected && state.isConnected) {
                    var isIdnpValid = true
                    // A null IDNP skips validation and counts as valid. Example: "" gives the
                    // required-field error, "12345" (5 chars) gives the IDNP error, and any string
                    // of 13 or more characters passes.
                    viewModel.idnp.value?.let { idnp ->
                        // an IDNP is 13 characters long
                        val result = when {
                            idnp.isEmpty() -> ValidationResult(
                                false,
                                viewModel.context.getString(R.string.validation_required)
                            )
                            idnp.length < 13 -> ValidationResult(
                                false,
                                viewModel.context.getString(R.string.validation_idnp)
                            )
                            else -> ValidationResult(true)
                        }
                        if (!result.isValid) {
                            viewModel.idnpError.setValue(result.reason)
                            isIdnpValid = false
                        }
                    }
                    if (isIdnpValid) {
                        viewModel.consentChecked.setValue(false)
                        viewModel.hintVisibility.setValue(View.VISIBLE)
                        viewModel.progressVisibility.setValue(View.INVISIBLE)
                        // Only non-null values overwrite profileRequest, so fields restored from
                        // the arguments stay when the matching LiveData is empty.
                        viewModel.idnp.value?.let { viewModel.profileRequest.idnp = it }
                        viewModel.frontDoc.value?.let { viewModel.profileRequest.frontDoc = it }
                        viewModel.backDoc.value?.let { viewModel.profileRequest.backDoc = it }
                        // update the profile, then the user settings; success and errors are handled by the view model
                        viewModel.userRepository.updateProfile(viewModel.profileRequest)
                            .flatMap(DocsCompleteMapper(viewModel))
                            .subscribeOnIo()
                            .observeOnMain()
                            .doOnNext(DocsSuccessConsumer(viewModel))
                            .doOnError(DocsErrorConsumer(viewModel))
                            .subscribeSafely()
                    }
                    // Skips the toast below once a connected state has been handled, whether or
                    // not validation passed.
                    return@setOnClickListener
                }
                contextWrapper?.let {
                    Toasty.error(
                        it,
                        R.string.check_internet_connection,
                        Toast.LENGTH_SHORT,
                        true
                    ).show()
                }
            }
        }

        requireView().findViewById<TextInputEditText>(R.id.tietIdentityCard).addTextChangedListener(
            object : EmptyTextWatcher() {
                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // Fires each time an edit leaves exactly 13 characters, so deleting and
                    // retyping the last character fires it again.
                    charSequence?.run {
                        // once the IDNP is complete, simulate a touch on the front document label
                        if (length == 13) {
                            activity?.run {
                                // Only an ACTION_DOWN event is dispatched to the activity, with
                                // down time 0, meta state 0 and coordinates taken from
                                // tvFrontDoc's x and y.
                                dispatchTouchEvent(
                                    MotionEvent.obtain(
                                        0,
                                        System.currentTimeMillis(),
                                        MotionEvent.ACTION_DOWN,
                                        requireView().findViewById<TextView>(R.id.tvFrontDoc).x,
                                        requireView().findViewById<TextView>(R.id.tvFrontDoc).y,
                                        0
                                    )
                                )
                            }
                        }
                    }
                }
            }
        )

        // The cast throws if the loader's drawable is not Animatable. The animation is started
        // once per view creation.
        val loader: ImageView = requireView().findViewById(R.id.ivLoader)
        (loader.drawable as Animatable).start()

        // The profile travels under the "PROFILE" key, the same key this fragment reads from its
        // own arguments below.
        viewModel.profileResult.observe(viewLifecycleOwner) { profileRequest ->
            activity?.let {
                val bundle = Bundle().apply {
                    putSerializable("PROFILE", profileRequest)
                }
                Navigation.findNavController(it, R.id.onboardingHostFragment)
                    .navigate(R.id.action_docsFragment_to_selfieFragment, bundle, null)
            }
        }

        // ActivityNavigator starts MainActivity, and the hosting activity is then finished so back
        // does not return to onboarding.
        viewModel.navigateLive.observe(viewLifecycleOwner) {
            activity?.let {

                with(ActivityNavigator(it)) {
                    navigate(
                        createDestination().setIntent(
                            Intent(
                                it,
                                MainActivity::class.java
                            )
                        ),
                        null,
                        null,
                        null
                    )
                }

                it.finish()
            }
        }

        viewModel.pendingMessage.observe(viewLifecycleOwner) { message ->
            contextWrapper?.let {
                // Every message posted to pendingMessage is shown as a short error toast with its
                // icon.
                Toasty.error(it, message, Toast.LENGTH_SHORT, true).show()
            }
        }

        // The callback is tied to the view lifecycle, so it is removed with the view. While
        // active, back goes through submitProfile.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.submitProfile()
            }
        })

        arguments?.run {
            // The cast throws if arguments exist without a "PROFILE" entry. The received object
            // becomes the view model's request, so submit fills in that same instance.
            with(getSerializable("PROFILE") as ProfileRequest) {
                viewModel.profileRequest = this
                // LiveData is seeded only for non-null fields, so empty fields keep the view
                // model's current values.
                frontDoc?.let { viewModel.frontDoc.setValue(it) }
                backDoc?.let { viewModel.backDoc.setValue(it) }
                idnp?.let { viewModel.idnp.setValue(it) }

                frontDoc?.let {
                    // contextWrapper!! throws if the wrapper is null while restoring. The saved
                    // files are shown like fresh crops, and their placeholders are hidden.
                    Glide.get(contextWrapper!!).requestManagerRetriever
                        .get(this@DocsFragment)
                        .asDrawable()
                        .load(it)
                        .apply(RequestOptions.circleCropTransform())
                        .into(requireView().findViewById<ImageView>(R.id.ivFrontDoc))
                    requireView().findViewById<ImageView>(R.id.ivFrontDocPlaceHolder).visibility = View.GONE
                }

                backDoc?.let {
                    Glide.get(contextWrapper!!).requestManagerRetriever
                        .get(this@DocsFragment)
                        .asDrawable()
                        .load(it)
                        .apply(RequestOptions.circleCropTransform())
                        .into(requireView().findViewById<ImageView>(R.id.ivBackDoc))
                    requireView().findViewById<ImageView>(R.id.ivBackDocPlaceHolder).visibility = View.GONE
                }
            }
        }
    }
}
