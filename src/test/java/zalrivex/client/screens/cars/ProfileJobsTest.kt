/*
 * Exercises the profile screens under Robolectric against the backend. The tests cover showing
 * server-side changes after pull-to-refresh, editing name, birthday, height and weight through
 * picker dialogs, and a rejected and a failing save. They also cover a camera avatar and
 * full-screen galleries of car and address photos. Server data is changed through call, which
 * sends requests with this member's token as another client would; the app's own traffic is read
 * back through mine. pick, gallery and withPhotos wrap the dialog, gallery-activity and
 * photo-upload steps the tests repeat. The shared jpeg bytes let uploads be compared byte for
 * byte.
 */
package zalrivex.client.screens.cars

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.panic.storage.SharedPreferencesStore
import app.zalrivex.client.R
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import zalrivex.client.models.Address
import zalrivex.client.models.Car
import zalrivex.client.models.User
import androidx.recyclerview.widget.RecyclerView
import zalrivex.client.screens.gallery.GalleryActivity
import zalrivex.client.screens.profile.edit.EditProfileFragment
import zalrivex.client.screens.profile.view.ViewProfileFragment
import java.io.ByteArrayOutputStream

/** View and edit the profile, change the avatar, and page a car's photos, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : ProfileScreens() {
    /**
     * One small JPEG is reused for every upload and capture, so stored bytes can be compared with
     * assertArrayEquals.
     */
    private val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

    @Test fun viewProfilePullToRefresh() {
        // Since the app cached the user, the server got their details, an avatar, a car and an address.
        call("PUT", "me", json("""{"name":"Ion","surname":"Popescu","birthday":"1990-05-12","height":180,"weight":80}"""))
        uploadAvatar()
        call("POST", "car", json("""{"brand":"Dacia","model":"Logan","color":"red","license":"AB 123"}"""))
        call("POST", "address", json("""{"name":"Home","city":"Chisinau","street":"Stefan cel Mare","building":"1"}"""))
        val profile = openProfile()
        val srl = profile.requireView().findViewById<SwipeRefreshLayout>(R.id.srlContent)
        // Setting the refreshing flag from code does not call the listener. So the listener is
        // read from SwipeRefreshLayout's private field by reflection and called directly, as a
        // pull would.
        srl.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        // Waiting for the refreshed name also means the new user data has reached the screen.
        waitFor { text(profile, R.id.tvName).takeIf { it == "Ion Popescu" } }
        // The birthday is shown formatted from the stored ISO date, and height and weight with
        // their units.
        assertEquals(listOf("May 12, 1990", "180 cm", "80 kg"), listOf(R.id.tvBirthDate, R.id.tvHeight, R.id.tvWeight).map { text(profile, it) })
        assertEquals("Dacia Logan", rowText(profile, R.id.rvCars, R.id.tvCarName))
        assertEquals("Home", rowText(profile, R.id.rvAddresses, R.id.tvAddressName))
        // The screen turns the spinner off once the refresh has finished.
        assertFalse(srl.isRefreshing)
        // Waits for both a decoded avatar and a GET of /me/photo from this member, so the image
        // came from the server.
        waitFor { (profile.requireView().findViewById<ImageView>(R.id.ivAvatar).drawable as? BitmapDrawable)?.takeIf { mine().any { it.path == "/me/photo" && it.method == "GET" } } }
    }

    @Test fun editProfile() {
        val form = openEdit()
        input(form, R.string.db_first_name).setText("Ion")
        input(form, R.string.db_last_name).setText("Popescu")
        // DatePicker months count from zero, so 4 here is May and is saved as 1990-05-12.
        pick(form, R.id.tietBirthDate, "datePicker") { it.findViewById<DatePicker>(R.id.datePicker)!!.updateDate(1990, 4, 12) }
        // The height dialog is confirmed untouched; for a user with no stored height, the
        // assertions below expect 170.
        pick(form, R.id.tietHeight, "heightDialog") { }
        pick(form, R.id.tietWeight, "weightDialog") { it.findViewById<NumberPicker>(R.id.nbFirst)!!.value = 80 }
        submit()

        val profile = waitFor { current<Fragment>() as? ViewProfileFragment }
        val user = backend.user(phone)!!
        // asString also reads JSON numbers, so height and weight compare as strings.
        assertEquals(listOf("Ion", "Popescu", "1990-05-12", "170", "80"), listOf("name", "surname", "birthday", "height", "weight").map { user[it].asString })
        assertEquals(listOf("Ion Popescu", "May 12, 1990", "170 cm", "80 kg"), listOf(R.id.tvName, R.id.tvBirthDate, R.id.tvHeight, R.id.tvWeight).map { text(profile, it) })
    }

    @Test fun invalidNameIsRefusedAndFailedSaveShowsError() {
        val form = openEdit()
        // Two characters is below the minimum the form checks, as the error below states.
        input(form, R.string.db_first_name).setText("Al")
        input(form, R.string.db_last_name).setText("Popescu")
        submit()
        idle()
        assertEquals("First name must be at least 3 characters", form.requireView().findViewById<TextInputLayout>(R.id.tilFirstName).error)
        // Validation runs before any request, so this member sent no PUT /me.
        assertTrue(mine().none { it.method == "PUT" && it.path == "/me" })

        // From here on the backend fails PUT /me. The app shows the status code in a toast and
        // stays on the form.
        backend.failing += "PUT /me"
        input(form, R.string.db_first_name).setText("Alex")
        submit()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.contains("503") } }
        // A failed save does not navigate back.
        assertTrue(current<Fragment>() is EditProfileFragment)
    }

    @Test fun avatarFromCameraIsCroppedAndUploaded() {
        uploadAvatar()  // the avatar so far, which the profile and the edit screen show
        val form = openEdit()
        // The device is given a camera before the change-photo dialog opens; that dialog's neutral
        // button then starts a capture for result.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        form.requireView().findViewById<View>(R.id.btnChangePhoto).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        // The camera app writes the photo into the file the app offered it.
        val capture = shadowOf(activity).nextStartedActivityForResult
        // The !! requires the form to have created the file before starting the capture.
        form.photoFile!!.writeBytes(jpeg)
        // The result Intent is empty because the image is read from the file, not from the result.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        idle()
        submit()

        val profile = waitFor { current<Fragment>() as? ViewProfileFragment }
        val id = backend.user(phone)!!["id"].asLong
        // There are two uploads: the one uploadAvatar made at the start and the one the app sent
        // on submit.
        assertEquals(2, mine().count { it.method == "POST" && it.path == "/me/photo" })
        // The avatar stored under the member's id holds exactly the captured bytes.
        assertArrayEquals(jpeg, backend.photo("family/$id/photo"))
        // The profile loads the new avatar from the server.
        waitFor { mine().map { "${it.method} ${it.path}" }.takeIf { it.lastIndexOf("GET /family/$id/photo") > it.lastIndexOf("POST /me/photo") } }
        // The avatar view finally holds a decoded bitmap.
        waitFor { profile.requireView().findViewById<ImageView>(R.id.ivAvatar).drawable as? BitmapDrawable }
    }

    @Test fun carAndAddressPhotosOpenFullScreenAndPage() {
        val store = SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app))
        // The first car has two photos from the server and the second has none. Addresses follow
        // the same pattern, with one photo.
        store.setCars(listOf(Gson().fromJson(withPhotos("car", """{"brand":"Dacia","model":"Logan","color":"red","license":"AB 123"}""", 2), Car::class.java), Car(brand = "Lada")))
        store.setAddresses(listOf(Gson().fromJson(withPhotos("address", """{"name":"Home","city":"Chisinau","street":"Stefan cel Mare","building":"1"}""", 1), Address::class.java), Address(name = "Work")))
        val profile = openProfile()

        row(profile, R.id.rvCars).findViewById<View>(R.id.ivCar).performClick()
        // gallery pages through both photos and leaves the pager on page 1.
        val gallery = gallery(2)
        // Back from page 1 returns to page 0 instead of closing the activity.
        gallery.onBackPressed()
        assertEquals(0, gallery.findViewById<ViewPager2>(R.id.pager).currentItem)
        assertFalse(gallery.isFinishing)
        row(profile, R.id.rvAddresses).findViewById<View>(R.id.ivLocation).performClick()
        gallery(1)
        // A row recycled for an item without photos opens no gallery.
        for ((list, image) in listOf(R.id.rvCars to R.id.ivCar, R.id.rvAddresses to R.id.ivLocation)) {
            val rv = profile.requireView().findViewById<RecyclerView>(list)
            // Binds position 1, the item without photos, into the first row's holder, so the same
            // row view now belongs to that item.
            rv.adapter!!.bindViewHolder(rv.getChildViewHolder(row(profile, list)), 1)
            row(profile, list).findViewById<View>(image).performClick()
            // The click on the recycled row started no new activity.
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test fun heightConfirmedUntouchedKeepsTheStoredOne() {
        // The cached user gets height 185 before the form opens, while the server copy is left as
        // it is.
        SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app)).setUser(Gson().fromJson(backend.user(phone), User::class.java).apply { height = 185 })
        val form = openEdit()
        pick(form, R.id.tietHeight, "heightDialog") { }
        // Confirming without touching the picker keeps 185, not the 170 that editProfile got for a
        // user without a height.
        assertEquals("185 cm", form.requireView().findViewById<TextView>(R.id.tietHeight).text.toString())
    }

    /** An item of [kind] on the server with [n] photos; gives it as the server does. */
    private fun withPhotos(kind: String, item: String, n: Int): JsonObject {
        val parts = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Each photo is a separate photos[] part, named p0.jpg, p1.jpg and so on.
        repeat(n) { parts.addFormDataPart("photos[]", "p$it.jpg", jpeg.toRequestBody()) }
        // Creates the item first, then uploads the photos to its id. The upload's reply is
        // returned, and the tests parse it into Car or Address.
        return call("POST", "$kind/${call("POST", kind, json(item))["id"]}/photo", parts.build())
    }

    /** The gallery the app started: pages through it until each page shows its photo from the server. */
    private fun gallery(pages: Int): GalleryActivity {
        // Robolectric records the started Intent without launching it, so the gallery is built
        // from that Intent here.
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val pager = gallery.findViewById<ViewPager2>(R.id.pager)
        // The page count must equal the number of photos the item has.
        assertEquals(pages, pager.adapter!!.itemCount)
        // Visiting each page makes ViewPager2 create its fragment, so every photo gets loaded; the
        // pager ends on the last page.
        for (i in 0 until pages) pager.setCurrentItem(i, false)
        // Counts the pages whose image view holds a decoded bitmap and waits until the count
        // equals pages.
        waitFor { gallery.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<ImageView>(R.id.ivPhotoUrl)?.drawable as? BitmapDrawable }.takeIf { it.size == pages } }
        return gallery
    }

    private fun openEdit(): EditProfileFragment {
        openProfile().requireView().findViewById<View>(R.id.ivGeneralInfoEdit).performClick()
        // current idles first, so navigation from the click has finished before the fragment is
        // read.
        return current()
    }

    /** Opens the picker dialog of [field], lets [set] turn it, and confirms. */
    private fun pick(form: Fragment, field: Int, tag: String, set: (AlertDialog) -> Unit) {
        form.requireView().findViewById<View>(field).performClick()
        // Lets the dialog fragment commit, so the tag lookup below finds it.
        idle()
        // These dialogs live in the form's child fragment manager.
        val dialog = (form.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
        set(dialog)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Uploads the avatar as another client would, in a form part named photo.
     */
    private fun uploadAvatar() = call("POST", "me/photo", MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("photo", "a.jpg", jpeg.toRequestBody()).build())

    /**
     * Keeps only requests carrying this member's token, so other members' traffic on the same
     * backend is ignored.
     */
    private fun mine() = backend.received.filter { it.getHeader("Authorization") == "Bearer $token" }

    private fun text(f: Fragment, id: Int) = f.requireView().findViewById<TextView>(id).text.toString()

    private fun json(s: String) = s.toRequestBody("application/json".toMediaType())

    /** A request as another device of the user's would send it; gives the reply's data. */
    private fun call(method: String, path: String, body: RequestBody): JsonObject {
        // Runs synchronously on the test thread without involving the app.
        val response = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.url + path)
            .header("Authorization", "Bearer $token").method(method, body).build()).execute()
        // Fails if the body is missing or its data member is not a JSON object.
        return Gson().fromJson(response.body!!.string(), JsonObject::class.java)["data"].asJsonObject
    }
}
