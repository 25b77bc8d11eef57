/*
 * Walks the onboarding flow screen by screen (names, birth date and body measures, the selfie, and
 * for root members the identity document) and checks what reaches a local ZalrivexBackend, plus
 * logout from onboarding, the disabled-account wait and the location-permission prompt on the main
 * screen. signIn stores a session for a member with the chosen status, then sets up
 * OnboardingActivity for new members or MainActivity otherwise. screen() returns the fragment the
 * navigation host shows now, and the small helpers type, tap and confirm dialogs, idling the main
 * looper after each action. photo plays both the app's source chooser and the camera or gallery
 * result; the ProfileRequest passed between steps as the PROFILE argument is checked along the
 * way.
 */
package zalrivex.client.screens

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.DateFormats
import app.location.LocationTracker
import app.rx.consumers.AppUtils
import app.zalrivex.client.R
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import zalrivex.backend.ZalrivexBackend
import zalrivex.client.api.models.request.ProfileRequest
import zalrivex.client.screens.main.MainActivity
import zalrivex.client.screens.onboarding.OnboardingActivity
import zalrivex.client.screens.splash.SplashActivity
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.Calendar
import zalrivex.client.waitUntil

/** Onboarding steps, logout from onboarding, the disabled account and the location prompt (area-account J6-J12) against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private lateinit var backend: ZalrivexBackend
    /**
     * Declared with out FragmentActivity so it can hold either an OnboardingActivity or a
     * MainActivity controller.
     */
    private lateinit var controller: ActivityController<out FragmentActivity>
    private val activity get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Before fun startBackend() {
        backend = ZalrivexBackend().start()
        AppUtils.serverUrl = backend.url
        // FileProvider keeps its roots in a static cache, and each test has its own files directory.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as having internet, so network-dependent steps go ahead.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    @After fun stopBackend() = backend.stop()

    /** A member signed in as the PIN screen leaves it, then the screen that sign-in opens. */
    private fun signIn(status: String = "new", root: Boolean = false, approved: Boolean = true) {
        // The member is added first, so the token and the stored user JSON belong to it;
        // approved=false serves the disabled-account test.
        backend.addMember(PHONE, status, root, approved)
        prefs.edit().putString("key_token", backend.signIn(PHONE)).putString("key_user", backend.user(PHONE).toString())
            .putBoolean("key_terms_accepted", true).commit()
        // setup() runs the activity through to resumed; only status "new" opens onboarding.
        controller = Robolectric.buildActivity(if (status == "new") OnboardingActivity::class.java else MainActivity::class.java).setup()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen(host: Int = R.id.onboardingHostFragment): Fragment =
        (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun view(id: Int): View = screen().requireView().findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * Setting text on the view fires the field's TextWatchers just as typing does.
     */
    private fun type(id: Int, value: String) { (view(id) as TextView).text = value; idle() }
    private fun tap(id: Int) { view(id).performClick(); idle() }

    /**
     * Dialogs are shown from the current screen's child fragment manager under these tags.
     */
    private fun dialog(tag: String) = screen().childFragmentManager.findFragmentByTag(tag) as DialogFragment

    /**
     * Confirms with the positive button, then idles so the choice reaches the form.
     */
    private fun ok(dialog: DialogFragment) { (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle() }

    private fun names(first: String = "Ion", last: String = "Rusu", patronymic: String = "Petru") {
        type(R.id.tietFirstName, first); type(R.id.tietLastName, last); type(R.id.tietPatronymic, patronymic)
        tap(R.id.btnNext)
    }

    private fun details(height: Int = 182, weight: Int = 77) {
        tap(R.id.tietBirthDate)
        // 17 May 1990 is set on the picker; later assertions expect it as "1990-05-17" and in the
        // long date format.
        dialog("datePicker").let { it.dialog!!.findViewById<DatePicker>(R.id.datePicker).updateDate(1990, Calendar.MAY, 17); ok(it) }
        tap(R.id.tietHeight)
        dialog("heightDialog").let {
            // The wheel turned by the user: NumberPicker tells its listener as a scroll does.
            val picker = it.dialog!!.findViewById<NumberPicker>(R.id.pickerHeightValue)
            // setValueInternal with notify=true is private, and unlike the public setter it calls
            // the change listener. The value passed is height minus 121, so the default 182 goes
            // in as 61 and the field must then read 182 cm.
            NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
                .apply { isAccessible = true }.invoke(picker, height - 121, true)
            ok(it)
        }
        tap(R.id.tietWeight)
        // Weight uses the public setter, which calls no listener; the test still expects 77 kg in
        // the field after OK.
        dialog("weightDialog").let { it.dialog!!.findViewById<NumberPicker>(R.id.nbFirst).value = weight; ok(it) }
    }

    /**
     * A 6x4 JPEG encoded once per test instance; uploads are compared byte for byte against it or
     * against variants of it.
     */
    private val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

    /** Taps [id], picks the image source in the app's dialog and returns the photo as the gallery or the camera would. */
    private fun photo(id: Int, camera: Boolean, bytes: ByteArray = jpeg) {
        // Declares a camera and an app answering ACTION_IMAGE_CAPTURE, so the camera option in the
        // chooser can be used.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        tap(id)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog)
            .getButton(if (camera) AlertDialog.BUTTON_NEUTRAL else AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Choosing a source starts an activity for result; its recorded intent is answered below.
        val request = shadowOf(activity).nextStartedActivityForResult
        val result = if (camera) {
            // For the camera the bytes are written to the EXTRA_OUTPUT URI the app supplied, and
            // the result intent carries no data.
            app.contentResolver.openOutputStream(request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(bytes) }
            Intent()
        } else {
            // For the gallery a content URI ending in the byte count is registered with the bytes
            // and returned as the result's data.
            val picked = Uri.parse("content://media/external/images/media/${bytes.size}")
            shadowOf(app.contentResolver).registerInputStream(picked, bytes.inputStream())
            Intent().setData(picked)
        }
        // Delivers RESULT_OK for the recorded request, then idles so the screen shows the photo.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        idle()
    }

    /**
     * Consumes the recorded start, so each started activity is read once.
     */
    private fun startedActivity(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test fun names_areValidatedBeforeTheNextStep() {
        signIn()
        // A two-letter first name keeps next disabled; forcing the tap shows the minimum-length
        // error formatted with 3 and stays on the names screen.
        type(R.id.tietFirstName, "Al")
        assertFalse(view(R.id.btnNext).isEnabled)
        type(R.id.tietLastName, "Rusu")
        tap(R.id.btnNext)
        assertEquals(app.getString(R.string.validation_first_name_short, 3), (view(R.id.tilFirstName) as TextInputLayout).error)
        assertEquals("GeneralDetailsFragment", screen().javaClass.simpleName)

        names()
        assertEquals("PersonalDetailsFragment", screen().javaClass.simpleName)
        // Each step receives the growing ProfileRequest as its PROFILE argument.
        val request = screen().requireArguments().getSerializable("PROFILE") as ProfileRequest
        assertEquals(listOf("Ion", "Rusu", "Petru"), listOf(request.firstName, request.lastName, request.patronymic))
    }

    @Test fun bodyDetails_chosenInThePickers_showAndGoToTheSelfieStep() {
        signIn()
        names()
        // Next stays disabled until birth date, height and weight are chosen.
        assertFalse(view(R.id.btnNext).isEnabled)
        details()
        // Built from the current time with only the date replaced, formatted the same way as the
        // field.
        val birthday = Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) }.time
        assertEquals(DateFormats.getLongDateFormat().format(birthday), text(R.id.tietBirthDate))
        assertEquals("182 ${app.getString(R.string.cm)}", text(R.id.tietHeight))
        assertEquals("77 ${app.getString(R.string.kg)}", text(R.id.tietWeight))
        tap(R.id.btnNext)

        assertEquals("SelfieFragment", screen().javaClass.simpleName)
        val request = screen().requireArguments().getSerializable("PROFILE") as ProfileRequest
        // The birthday arrives as ISO text, height and weight as numbers.
        assertEquals(listOf("1990-05-17", 182, 77), listOf(request.birthday, request.height, request.weight))
    }

    @Test fun selfie_fromTheCamera_completesTheProfile_andOpensMain() {
        signIn()
        names(); details(); tap(R.id.btnNext)
        photo(R.id.btnTakeSelfie, camera = true)
        assertEquals(View.GONE, view(R.id.clPlaceHolder).visibility)
        assertEquals(View.INVISIBLE, view(R.id.btnNext).visibility)             // the document step is for root users only
        tap(R.id.btnSubmit)

        // A non-null lang on the server user marks the final profile call as done.
        waitUntil("profile completed") { backend.user(PHONE)!!["lang"] != null }
        assertEquals(MainActivity::class.java.name, startedActivity())
        assertTrue(activity.isFinishing)
        val user = backend.user(PHONE)!!
        // The server names the fields name, surname and midname; status becomes active, and push
        // holds the Firebase token.
        assertEquals(listOf("Ion", "Rusu", "Petru", "1990-05-17", "182", "77", "active", FirebaseMessaging.getInstance().token.result),
            listOf("name", "surname", "midname", "birthday", "height", "weight", "status", "push").map { user[it].asString })
        // The selfie is stored unchanged under family/<id>/photo.
        assertArrayEquals(jpeg, backend.photo("family/${user["id"]}/photo"))
    }

    @Test fun selfie_failedSubmit_showsTheError_andLetsTheUserTryAgain() {
        signIn()
        names(); details(); tap(R.id.btnNext)
        photo(R.id.ivSelfie, camera = false)
        assertTrue(view(R.id.btnSubmit).isEnabled)
        // With the backend stopped the submit fails with a connection error naming 127.0.0.1.
        backend.stop()
        tap(R.id.btnSubmit)

        waitUntil("error shown") { ShadowToast.getLatestToast() != null }
        // A little more idling lets the screen restore its button and hide the loader after the
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"))
        assertTrue(view(R.id.btnSubmit).isEnabled && view(R.id.btnSubmit).visibility == View.VISIBLE)
        assertEquals(View.INVISIBLE, view(R.id.ivLoader).visibility)
        assertEquals("SelfieFragment", screen().javaClass.simpleName)
    }

    @Test fun identityDocument_ofARootUser_isUploaded_andOpensMain() {
        signIn(root = true)
        names(); details(); tap(R.id.btnNext)
        photo(R.id.btnTakeSelfie, camera = false)
        // For root members submit is hidden on the selfie step, and next leads to the document
        // step.
        assertEquals(View.INVISIBLE, view(R.id.btnSubmit).visibility)
        tap(R.id.btnNext)
        assertEquals("DocsFragment", screen().javaClass.simpleName)
        // Front and back differ from the selfie by one trailing byte, so each upload can be told
        // apart.
        val front = jpeg + byteArrayOf(1); val back = jpeg + byteArrayOf(2)
        photo(R.id.clFrontDoc, camera = false, bytes = front)
        photo(R.id.clBackDoc, camera = true, bytes = back)
        type(R.id.tietIdentityCard, "2001234567890")
        tap(R.id.btnSubmit)

        waitUntil("profile completed") { backend.user(PHONE)!!["lang"] != null }
        assertEquals(MainActivity::class.java.name, startedActivity())
        val id = backend.user(PHONE)!!["id"].asLong
        // identifications maps the user id to the number sent; the front photo is index 0 and the
        // back index 1.
        assertEquals("2001234567890", backend.identifications[id])
        assertArrayEquals(front, backend.photo("identification/$id/0"))
        assertArrayEquals(back, backend.photo("identification/$id/1"))
        assertArrayEquals(jpeg, backend.photo("family/$id/photo"))
        assertEquals("Ion", backend.user(PHONE)!!["name"].asString)
    }

    @Test fun identityNumber_shorterThan13_isRefused() {
        signIn(root = true)
        names(); details(); tap(R.id.btnNext)
        photo(R.id.btnTakeSelfie, camera = false); tap(R.id.btnNext)
        photo(R.id.clFrontDoc, camera = false); photo(R.id.clBackDoc, camera = false)
        // Twelve digits are refused with the validation message, and no /me/identification request
        // is sent.
        type(R.id.tietIdentityCard, "200123456789")
        tap(R.id.btnSubmit)
        assertEquals(app.getString(R.string.validation_idnp), (view(R.id.tilIdentityCard) as TextInputLayout).error)
        assertTrue(backend.received.none { it.path == "/me/identification" })
    }

    @Test fun logOut_fromOnboarding_clearsTheSession_andOpensTheStart() {
        signIn()
        // The logout button belongs to the activity, not to the navigation screen.
        activity.findViewById<View>(R.id.btnLogOut).performClick()

        assertNull(prefs.getString("key_token", null))
        assertNull(prefs.getString("key_user", null))
        assertEquals(SplashActivity::class.java.name, startedActivity())
        assertTrue(activity.isFinishing)
    }

    @Test fun disabledAccount_waits_andARefreshThatFindsItApprovedOpensMain() {
        // Without this grant the main screen shows the permission prompt, as the last test checks,
        // instead of the account state.
        shadowOf(app).grantPermissions(*LocationTracker.permissions)
        signIn(status = "active", approved = false)
        val refresh = { screen(R.id.mainHostFragment).requireView() as SwipeRefreshLayout }
        // Simulates pull-to-refresh: the spinner is turned on and the fragment, which is itself
        // the OnRefreshListener, is called.
        val pull = { refresh().isRefreshing = true; (screen(R.id.mainHostFragment) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        pull()
        // The spinner turning off marks the end of the refresh.
        waitUntil("refreshed") { !refresh().isRefreshing }
        assertEquals("DisabledAccountFragment", screen(R.id.mainHostFragment).javaClass.simpleName)

        // Edits the backend's stored user JSON in place to approve the member before the second
        // pull.
        backend.user(PHONE)!!.addProperty("is_approved", 1)
        pull()
        waitUntil("main screen") { screen(R.id.mainHostFragment).javaClass.simpleName == "SosFragment" }
    }

    @Test fun locationPrompt_asksForThePermissions_andADenialKeepsIt() {
        signIn(status = "active")
        assertEquals("PermissionFragment", screen(R.id.mainHostFragment).javaClass.simpleName)
        screen(R.id.mainHostFragment).requireView().findViewById<View>(R.id.tvAction).performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        // The prompt requests the LocationTracker permissions with request code 101.
        assertEquals(101, asked.requestCode)
        assertArrayEquals(LocationTracker.permissions, asked.requestedPermissions)

        // Every permission is denied through the activity callback; the prompt stays, and a second
        // tap opens the app details settings screen instead.
        activity.onRequestPermissionsResult(101, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        assertEquals("PermissionFragment", screen(R.id.mainHostFragment).javaClass.simpleName)
        screen(R.id.mainHostFragment).requireView().findViewById<View>(R.id.tvAction).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    companion object { const val PHONE = "37360000011" }
}
