package app.panic.storage

import zalrivex.client.models.Address
import zalrivex.client.models.Car
import zalrivex.client.models.User

import java.util.Locale

/**
 * Persistent user data and settings; SharedPreferencesStore keeps each value under its own key.
 */
interface AppPreferences {

    fun hasCompletedProfile() : Boolean

    fun setClickedSos(clicked: Boolean)

    fun setCars(carlist: List<Car>?)

    fun setAddresses(list: List<Address>?)

    fun setAccessToken(token: String)

    /**
     * Null when no token has been stored.
     */
    fun getAccessToken(): String?

    fun setPushToken(token: String)

    fun setTermsAccepted(accepted: Boolean)

    fun isTermsAccepted(): Boolean

    fun getSelectedLocale(): Locale

    fun setUser(user: User)

    fun getUser(): User?

    fun getUserMap(): Map<String, String>?

    fun getCars(): List<Car>

    fun getAddresses(): List<Address>

    fun isClickedSos(): Boolean

    /**
     * Wipes stored data but keeps profile-complete, SOS-click, terms and language.
     */
    fun clear2()
}
