/*
 * Holds the name form state for the general details step, with an error LiveData for each field
 * and an optional ProfileRequest carried between screens. formValid combines first and last name
 * into one flag.
 */
package zalrivex.client.screens.onboarding.general

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleEventLiveData
import zalrivex.client.api.models.request.ProfileRequest

class GeneralDetailsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * General Details Form
     */

    var profileRequest: ProfileRequest? = null

    val firstName = MutableLiveData<String>()
    val firstNameError = MutableLiveData<String?>()

    val lastName = MutableLiveData<String>()
    val lastNameError = MutableLiveData<String?>()

    val patronymic = MutableLiveData<String>()
    val patronymicError = MutableLiveData<String?>()

    val context: Context = application.applicationContext

    val profileResult = SingleEventLiveData<ProfileRequest>()

    /**
     * On First Name / Last name change
     */

    val formValid = MediatorLiveData<Boolean>().apply {
        // Each name source clears its own error and requires both first and last name to be
        // non-empty. For example, "Ana" with no last name gives false.
        addSource(firstName) { firstName ->
            firstNameError.value = null

            val firstNameValid = firstName.isNotEmpty()
            val lastNameValid = lastName.value.let { it != null && it.isNotEmpty() }
            value = firstNameValid && lastNameValid
        }


        addSource(lastName) { lastName ->

            lastNameError.value = null

            val firstName = firstName.value
            val firstNameValid = firstName.let { it != null && it.isNotEmpty() }
            val lastNameValid = lastName.isNotEmpty()
            value = firstNameValid && lastNameValid
        }

        // Patronymic is optional: its changes only clear its error and never change formValid.
        addSource(patronymic) { patronymic ->
            patronymicError.value = null
        }
    }

}
