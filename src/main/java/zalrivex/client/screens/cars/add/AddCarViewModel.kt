/*
 * Holds the add-car form as LiveData fields that a screen binds to, and works out whether the form
 * may be submitted. Each of the five input fields is registered as a source of canSubmit. When a
 * field emits, its own error is cleared and canSubmit is recomputed. Because a MediatorLiveData
 * only listens to its sources while it has an active observer, canSubmit stays false until
 * something observes it and a field is set.
 */
package zalrivex.client.screens.cars.add

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleEventLiveData
import app.account.data.CarRepository

class AddCarViewModel(
  application: Application,
  val carRepository: CarRepository,
) : AndroidViewModel(application) {
  val context: Context = application.baseContext
  val events = SingleEventLiveData<Any>()
  val inputEnabled = MutableLiveData<Boolean>()
  val progressVisible = MutableLiveData<Boolean>()
  val message = MutableLiveData<String?>()
  val errorMessage = MutableLiveData<String?>()
  val brand = MutableLiveData<String>()
  val brandError = MutableLiveData<String?>()
  val model = MutableLiveData<String>()
  val modelError = MutableLiveData<String?>()
  val color = MutableLiveData<String>()
  val colorError = MutableLiveData<String?>()
  val license = MutableLiveData<String>()
  val licenseError = MutableLiveData<String?>()
  val type = MutableLiveData<String>()
  val canSubmit = MediatorLiveData<Boolean>()

  init {
    // Every source recomputes canSubmit from all five required fields, reading the emitting one
    // from it and the rest from their current values. Message and errorMessage never gate submission.
    canSubmit.addSource(brand) {
      // Clearing the error on each new brand value removes a stale validation message as soon as
      // the user edits the field.
      brandError.value = null
      // isNullOrEmpty counts a field that was never set as empty, so brand "Audi" with license
      // still null gives false.
      canSubmit.value =
        it.isNotEmpty() &&
          !model.value.isNullOrEmpty() &&
          !color.value.isNullOrEmpty() &&
          !license.value.isNullOrEmpty() &&
          !type.value.isNullOrEmpty()
    }
    canSubmit.addSource(model) {
      modelError.value = null
      canSubmit.value =
        !brand.value.isNullOrEmpty() &&
          it.isNotEmpty() &&
          !color.value.isNullOrEmpty() &&
          !license.value.isNullOrEmpty() &&
          !type.value.isNullOrEmpty()
    }
    canSubmit.addSource(color) {
      colorError.value = null
      canSubmit.value =
        !brand.value.isNullOrEmpty() &&
          !model.value.isNullOrEmpty() &&
          it.isNotEmpty() &&
          !license.value.isNullOrEmpty() &&
          !type.value.isNullOrEmpty()
    }
    canSubmit.addSource(license) {
      licenseError.value = null
      canSubmit.value =
        !brand.value.isNullOrEmpty() &&
          !model.value.isNullOrEmpty() &&
          !color.value.isNullOrEmpty() &&
          it.isNotEmpty() &&
          !type.value.isNullOrEmpty()
    }
    // Type has no error LiveData, so this source only recomputes canSubmit.
    canSubmit.addSource(type) {
      canSubmit.value =
        !brand.value.isNullOrEmpty() &&
          !model.value.isNullOrEmpty() &&
          !color.value.isNullOrEmpty() &&
          !license.value.isNullOrEmpty() &&
          it.isNotEmpty()
    }

    // Initial values
    progressVisible.value = false
    inputEnabled.value = true
    // The form starts with progress hidden, input enabled and submission off.
    canSubmit.value = false
  }
}
