/*
 * Holds the state of an address-editing form, decides whether it can be saved, and turns map drags
 * and typed city or street text into debounced lookups. The screen writes the form fields, which
 * are MutableLiveData. saveEnabled merges those fields through MediatorLiveData sources that
 * compare them with existingAddress. Map points enter through pointWithSource, pass to
 * pointDragSubject and, after 300 ms without a new point, start a nearby-address lookup whose
 * result goes to AddressQueryResultConsumer. City and street text take the same debounced path to
 * their consumers, and existingAddress must be assigned before any field, point or modified value
 * is set.
 */
package zalrivex.client.screens.address.edit

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.account.data.AddressRepository
import app.address.edit.di.AddressQueryResultConsumer
import app.address.edit.di.CitiesResponseConsumer
import app.address.edit.di.StreetsResponseConsumer
import app.common.SingleEventLiveData
import app.rx.consumers.AppUtils
import com.yandex.mapkit.geometry.Point
import zalrivex.client.models.Address
import zalrivex.client.models.City
import zalrivex.client.models.Street
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class EditAddressViewModel(
    application: Application,
    val addressRepository: AddressRepository
) : AndroidViewModel(application) {

    val context: Context = application.baseContext
    /**
     * Receives points from the pointWithSource observer, and each point that survives the debounce
     * and de-duplication below starts one lookupAddressNear call.
     */
    val pointDragSubject = PublishSubject.create<Point>()
    val citySubject = PublishSubject.create<String>()
    val streetSubject = PublishSubject.create<String>()

    /**
     * The Int tags where the point came from: only tags 1 and 2 start an address lookup, while a
     * point with any other tag can still recompute saveEnabled.
     */
    val pointWithSource = MutableLiveData<Pair<Point, Int>>()

    val event = SingleEventLiveData<Any>()
    val message = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val isEnabled = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Boolean>()

    /**
     * This is the baseline for every save check, and because it is lateinit, reading it before
     * assignment throws UninitializedPropertyAccessException inside whichever observer fires
     * first.
     */
    lateinit var existingAddress: Address

    val name = MutableLiveData<String>()
    val district = MutableLiveData<String>()
    val city = MutableLiveData<String>()
    val selectedCity = MutableLiveData<City>()
    val street = MutableLiveData<String>()
    val selectedStreet = MutableLiveData<Street>()
    val building = MutableLiveData<String>()
    val apartment = MutableLiveData<String>()
    val floor = MutableLiveData<String>()
    val entranceCode = MutableLiveData<String>()

    val cityResults = MutableLiveData<List<City>>()
    val streetResults = MutableLiveData<List<Street>>()
    val modified = MutableLiveData<Boolean>()

    val removedPhotos = ArrayList<String>()
    val saveEnabled = MediatorLiveData<Boolean>()

    init {
        pointWithSource.observeForever {
            val source = it.second
            if (source == 1 || source == 2) {
                pointDragSubject.onNext(it.first)
            }

            // Both coordinates must differ: moving from (47.0, 28.8) to (47.1, 28.8) changes only
            // latitude and leaves saveEnabled untouched, while (47.1, 28.9) recomputes it from the
            // four required fields without calling differsFromExistingAddress.
            if (it.first.latitude != existingAddress.latitude &&
                it.first.longitude != existingAddress.longitude
            ) {
                val nameEnabled = !name.value.isNullOrEmpty()
                val cityEnabled = !city.value.isNullOrEmpty()
                val streetEnabled = !street.value.isNullOrEmpty()
                val buildingEnabled = !building.value.isNullOrEmpty()

                val enabled = (nameEnabled && cityEnabled && streetEnabled && buildingEnabled)

                saveEnabled.value = enabled
            }
        }

        // Saving is allowed only when the edited value differs from the existing address
        saveEnabled.addSource(name) {
            val nameEnabled = it.isNotEmpty()
            val cityEnabled = !city.value.isNullOrEmpty()
            val streetEnabled = !street.value.isNullOrEmpty()
            val buildingEnabled = !building.value.isNullOrEmpty()
            val enabled = (nameEnabled && cityEnabled && streetEnabled && buildingEnabled)
            // Each required field's source compares all four with existingAddress, so editing name
            // and then restoring city to its stored value keeps saving on.
            saveEnabled.value = enabled && differsFromExistingAddress()
        }
        saveEnabled.addSource(city) {
            val nameEnabled = !name.value.isNullOrEmpty()
            val cityEnabled = it.isNotEmpty()
            val streetEnabled = !street.value.isNullOrEmpty()
            val buildingEnabled = !building.value.isNullOrEmpty()
            val enabled = (nameEnabled && cityEnabled && streetEnabled && buildingEnabled)
            saveEnabled.value = enabled && differsFromExistingAddress()
        }
        saveEnabled.addSource(street) {
            val nameEnabled = !name.value.isNullOrEmpty()
            val cityEnabled = !city.value.isNullOrEmpty()
            val streetEnabled = it.isNotEmpty()
            val buildingEnabled = !building.value.isNullOrEmpty()
            val enabled = (nameEnabled && cityEnabled && streetEnabled && buildingEnabled)
            saveEnabled.value = enabled && differsFromExistingAddress()
        }
        saveEnabled.addSource(building) {
            val nameEnabled = !name.value.isNullOrEmpty()
            val cityEnabled = !city.value.isNullOrEmpty()
            val streetEnabled = !street.value.isNullOrEmpty()
            val buildingEnabled = it.isNotEmpty()
            val enabled = (nameEnabled && cityEnabled && streetEnabled && buildingEnabled)
            saveEnabled.value = enabled && differsFromExistingAddress()
        }
        // Apartment, floor and entrance code each set saveEnabled from their own comparison alone,
        // with no required-field check, so whichever source fires last decides the value. Numbers
        // are compared as text, so an apartment stored as 5 matches the string "5".
        saveEnabled.addSource(apartment) {
            saveEnabled.value = it != existingAddress.apartment?.toString()
        }
        saveEnabled.addSource(floor) {
            saveEnabled.value = it != existingAddress.floor?.toString()
        }
        saveEnabled.addSource(entranceCode) {
            saveEnabled.value = it != existingAddress.entranceCode
        }
        // Any value posted to modified, true or false, turns saving on.
        saveEnabled.addSource(modified) {
            saveEnabled.value = true
        }

        val unit = TimeUnit.MILLISECONDS
        // The debounce waits for 300 ms with no new point, so drags to A and then B 100 ms apart
        // produce one lookup, for B. distinctUntilChanged then drops a repeat of the point last
        // looked up. Errors reach an empty handler, so a failed request never reaches the
        // consumer.
        AppUtils.subscribeAndForget(
            AppUtils.applySchedulers(pointDragSubject.debounce(300, unit).distinctUntilChanged())
                .doOnNext { point ->
                    AppUtils.subscribeAndForget(
                        AppUtils.applySchedulers(addressRepository.lookupAddressNear(point))
                            .doOnNext(AddressQueryResultConsumer(this))
                            .doOnError { }
                    )
                }
        )

        AppUtils.subscribeAndForget(
            AppUtils.applySchedulers(citySubject.debounce(300, unit).distinctUntilChanged())
                .doOnNext { query ->
                    if (query.isEmpty()) {
                        cityResults.value = ArrayList()
                    } else {
                        AppUtils.subscribeAndForget(
                            AppUtils.applySchedulers(addressRepository.mapsMdApi.listCities(query))
                                .doOnNext(CitiesResponseConsumer(this, query))
                                .doOnError { }
                        )
                    }
                }
        )

        AppUtils.subscribeAndForget(
            AppUtils.applySchedulers(streetSubject.debounce(300, unit).distinctUntilChanged())
                .doOnNext { query ->
                    val cityName = city.value
                    if (query.isEmpty()) {
                        streetResults.value = ArrayList()
                    } else {
                        AppUtils.subscribeAndForget(
                            AppUtils.applySchedulers(addressRepository.mapsMdApi.searchStreets(cityName, query))
                                .doOnNext(StreetsResponseConsumer(this, query, cityName))
                                .doOnError { }
                        )
                    }
                }
        )

        isEnabled.value = true
    }

    /**
     * Returns true when any of the four required fields differs from existingAddress, and leaves
     * the optional fields to their own sources. A null field differs from a non-null stored value,
     * so an unset name compared with a stored "Home" counts as changed.
     */
    private fun differsFromExistingAddress() = name.value != existingAddress.name || city.value != existingAddress.city ||
        street.value != existingAddress.street || building.value != existingAddress.building
}
