/*
 * Drives the address form from the profile screen under Robolectric, then checks what the backend
 * stored for the signed-in phone. Each test opens the profile through the ProfileScreens helpers
 * and enters the add or edit form. It types into fields found by hint, moves the map as a gesture
 * and submits through the toolbar. waitFor then polls until ViewProfileFragment is the primary
 * screen again, and only after that is the backend's address list read. pick clicks a search
 * result once it has been laid out. storeAddress puts an existing address on the server and in the
 * app's cache before the profile opens.
 */
package zalrivex.client.screens.cars

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateSource
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.panic.storage.SharedPreferencesStore
import app.zalrivex.client.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zalrivex.client.models.Address
import zalrivex.client.screens.address.add.AddAddressFragment
import zalrivex.client.screens.address.edit.EditAddressFragment
import zalrivex.client.screens.profile.view.ViewProfileFragment
import android.location.LocationManager
import app.location.LocationTracker
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Add, edit and delete an address from the profile screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddressJobsTest : ProfileScreens() {
    /**
     * Runs after the superclass sign-in. It grants the tracker's permissions and enables the GPS
     * provider, so the form's location path finds both the permissions and an enabled provider.
     */
    @Before fun allowLocation() {
        shadowOf(app).grantPermissions(*LocationTracker.permissions)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @Test fun addAddressFromSearchAndMap() {
        openProfile().requireView().findViewById<View>(R.id.ivAddAddress).performClick()
        val form = current<AddAddressFragment>()
        val v = form.requireView()
        // Search and pick the city, then the street, through the web-map endpoints.
        v.findViewById<EditText>(R.id.etSearchCity).setText("chis")
        // pick waits for the result row, so the search reply may arrive later on a background
        // thread.
        pick(form, R.id.rvSearchResultCity, "Chisinau")
        v.findViewById<EditText>(R.id.etSearchStreet).setText("stefan")
        pick(form, R.id.rvSearchResultStreet, "Stefan cel Mare")
        // The user drags the map onto house 64; the nearby street and number come back.
        v.findViewById<MapView>(R.id.mapView).map.moveCamera(CameraPosition(Point(47.0235, 28.8345), 17f, 0f, 0f), CameraUpdateSource.GESTURES)
        // The building number is filled asynchronously after the camera move. takeIf returns null
        // until the field reads exactly 64, which keeps waitFor polling past any earlier value.
        waitFor { v.findViewById<TextView>(R.id.tietBuilding).text.toString().takeIf { it == "64" } }
        input(form, R.string.db_address_name).setText("Home")
        // Feeds a gallery result straight into the fragment, as if the picker had returned, so the
        // saved address carries one photo.
        form.onActivityResult(2, Activity.RESULT_OK, photo())
        submit()

        val profile = waitFor { current<Fragment>() as? ViewProfileFragment }
        // single fails the test unless exactly one address exists for this member, so a second
        // save of the same address would show up here.
        val saved = backend.addresses(phone).single()
        // Maps the four keys to the stored strings in order, so one assertion checks name, city,
        // street and building together.
        assertEquals(listOf("Home", "Chisinau", "Stefan cel Mare", "64"), listOf("name", "city", "street", "building").map { saved[it].asString })
        // The saved latitude equals the camera target set above, within 1e-6, so the coordinates
        // come from the map centre and not from the search picks.
        assertEquals(47.0235, saved["lat"].asDouble, 1e-6)
        assertEquals(1, saved["photos"].asJsonArray.size())
        // After returning, the first row of the profile's address list shows the new name.
        assertEquals("Home", rowText(profile, R.id.rvAddresses, R.id.tvAddressName))
    }

    @Test fun typedCityAndStreetThatSearchDidNotFind() {
        openProfile().requireView().findViewById<View>(R.id.ivAddAddress).performClick()
        val form = current<AddAddressFragment>()
        val v = form.requireView()
        // Search finds neither: the typed text is offered as the only row, and picking it fills the field.
        v.findViewById<EditText>(R.id.etSearchCity).setText("Atlantis")
        pick(form, R.id.rvSearchResultCity, "Atlantis")
        v.findViewById<EditText>(R.id.etSearchStreet).setText("Ocean Drive")
        pick(form, R.id.rvSearchResultStreet, "Ocean Drive")
        // Only the city field is read back here; the street is checked through the saved record
        // below.
        assertEquals("Atlantis", v.findViewById<TextView>(R.id.tietCity).text.toString())
        // This test moves no map, so the house number is typed by hand.
        v.findViewById<EditText>(R.id.tietBuilding).setText("7")
        input(form, R.string.db_address_name).setText("Cottage")
        submit()

        waitFor { current<Fragment>() as? ViewProfileFragment }
        val saved = backend.addresses(phone).single()
        assertEquals(listOf("Cottage", "Atlantis", "Ocean Drive", "7"), listOf("name", "city", "street", "building").map { saved[it].asString })
    }

    /** Waits for the search results and clicks the row showing [title]. */
    private fun pick(form: Fragment, list: Int, title: String) {
        val rv = form.requireView().findViewById<RecyclerView>(list)
        waitFor {
            // Measures and lays out the list on every poll. Forcing a layout makes RecyclerView
            // create child rows for whatever results have arrived so far; until the row with the
            // exact title exists, firstOrNull gives null and waitFor tries again.
            rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
            (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { r -> views(r).any { (it as? TextView)?.text?.toString() == title } }
        }.performClick()
        // Lets the click's effects, such as filling the chosen field, run before the caller reads
        // the form.
        idle()
    }

    @Test fun editAddress() {
        // Stored before the profile opens, so the edit form starts from this address.
        val stored = storeAddress()
        val profile = openProfile()
        row(profile, R.id.rvAddresses).findViewById<View>(R.id.ivEdit).performClick()
        val form = current<EditAddressFragment>()
        val v = form.requireView()
        input(form, R.string.db_address_name).setText("Work")
        // The house number typed again as stored leaves the changed name savable.
        input(form, R.string.db_building).setText("1")
        idle()
        // Checks that the form can be saved with only the name changed, before the map is moved.
        assertTrue(toolbar().menu.findItem(R.id.menu_submit).isEnabled)
        // The user drags the map onto Mihai Eminescu 5; the nearby street and number replace the stored ones.
        v.findViewById<MapView>(R.id.mapView).map.moveCamera(CameraPosition(Point(47.027, 28.833), 17f, 0f, 0f), CameraUpdateSource.GESTURES)
        // As in the add test, takeIf keeps polling until the reverse lookup has written house
        // number 5.
        waitFor { v.findViewById<TextView>(R.id.tietBuilding).text.toString().takeIf { it == "5" } }
        form.onActivityResult(2, Activity.RESULT_OK, photo())
        submit()

        val back = waitFor { current<Fragment>() as? ViewProfileFragment }
        // Matched by the id the server gave storeAddress, so the edit updated that record in place
        // rather than adding one.
        val saved = backend.addresses(phone).single { it["id"].asLong == stored.id }
        // The city stays as stored, while street and building come from the map move.
        assertEquals(listOf("Work", "Chisinau", "Mihai Eminescu", "5"), listOf("name", "city", "street", "building").map { saved[it].asString })
        assertEquals(47.027, saved["lat"].asDouble, 1e-6)
        assertEquals(1, saved["photos"].asJsonArray.size())
        assertEquals("Work", rowText(back, R.id.rvAddresses, R.id.tvAddressName))
    }

    @Test fun editAddressStreetFromSearchAndHouseNumber() {
        val stored = storeAddress()
        row(openProfile(), R.id.rvAddresses).findViewById<View>(R.id.ivEdit).performClick()
        val form = current<EditAddressFragment>()
        val v = form.requireView()
        // The street search runs in the address's city; picking another street clears the house number.
        v.findViewById<EditText>(R.id.etSearchStreet).setText("mihai")
        pick(form, R.id.rvSearchResultStreet, "Mihai Eminescu")
        val building = v.findViewById<EditText>(R.id.tietBuilding)
        // Empty, not the stored 1, because picking another street clears the old house number.
        assertEquals("", building.text.toString())
        // Typing the house number moves the map onto that house.
        building.requestFocus()
        building.setText("5")
        // Compares the camera latitude exactly with the point the editAddress test drags to for
        // house 5. takeIf keeps polling until the camera has moved there.
        waitFor { v.findViewById<MapView>(R.id.mapView).map.cameraPosition.target.takeIf { it.latitude == 47.027 } }
        submit()

        waitFor { current<Fragment>() as? ViewProfileFragment }
        val saved = backend.addresses(phone).single { it["id"].asLong == stored.id }
        assertEquals(listOf("Mihai Eminescu", "5"), listOf("street", "building").map { saved[it].asString })
        // The saved longitude matches that point too, so the typed house number also set the
        // address's coordinates.
        assertEquals(28.833, saved["lon"].asDouble, 1e-6)
    }

    @Test fun deleteAddress() {
        storeAddress()
        val profile = openProfile()
        // The delete icon opens a confirmation dialog instead of deleting. idle lets the dialog's
        // show transaction commit, so the tag lookup below finds it.
        row(profile, R.id.rvAddresses).findViewById<View>(R.id.ivDelete).performClick()
        idle()
        val dialog = profile.childFragmentManager.findFragmentByTag("deleteAddressDialog") as DialogFragment
        // tvPositive is the dialog's confirm view; the !! fails if the fragment has not created
        // its Dialog yet.
        dialog.dialog!!.findViewById<TextView>(R.id.tvPositive).performClick()

        // Both conditions are checked in one poll: the server has lost the address and the screen
        // shows its empty hint. Returning null keeps waitFor going.
        waitFor { if (backend.addresses(phone).isEmpty() && profile.requireView().findViewById<View>(R.id.tvHintNoAddress).visibility == View.VISIBLE) true else null }
        // The list itself is hidden, not just emptied.
        assertEquals(View.GONE, profile.requireView().findViewById<View>(R.id.rvAddresses).visibility)
    }

    /** A photo picked from the gallery. */
    private fun photo() = Intent().setData(Uri.fromFile(File.createTempFile("address", ".jpg").apply {
        // Writes a real 4×4 JPEG into a temp file and closes the stream through use, so the app
        // can decode what it reads from the file URI.
        outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }))

    /** An address the user already has: on the server and in the app's cached list. */
    private fun storeAddress(): Address {
        // Calls the server directly and synchronously on the test thread, with the token the app
        // stored at sign-in, so the address belongs to this member.
        val response = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.url + "address")
            .header("Authorization", "Bearer " + SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app)).getAccessToken())
            .post("""{"name":"Home","city":"Chisinau","street":"Stefan cel Mare","building":"1","lat":47.0,"lon":28.8}""".toRequestBody("application/json".toMediaType()))
            .build()).execute()
        // The reply wraps the address in a data member; parsing that member gives the id the edit
        // tests match by.
        val address = Gson().fromJson(Gson().fromJson(response.body!!.string(), com.google.gson.JsonObject::class.java)["data"], Address::class.java)
        // Caching the address lets the profile list show a row as soon as it opens.
        SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app)).setAddresses(listOf(address))
        return address
    }

}
