/*
 * Builds the profile screen's display values once, when the view model is created. The init block
 * reads the stored user and, if there is one, fills the name, an authenticated photo request, a
 * formatted birth date, and height and weight with their units. Cars and addresses are then loaded
 * from the repositories' persistable stores even when there is no user. Nothing reloads these
 * values later.
 */
package zalrivex.client.screens.profile.view

import android.app.Application
import android.content.Context

import app.zalrivex.client.R

import zalrivex.client.models.Address
import zalrivex.client.models.Car

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.account.data.AddressRepository
import app.account.data.CarRepository
import app.account.data.ProfileRepository
import app.common.DateFormats

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import app.rx.consumers.AppUtils

class ViewProfileViewModel(
  val userRepository: ProfileRepository,
  val carRepository: CarRepository,
  val addressRepository: AddressRepository,
  application: Application
) : AndroidViewModel(application) {

  val context: Context = application.baseContext

  val isLoading: MutableLiveData<Boolean> = MutableLiveData()
  val fullName: MutableLiveData<String> = MutableLiveData()
  val photo: MutableLiveData<GlideUrl> = MutableLiveData()
  val birthDate: MutableLiveData<String> = MutableLiveData()
  val height: MutableLiveData<String> = MutableLiveData()
  val weight: MutableLiveData<String> = MutableLiveData()
  val addresses: MutableLiveData<List<Address>> = MutableLiveData()
  val cars: MutableLiveData<List<Car>> = MutableLiveData()
  val phone: MutableLiveData<String> = MutableLiveData()
  val email: MutableLiveData<String> = MutableLiveData()
  val errorMessage: MutableLiveData<String?> = MutableLiveData()
  val message: MutableLiveData<String?> = MutableLiveData()

  init {
    val user = userRepository.getUser()
    if (user != null) {
      fullName.value = user.fullName

      val photoUrl = "${AppUtils.serverUrl}family/${user.id}/photo"
      // Wrapping the URL in GlideUrl with LazyHeaders makes Glide send the access token as a
      // Bearer Authorization header with the image request.
      photo.value = GlideUrl(photoUrl, LazyHeaders.Builder().addHeader("Authorization", "Bearer " + userRepository.accessToken).build())

      val birthday = user.birthday
      if (birthday != null) {
        val format = DateFormats.getLongDateFormat()
        // The stored birthday text is parsed with dateFormat and shown in the long format; if
        // parse returns null, birthDate stays unset.
        val date = DateFormats.dateFormat.parse(birthday)
        if (date != null) birthDate.value = format.format(date)
      }
      // Each number is joined to the unit text with a space, so a height of 180 becomes "180 "
      // followed by the R.string.cm text.
      height.value = "${user.height} ${context.getString(R.string.cm)}"
      weight.value = "${user.weight} ${context.getString(R.string.kg)}"
    }
    cars.value = carRepository.persistable.getCars()
    addresses.value = addressRepository.persistable.getAddresses()
  }

}
