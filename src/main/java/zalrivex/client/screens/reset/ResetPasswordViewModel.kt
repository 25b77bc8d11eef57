/*
 * Holds the reset-password screen state that ResetPasswordFragment binds to and changes. The init
 * block attaches a permanent observer that validates each phoneNumber value. It then sets the idle
 * state: primary hidden, secondary visible, submit enabled.
 */
package zalrivex.client.screens.reset

import android.app.Application
import android.content.Context
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import app.api.AuthApi
import app.common.SingleEventLiveData

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class ResetPasswordViewModel(
    val unAuthorizedApi: AuthApi,
    application: Application
) : AndroidViewModel(application) {

  val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
  val appContext: Context = getApplication<Application>().applicationContext
  val isPhoneValid = MediatorLiveData<Boolean>()

  val isSubmitEnabled = MutableLiveData<Boolean>()
  val primaryVisibility = MutableLiveData<Int>()
  val secondaryVisibility = MutableLiveData<Int>()
  val navigationEvent = SingleEventLiveData<Any>()

  val infoMessage = MutableLiveData<String>()
  val errorMessage = MutableLiveData<String>()

  val phoneNumber = MutableLiveData<String>()

  init {
    // Validates every entered number against region MD
    phoneNumber.observeForever {
      try {
        // A parse failure counts as invalid, so non-numeric text such as "abc" sets isPhoneValid
        // to false instead of throwing.
        phoneNumberUtil.parse(it, "MD").let { parsedNumber ->
          isPhoneValid.value = phoneNumberUtil.isValidNumber(parsedNumber)
        }
      } catch (e: NumberParseException) {
        isPhoneValid.value = false
      }
    }
    // The fragment restores these idle values after a failed request.
    primaryVisibility.value = View.INVISIBLE
    secondaryVisibility.value = View.VISIBLE
    isSubmitEnabled.value = true
  }
}
