/*
 * Backs an address-entry form: map pin moves and typed city or street text become debounced
 * lookups, and the form fields, suggestion lists and validity are held in LiveData. Points posted
 * to pointState with state 1 or 2 go into pointDragSubject, which triggers a nearby-address lookup
 * handled by AddressQueryHandler. City and street text go through citySubject and streetSubject to
 * SearchHandler, which asks mapsMdApi for cities or streets and hands results to
 * CitiesLoadedConsumer or StreetsLoadedConsumer with this model. formValid is recomputed by a
 * FormValidator attached to each required field.
 */
package zalrivex.client.screens.address.add

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.common.SingleEventLiveData
import app.account.data.AddressRepository
import app.rx.consumers.applySchedulers
import app.rx.consumers.subscribeAndForget
import app.address.add.di.AddressQueryHandler
import app.address.add.di.CitiesLoadedConsumer
import app.address.add.di.StreetsLoadedConsumer
import com.yandex.mapkit.geometry.Point
import zalrivex.client.models.City
import zalrivex.client.models.Street
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class AddAddressViewModel(
    application: Application,
    val addressRepository: AddressRepository
) : AndroidViewModel(application) {

    val context = application.baseContext

    val pointDragSubject: PublishSubject<Point> = PublishSubject.create()
    val citySubject: PublishSubject<String> = PublishSubject.create()
    val streetSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Pairs a map point with a state code; only codes 1 and 2 start an address lookup, any other
     * code is ignored.
     */
    val pointState = MutableLiveData<Pair<Point, Int>>()
    val event = SingleEventLiveData<Any>()
    val message = MutableLiveData<String>()

    val errorMessage = MutableLiveData<String>()
    val isEnabled = MutableLiveData<Boolean>()
    val isBusy = MutableLiveData<Boolean>()

    val name = MutableLiveData<String>()
    val cityId = MutableLiveData<String>()
    val city = MutableLiveData<String>()
    val selectedCity = MutableLiveData<City>()
    val street = MutableLiveData<String>()
    val selectedStreet = MutableLiveData<Street>()

    val building = MutableLiveData<String>()
    val floor = MutableLiveData<String>()
    val apartment = MutableLiveData<String>()
    val entranceCode = MutableLiveData<String>()

    val cityList = MutableLiveData<List<City>>()
    val streetList = MutableLiveData<List<Street>>()

    /**
     * Recomputed whenever name, city, street or building changes; floor, apartment and
     * entranceCode never affect validity. It holds no value until one of the four fields is first set.
     */
    val formValid = MediatorLiveData<Boolean>().apply {
        // The first argument tells FormValidator which field emitted, so 0 to 3 here must stay
        // matched to the name, city, street and building branches in onChanged.
        addSource(name, FormValidator(0, this, this@AddAddressViewModel))
        addSource(city, FormValidator(1, this, this@AddAddressViewModel))
        addSource(street, FormValidator(2, this, this@AddAddressViewModel))
        addSource(building, FormValidator(3, this, this@AddAddressViewModel))
    }

    init {
        // observeForever needs no lifecycle owner, so every point posted to pointState is checked,
        // whether or not any screen is observing.
        pointState.observeForever { test ->
            val (p, s) = test
            when (s) {
                1 -> pointDragSubject.onNext(p)
                2 -> pointDragSubject.onNext(p)
            }
        }


        val unit = TimeUnit.MILLISECONDS

        // A lookup runs only once the pin has rested for 300 ms, so a drag that emits a point
        // every 50 ms sends just its last point. distinctUntilChanged skips the lookup when that
        // point equals the last one forwarded.
        pointDragSubject
            .debounce(300, unit)
            .distinctUntilChanged()
            .applySchedulers()
            .doOnNext { point ->
                addressRepository.lookupAddressNear(point)
                    .applySchedulers()
                    .doOnNext(AddressQueryHandler(this))
                    .doOnError {}
                    .subscribeAndForget()
            }
            .subscribeAndForget()

        // Typing "Ch" then "Chi" within 300 ms yields a single search for "Chi". Retyping the same
        // text after a pause does not search again.
        citySubject
            .debounce(300, unit)
            .distinctUntilChanged()
            .applySchedulers()
            .doOnNext(SearchHandler(0, this))
            .subscribeAndForget()

        streetSubject
            .debounce(300, unit)
            .distinctUntilChanged()
            .applySchedulers()
            .doOnNext(SearchHandler(1, this))
            .subscribeAndForget()

        // The form starts enabled. Nothing else in this class sets isEnabled.
        isEnabled.value = true
    }

    // kind tells which source emitted t; the other three fields are read from the model
    private class FormValidator(
        private val kind: Int,
        private val formValid: MediatorLiveData<Boolean>,
        private val model: AddAddressViewModel
    ) : Observer<String> {

        /**
         * The emitting field is tested through t and the other three through their current values.
         * For example, with name "Home", city and street filled and building just set to "", the
         * result is false. A field still holding null counts as empty.
         */
        override fun onChanged(t: String) {
            val value = when (kind) {
                0 -> t.isNotEmpty() &&
                        !model.city.value.isNullOrEmpty() &&
                        !model.street.value.isNullOrEmpty() &&
                        !model.building.value.isNullOrEmpty()
                1 -> !model.name.value.isNullOrEmpty() &&
                        t.isNotEmpty() &&
                        !model.street.value.isNullOrEmpty() &&
                        !model.building.value.isNullOrEmpty()
                2 -> !model.name.value.isNullOrEmpty() &&
                        !model.city.value.isNullOrEmpty() &&
                        t.isNotEmpty() &&
                        !model.building.value.isNullOrEmpty()
                else -> !model.name.value.isNullOrEmpty() &&
                        !model.city.value.isNullOrEmpty() &&
                        !model.street.value.isNullOrEmpty() &&
                        t.isNotEmpty()
            }
            // Writes on every change even if the result is unchanged, so formValid observers are
            // notified after each keystroke in the four fields.
            formValid.value = value
        }
    }

    /**
     * kind 1 searches streets within the current city; any other kind lists cities.
     */
    private class SearchHandler(
        private val kind: Int,
        private val model: AddAddressViewModel
    ) : Consumer<String> {

        @Throws(Exception::class)
        override fun accept(t: String) {
            if (kind == 1) {
                // The city is read when the debounced street text arrives, so it may be null if no
                // city has been set yet. It is passed on with the query text to
                // StreetsLoadedConsumer.
                val city = model.city.value
                // Empty street text clears the suggestions at once without calling the API.
                if (t.isEmpty()) {
                    model.streetList.value = ArrayList()
                } else {
                    model.addressRepository.mapsMdApi.searchStreets(city, t)
                        .applySchedulers()
                        .doOnNext(StreetsLoadedConsumer(model, t, city))
                        .doOnError { }
                        .subscribeAndForget()
                }
            } else {
                // Empty city text likewise empties cityList without a request. Any other text is
                // sent to listCities, and CitiesLoadedConsumer gets the query that produced the
                // results.
                if (t.isEmpty()) {
                    model.cityList.value = ArrayList()
                } else {
                    model.addressRepository.mapsMdApi.listCities(t)
                        .applySchedulers()
                        .doOnNext(CitiesLoadedConsumer(model, t))
                        .doOnError { }
                        .subscribeAndForget()
                }
            }
        }
    }
}
