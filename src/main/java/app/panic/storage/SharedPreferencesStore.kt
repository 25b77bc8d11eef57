/*
 * Persists app state in one SharedPreferences file: flags, tokens, the chosen language, and the
 * user, cars and addresses as Gson JSON text. Lists are written by saveList and read back by
 * readCars and readAddresses, which turn a missing, empty or malformed entry into an empty list.
 * Saving cars or addresses calls AppUtils.send with this store once both lists are non-empty, so
 * whichever list arrives second triggers it. Writes use apply, so later reads see them at once
 * while the disk write happens in the background.
 */
package app.panic.storage

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import app.rx.consumers.AppUtils

import zalrivex.client.models.Address
import zalrivex.client.models.Car
import zalrivex.client.models.User

import java.util.Locale

class SharedPreferencesStore(
    private val sharedPreferences: SharedPreferences
) : AppPreferences {

    /**
     * Lenient Gson shared by every stored object and list.
     */
    private val gson = GsonBuilder().setLenient().create()

    override fun hasCompletedProfile() = sharedPreferences.getBoolean(KEY_PROFILE_COMPLETE, false)
    override fun setClickedSos(clicked: Boolean) = sharedPreferences.edit().putBoolean(KEY_CLICKED_SOS, clicked).apply()

    override fun setCars(carlist: List<Car>?) {

        val addresses = readAddresses()
        // A null list leaves the stored cars untouched and never triggers the send, while an empty
        // list overwrites them with [].
        if (carlist != null) {
            saveList(KEY_CARLIST, carlist.toMutableList())
        }

        // Example: cars [c1] with one saved address sends, while cars [c1] with no saved addresses
        // waits until setAddresses supplies some.
        if (!carlist.isNullOrEmpty() && addresses.isNotEmpty()) {
            AppUtils.send(this)
        }
    }

    override fun setAccessToken(token: String) {

        AppUtils.log {
            "setAccessToken"
        }

        sharedPreferences.edit().putString(KEY_TOKEN, token).apply()
    }

    override fun getAccessToken(): String? {

        AppUtils.log {
            "getAccessToken"
        }

        return sharedPreferences.getString(KEY_TOKEN, null)
    }

    override fun setPushToken(token: String) {

        AppUtils.log {
            "setPushNotificationToken"
        }
        sharedPreferences.edit().putString(KEY_PUSH_TOKEN, token).apply()
    }

    override fun setTermsAccepted(accepted: Boolean) {

        AppUtils.log {
            "setTermsAccepted"
        }
        sharedPreferences.edit().putBoolean(KEY_TERMS_ACCEPTED, accepted).apply()
    }

    override fun isTermsAccepted() = sharedPreferences.getBoolean(KEY_TERMS_ACCEPTED, false)

    override fun getSelectedLocale(): Locale {

        val str = sharedPreferences.getString(KEY_SELECTED_LANG, null)

        // Null, empty or "default" means follow the system locale; otherwise the stored text is
        // used as a language code, so "de" gives Locale("de").
        return if (str == null || str.isEmpty() || str == "default") {

            // From API 24 the configuration holds a locale list, whose first entry is the primary
            // one; older releases expose a single locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Resources.getSystem().configuration.locales[0]
            } else {
                Resources.getSystem().configuration.locale
            }
        } else {
            Locale(str)
        }
    }

    override fun setUser(user: User) {
        val userStr = gson.toJson(user)
        sharedPreferences.edit().putString(KEY_USER, userStr).apply()
    }

    override fun setAddresses(list: List<Address>?) {

        if (list != null) {
            saveList(KEY_LIST, list.toMutableList())
        }
        val cars = readCars()

        // Same pairing rule as setCars: the send fires only when the new addresses are non-empty
        // and stored cars exist.
        if (!list.isNullOrEmpty() && cars.isNotEmpty()) {
            AppUtils.send(this)
        }
    }

    override fun getUser(): User? {

        // A missing or empty entry yields null without calling Gson. Unlike getUserMap, a parse
        // error here is not caught and reaches the caller.
        return if (!TextUtils.isEmpty(sharedPreferences.getString(KEY_USER, null))) {
            gson.fromJson(sharedPreferences.getString(KEY_USER, null), User::class.java)
        }
        else {
            null
        }
    }

    override fun isClickedSos() = sharedPreferences.getBoolean(KEY_CLICKED_SOS, false)

    /**
     * Reads the stored user JSON as a flat map of strings, nested values as their JSON text; null
     * when absent or unparsable.
     */
    override fun getUserMap(): Map<String, String>? {

        var ret : Map<String, String>? = null
        val userStr : String? = sharedPreferences.getString(KEY_USER, null)
        if (!TextUtils.isEmpty(userStr)) {

            val typeToken = object : TypeToken<Map<String, String>>() {}.type

            val altGson = GsonBuilder()
                .setLenient()
                .setPrettyPrinting()
                .create()

            try {
                // Example: {"name":"A","tags":[1]} gives name to A and tags to the text [1]; a
                // JSON null value becomes the text null.
                ret = altGson.fromJson(userStr, JsonObject::class.java).entrySet().associate { it.key to if (it.value.isJsonPrimitive) it.value.asString else it.value.toString() }
            }
            catch (e: Exception) {
                // Do nothing
            }
        }

        return ret
    }

    /**
     * toList returns a copy, so callers cannot change the list that readCars produced.
     */
    override fun getCars(): List<Car> {

        return readCars()
            .toList()
    }

    override fun getAddresses(): List<Address> {

        return readAddresses()
            .toList()
    }

    override fun clearUserData() {

        // Captures the flags and language kept across the wipe, since clear removes them too.
        val termsAccepted = sharedPreferences.getBoolean(KEY_TERMS_ACCEPTED, false)
        val selectedLang = sharedPreferences.getString(KEY_SELECTED_LANG, null)
        val hasCompleteProfile = sharedPreferences.getBoolean(KEY_PROFILE_COMPLETE, false)
        val clickedSos = sharedPreferences.getBoolean(KEY_CLICKED_SOS, false)

        // The clear is applied before the restores, so only the restored keys survive; the token,
        // push token, user, cars and addresses are gone afterwards.
        sharedPreferences.edit()
            .clear()
            .apply()

        sharedPreferences.edit().putBoolean(KEY_PROFILE_COMPLETE, hasCompleteProfile).apply()
        sharedPreferences.edit().putBoolean(KEY_CLICKED_SOS, clickedSos).apply()

        AppUtils.log {
            "setTermsAccepted"
        }
        sharedPreferences.edit().putBoolean(KEY_TERMS_ACCEPTED, termsAccepted).apply()

        // A language that was never chosen stays absent rather than being stored.
        if (selectedLang != null) {
            sharedPreferences.edit().putString(KEY_SELECTED_LANG, selectedLang).apply()
        }
    }

    /**
     * Example: no entry or "" gives an empty list, "[]" gives an empty list from Gson, and
     * malformed text is caught as JsonSyntaxException and also gives an empty list.
     */
    fun readCars(): List<Car> {

        var list: List<Car>? = null
        val carListJson = sharedPreferences.getString(KEY_CARLIST, null)
        val cars: List<Car>

        if (carListJson != null && carListJson.isNotEmpty()) {
            val listOfType = object : TypeToken<List<Car>>() {}.type

            try {
                cars = gson.fromJson(carListJson, listOfType)
            } catch (e: JsonSyntaxException) {
                return emptyList()
            }
            list = cars
        }
        else {
            list = emptyList()
        }
        return list
    }

    fun readAddresses(): List<Address> {

        var list: List<Address>? = null
        val addressesJson = sharedPreferences.getString(KEY_LIST, null)
        val addresses: List<Address>

        if (addressesJson != null && addressesJson.isNotEmpty()) {

            val listOfType = object : TypeToken<List<Address>>() {}.type

            try {
                addresses = gson.fromJson(addressesJson, listOfType)
            }
            catch (e: JsonSyntaxException) {
                return emptyList()
            }
            list = addresses
        } else {
            list = emptyList()
        }

        return list
    }

    fun setProfileCompleted(completed: Boolean) = sharedPreferences.edit().putBoolean(KEY_PROFILE_COMPLETE, completed).apply()
    /**
     * Serialises any list to JSON and stores it under the given key, replacing the previous value.
     */
    fun saveList(key: String, list: List<Any>) {

        val jsonList = gson.toJson(list)
        sharedPreferences.edit().putString(key, jsonList).apply()
    }

    /**
     * Preference key names; renaming one leaves data already stored under the old name unread.
     */
    companion object {
        private const val KEY_PROFILE_COMPLETE = "has_completed_profile"
        private const val KEY_CLICKED_SOS = "key_clicked_sos"
        private const val KEY_CARLIST = "CAR_list"
        private const val KEY_LIST = "address_list"
        private const val KEY_TOKEN = "key_token"
        private const val KEY_PUSH_TOKEN = "key_push_token"
        private const val KEY_TERMS_ACCEPTED = "key_terms_accepted"
        private const val KEY_SELECTED_LANG = "key_selected_language"
        private const val KEY_USER = "key_user"
    }
}
