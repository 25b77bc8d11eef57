/*
 * Checks that SharedPreferencesStore persists the user, the token and two flags in shared
 * preferences. clearUserData removes only the user and the token, and getUserMap renders the
 * user's fields as strings.
 */
package app.panic.storage

import android.app.Application
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import zalrivex.client.models.Car
import zalrivex.client.models.User

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferencesStoreTest {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun keepsUserTokenAndFlagsAndClearKeepsOnlyTheFlags() {
        val store = SharedPreferencesStore(prefs)
        store.setUser(User(id = 7, firstName = "Ana", phone = "37360000000"))
        store.setAccessToken("token-1")
        store.setTermsAccepted(true)
        store.setClickedSos(true)

        // A second store over the same preferences proves the values were written out, not just
        // kept in memory.
        val reread = SharedPreferencesStore(prefs)
        assertEquals("Ana", reread.getUser()?.firstName)
        assertEquals("token-1", reread.getAccessToken())
        assertTrue(reread.isTermsAccepted() && reread.isClickedSos())

        // Clearing through one instance is seen by the other because both read the same
        // preferences.
        reread.clearUserData()
        assertNull(store.getUser())
        assertNull(store.getAccessToken())
        assertTrue(store.isTermsAccepted() && store.isClickedSos())
    }

    @Test
    fun userMapHoldsEveryFieldAsText() {
        val store = SharedPreferencesStore(prefs)
        store.setUser(User(id = 7, firstName = "Ana", car = Car(brand = "Dacia")))
        val map = store.getUserMap()!!
        // The String? type shows that even the numeric id comes back as text.
        val id: String? = map["id"]
        assertEquals("7", id)
        assertEquals("Ana", map["name"])
        // The nested car is stored as text that contains its brand.
        assertTrue(map["car"]!!.contains("Dacia"))
    }
}
