package zalrivex.client.screens.cars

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
import app.rx.consumers.AppUtils
import app.zalrivex.client.R
import com.google.gson.Gson
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zalrivex.backend.ZalrivexBackend
import zalrivex.client.models.Address
import zalrivex.client.models.User
import zalrivex.client.screens.address.add.AddAddressFragment
import zalrivex.client.screens.address.edit.EditAddressFragment
import zalrivex.client.screens.profile.view.ViewProfileFragment
import android.location.LocationManager
import app.location.LocationTracker
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Add, edit and delete an address from the profile screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddressJobsTest : ProfileScreens() {
    companion object {
        lateinit var backend: ZalrivexBackend

        @BeforeClass @JvmStatic fun startBackend() {
            backend = ZalrivexBackend().start()
            System.setProperty("zalrivex.server.url", backend.url)
        }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }

    private lateinit var phone: String

    @Before fun signIn() {
        AppUtils.serverUrl = backend.url
        phone = "+3736900" + (1000..9999).random()
        backend.addMember(phone)
        val store = SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app))
        store.setAccessToken(backend.signIn(phone))
        store.setUser(Gson().fromJson(backend.user(phone), User::class.java))
        shadowOf(app).grantPermissions(*LocationTracker.permissions)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @Test fun addAddressFromSearchAndMap() {
        openProfile().requireView().findViewById<View>(R.id.ivAddAddress).performClick()
        val form = current<AddAddressFragment>()
        val v = form.requireView()
        // Search and pick the city, then the street, through the web-map endpoints.
        v.findViewById<EditText>(R.id.etSearchCity).setText("chis")
        pick(form, R.id.rvSearchResultCity, "Chisinau")
        v.findViewById<EditText>(R.id.etSearchStreet).setText("stefan")
        pick(form, R.id.rvSearchResultStreet, "Stefan cel Mare")
        // The user drags the map onto house 64; the nearby street and number come back.
        v.findViewById<MapView>(R.id.mapView).map.moveCamera(CameraPosition(Point(47.0235, 28.8345), 17f, 0f, 0f), CameraUpdateSource.GESTURES)
        waitFor { v.findViewById<TextView>(R.id.tietBuilding).text.toString().takeIf { it == "64" } }
        input(form, R.string.db_address_name).setText("Home")
        submit()

        val profile = waitFor { current<Fragment>() as? ViewProfileFragment }
        val saved = backend.addresses(phone).single()
        assertEquals(listOf("Home", "Chisinau", "Stefan cel Mare", "64"), listOf("name", "city", "street", "building").map { saved[it].asString })
        assertEquals(47.0235, saved["lat"].asDouble, 1e-6)
        assertEquals("Home", rowText(profile, R.id.rvAddresses, R.id.tvAddressName))
    }

    /** Waits for the search results and clicks the row showing [title]. */
    private fun pick(form: Fragment, list: Int, title: String) {
        val rv = form.requireView().findViewById<RecyclerView>(list)
        waitFor {
            rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
            (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { r -> views(r).any { (it as? TextView)?.text?.toString() == title } }
        }.performClick()
        idle()
    }

    @Test fun editAddress() {
        val stored = storeAddress()
        val profile = openProfile()
        row(profile, R.id.rvAddresses).findViewById<View>(R.id.ivEdit).performClick()
        val form = current<EditAddressFragment>()
        input(form, R.string.db_address_name).setText("Work")
        idle()
        submit()

        val back = waitFor { current<Fragment>() as? ViewProfileFragment }
        assertEquals("Work", backend.addresses(phone).single { it["id"].asLong == stored.id }["name"].asString)
        assertEquals("Work", rowText(back, R.id.rvAddresses, R.id.tvAddressName))
    }

    @Test fun deleteAddress() {
        storeAddress()
        val profile = openProfile()
        row(profile, R.id.rvAddresses).findViewById<View>(R.id.ivDelete).performClick()
        idle()
        val dialog = profile.childFragmentManager.findFragmentByTag("deleteAddressDialog") as DialogFragment
        dialog.dialog!!.findViewById<TextView>(R.id.tvPositive).performClick()

        waitFor { if (backend.addresses(phone).isEmpty() && profile.requireView().findViewById<View>(R.id.tvHintNoAddress).visibility == View.VISIBLE) true else null }
        assertEquals(View.GONE, profile.requireView().findViewById<View>(R.id.rvAddresses).visibility)
    }

    /** An address the user already has: on the server and in the app's cached list. */
    private fun storeAddress(): Address {
        val response = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.url + "address")
            .header("Authorization", "Bearer " + SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app)).getAccessToken())
            .post("""{"name":"Home","city":"Chisinau","street":"Stefan cel Mare","building":"1","lat":47.0,"lon":28.8}""".toRequestBody("application/json".toMediaType()))
            .build()).execute()
        val address = Gson().fromJson(Gson().fromJson(response.body!!.string(), com.google.gson.JsonObject::class.java)["data"], Address::class.java)
        SharedPreferencesStore(PreferenceManager.getDefaultSharedPreferences(app)).setAddresses(listOf(address))
        return address
    }

}
