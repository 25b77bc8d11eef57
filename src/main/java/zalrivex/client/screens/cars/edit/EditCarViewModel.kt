/*
 * Holds the edit-car form as LiveData fields and works out whether the edited car may be saved.
 * Each field source clears that field's error and sets canSave only when all five fields are
 * non-empty and at least one differs from existingCar. The changed source checks only that the
 * fields are non-empty. existingCar is lateinit, so it must be assigned before any of the five
 * field sources fires. Otherwise differsFromExistingCar throws
 * UninitializedPropertyAccessException.
 */
package zalrivex.client.screens.cars.edit

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleEventLiveData
import app.account.data.CarRepository
import zalrivex.client.models.Car

class EditCarViewModel(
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
  val changed = MutableLiveData<Boolean>()
  /**
   * This is a plain list and not a source of canSave, so adding to it recomputes nothing by
   * itself.
   */
  val removedPhotos = ArrayList<String>()
  val canSave = MediatorLiveData<Boolean>()
  /**
   * This is read by differsFromExistingCar every time a field emits, so it must be assigned before
   * any field value is set while canSave is observed.
   */
  lateinit var existingCar: Car

  init {
    // Each field source needs all five fields non-empty and at least one field that differs from
    // existingCar, so a brand typed back to existingCar.brand keeps saving on while the model differs.
    canSave.addSource(brand) {
      brandError.value = null
      canSave.value =
        it.isNotEmpty() &&
          !model.value.isNullOrEmpty() &&
          !color.value.isNullOrEmpty() &&
          !license.value.isNullOrEmpty() &&
          !type.value.isNullOrEmpty() &&
          differsFromExistingCar()
    }
    canSave.addSource(model) {
      modelError.value = null
      canSave.value =
        !brand.value.isNullOrEmpty() &&
          it.isNotEmpty() &&
          !color.value.isNullOrEmpty() &&
          !license.value.isNullOrEmpty() &&
          !type.value.isNullOrEmpty() &&
          differsFromExistingCar()
    }
    canSave.addSource(color) {
      colorError.value = null
      canSave.value =
        !brand.value.isNullOrEmpty() &&
          !model.value.isNullOrEmpty() &&
          it.isNotEmpty() &&
          !license.value.isNullOrEmpty() &&
          !type.value.isNullOrEmpty() &&
          differsFromExistingCar()
    }
    canSave.addSource(license) {
      licenseError.value = null
      canSave.value =
        !brand.value.isNullOrEmpty() &&
          !model.value.isNullOrEmpty() &&
          !color.value.isNullOrEmpty() &&
          it.isNotEmpty() &&
          !type.value.isNullOrEmpty() &&
          differsFromExistingCar()
    }
    canSave.addSource(type) {
      canSave.value =
        !brand.value.isNullOrEmpty() &&
          !model.value.isNullOrEmpty() &&
          !color.value.isNullOrEmpty() &&
          !license.value.isNullOrEmpty() &&
          it.isNotEmpty() &&
          differsFromExistingCar()
    }
    // The emitted Boolean is never read, so changed = false also sets canSave from non-emptiness
    // alone. This source leaves out the differsFromExistingCar check, so all five fields matching
    // existingCar still give true here.
    canSave.addSource(changed) {
      val carBrand = !brand.value.isNullOrEmpty()
      val carModel = !model.value.isNullOrEmpty()
      val carColor = !color.value.isNullOrEmpty()
      val carLicense = !license.value.isNullOrEmpty()
      val carType = !type.value.isNullOrEmpty()
      canSave.value = carBrand && carModel && carColor && carLicense && carType
    }

    // Initial values
    progressVisible.value = false
    // Unlike in the add screen, canSave gets no initial value and stays null until a source emits.
    inputEnabled.value = true
  }

  /**
   * Each != is a structural string comparison, and the checks stop at the first difference. For
   * example, with existing brand "Audi" and model "A3", the values "Audi" and "A4" give true,
   * while a null field against a non-null stored value also counts as a difference.
   */
  private fun differsFromExistingCar() = brand.value != existingCar.brand || model.value != existingCar.model ||
    color.value != existingCar.color || license.value != existingCar.license || type.value != existingCar.type
}
