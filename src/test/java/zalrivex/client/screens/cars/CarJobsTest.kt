/*
 * Covers the car form reached from the profile: adding a car with a photo, refusing a blank brand,
 * editing the model and deleting after confirmation. Each test drives the screens through the
 * ProfileScreens helpers. It then checks both sides: the backend's car list for this member and
 * the first row of the profile's car list. fill types the four text fields and confirms the
 * body-type picker. storeCar seeds one car on the server and in the app's cache before the profile
 * opens.
 */
package zalrivex.client.screens.cars

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.panic.storage.SharedPreferencesStore
import app.zalrivex.client.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalrivex.client.models.Car
import zalrivex.client.screens.cars.add.AddCarFragment
import zalrivex.client.screens.cars.edit.EditCarFragment
import zalrivex.client.screens.profile.view.ViewProfileFragment
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Add, edit and delete a car from the profile screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CarJobsTest : ProfileScreens() {
    @Test fun addCarWithPhoto() {
        openProfile().requireView().findViewById<View>(R.id.ivAddCar).performClick()
        val form = current<AddCarFragment>()
        fill(form, "Dacia", "Logan", "red", "AB 123")
        // A photo picked from the gallery.
        val photoFile = File.createTempFile("car", ".jpg").apply { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, outputStream()) }
        // Hands the file URI to the fragment as a successful gallery result.
        form.onActivityResult(2, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photoFile)))
        submit()

        val profile = waitFor { current<Fragment>() as? ViewProfileFragment }
        val car = backend.cars(phone).single()
        assertEquals("Dacia", car["brand"].asString)
        // The type is whatever fill confirmed without changing the picker, so this shows which
        // body type the picker offers first.
        assertEquals("Sedan", car["type"].asString)
        assertEquals(1, car["photos"].asJsonArray.size())
        // The row shows brand and model joined by one space.
        assertEquals("Dacia Logan", rowText(profile, R.id.rvCars, R.id.tvCarName))
    }

    @Test fun carWithoutBrandCannotBeSubmitted() {
        openProfile().requireView().findViewById<View>(R.id.ivAddCar).performClick()
        fill(current<AddCarFragment>(), "", "Logan", "red", "AB 123")
        // With the brand empty, the form keeps the submit item disabled.
        assertFalse(toolbar().menu.findItem(R.id.menu_submit).isEnabled)
        // Submitting anyway must not reach the server. idle lets anything the call started run
        // before the backend is checked.
        submit()
        idle()
        assertTrue(backend.cars(phone).isEmpty())
    }

    @Test fun editCar() {
        val stored = storeCar()
        val profile = openProfile()
        row(profile, R.id.rvCars).findViewById<View>(R.id.ivEdit).performClick()
        val form = current<EditCarFragment>()
        input(form, R.string.db_car_model).setText("Sandero")
        // The brand typed again as stored leaves the changed model savable.
        input(form, R.string.db_car_brand).setText("Dacia")
        idle()
        // The form can be saved even though the retyped brand is unchanged.
        assertTrue(toolbar().menu.findItem(R.id.menu_submit).isEnabled)
        submit()

        val back = waitFor { current<Fragment>() as? ViewProfileFragment }
        // Found by the id storeCar got from the server, so the edit changed that car rather than
        // adding one.
        assertEquals("Sandero", backend.cars(phone).single { it["id"].asLong == stored.id }["model"].asString)
        assertEquals("Dacia Sandero", rowText(back, R.id.rvCars, R.id.tvCarName))
    }

    @Test fun deleteCar() {
        storeCar()
        val profile = openProfile()
        row(profile, R.id.rvCars).findViewById<View>(R.id.ivDelete).performClick()
        idle()
        // The confirmation lives in the profile's child fragment manager under this tag; the idle
        // above lets it commit first.
        val dialog = profile.childFragmentManager.findFragmentByTag("deleteCarDialog") as DialogFragment
        dialog.dialog!!.findViewById<TextView>(R.id.tvPositive).performClick()

        // Polls until the server has no car and the empty hint is shown; returning null keeps
        // waitFor going.
        waitFor { if (backend.cars(phone).isEmpty() && profile.requireView().findViewById<View>(R.id.tvHintNoCar).visibility == View.VISIBLE) true else null }
        assertEquals(View.GONE, profile.requireView().findViewById<View>(R.id.rvCars).visibility)
    }

    /** A car the user already has: on the server and in the app's cached list. */
    private fun storeCar(): Car {
        // Posts the car synchronously with the token the app stored at sign-in, so it belongs to
        // this member.
        val response = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.url + "car")
            .header("Authorization", "Bearer " + SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app)).getAccessToken())
            .post("""{"brand":"Dacia","model":"Logan","color":"red","license":"AB 123","type":"Sedan"}""".toRequestBody("application/json".toMediaType()))
            .build()).execute()
        // The reply wraps the car in a data member; its id is what editCar matches on.
        val car = Gson().fromJson(Gson().fromJson(response.body!!.string(), com.google.gson.JsonObject::class.java)["data"], Car::class.java)
        // Caching the car lets the profile list show a row as soon as it opens.
        SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app)).setCars(listOf(car))
        return car
    }

    /** Types the four fields and picks the first body type in its dialog. */
    private fun fill(form: Fragment, brand: String, model: String, color: String, license: String) {
        input(form, R.string.db_car_brand).setText(brand)
        input(form, R.string.db_car_model).setText(model)
        input(form, R.string.db_car_color).setText(color)
        input(form, R.string.db_car_license).setText(license)
        // Clicking the body-type field opens a picker dialog; idle commits it so the tag lookup
        // can find it.
        form.requireView().findViewById<View>(R.id.tietBodyType).performClick()
        idle()
        // Unlike the profile's delete dialogs, this picker is added to the form's parent fragment
        // manager.
        val picker = form.parentFragmentManager.findFragmentByTag("carBodyPicker") as DialogFragment
        (picker.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the chosen type reach the field before the caller goes on or submits.
        idle()
    }

}
