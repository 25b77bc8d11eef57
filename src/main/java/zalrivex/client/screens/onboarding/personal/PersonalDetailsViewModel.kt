/*
 * Holds the form state for the personal details screen: the raw height, weight and birthday sent
 * in the request, plus the display strings the layout binds to. setHeight and setWeight parse the
 * entered number and append a unit string from resources. formValid is recomputed whenever any of
 * the three display values changes and is true only when all three are non-empty. submit copies
 * the raw values into profileRequest and posts it to generalNavigation, while the fragment posts
 * selfieNavigation itself.
 */
package zalrivex.client.screens.onboarding.personal

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.common.SingleEventLiveData
import app.zalrivex.client.R
import zalrivex.client.api.models.request.ProfileRequest

class PersonalDetailsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The application context outlives any activity and is used only to read unit strings.
     */
    private val context: Context = getApplication<Application>().applicationContext

    /**
     * This must be assigned before submit runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileRequest: ProfileRequest

    val birthdayDisplay = MutableLiveData<String>()
    val heightDisplay = MutableLiveData<String>()
    val weightDisplay = MutableLiveData<String>()

    /**
     * These stay null until set, and submit copies them into the request even when null.
     */
    var height: Int? = null
    var weight: Int? = null
    var birthday: String? = null

    val selfieNavigation = SingleEventLiveData<ProfileRequest>()
    val generalNavigation = SingleEventLiveData<ProfileRequest>()

    /**
     * formValid has no value until a source emits, and its sources are active only while formValid
     * itself is observed.
     */
    val formValid = MediatorLiveData<Boolean>().apply {
        addSource(birthdayDisplay, FormValidityObserver<String>(Constants.INITIAL_INDEX, this, this@PersonalDetailsViewModel))
        addSource(heightDisplay, FormValidityObserver<String>(Constants.INITIAL_INDEX + 1, this, this@PersonalDetailsViewModel))
        addSource(weightDisplay, FormValidityObserver<String>(Constants.INITIAL_INDEX + 2, this, this@PersonalDetailsViewModel))
    }

    fun submit() {
        profileRequest.let {
            it.height = height
            it.weight = weight
            it.birthday = birthday
        }

        // Observers receive the same request object that was just mutated.
        generalNavigation.value = profileRequest
    }

    fun setWeight(input: String) {
        val measurementUnit = context.getString(R.string.kg)

        // toInt throws NumberFormatException on non-numeric input; "72" gives weight 72 and a
        // display of "72" followed by the kg string.
        weight = input.toInt()
        weightDisplay.value = "$input $measurementUnit"
    }

    fun setHeight(input: String) {
        val measurementUnit = context.getString(R.string.cm)

        // For example, "175" sets height 175 and displays "175" followed by the cm string.
        height = input.toInt()
        heightDisplay.value = "$input $measurementUnit"
    }

    // Index 0: birthday source, index 1: height source, index 2: weight source.
    private class FormValidityObserver<T>(private val index: Int, private val formValid: MediatorLiveData<Boolean>, private val viewModel: PersonalDetailsViewModel) : Observer<T> {

        /**
         * Each branch takes the changed value from t and reads the other two from the view model.
         * For example, if height emits "175 cm" while weight is unset, formValid becomes false.
         */
        override fun onChanged(t: T) {
            when (index) {
                Constants.INITIAL_INDEX -> {
                    val birthdayValid = (t as String).isNotEmpty()
                    val heightValid = viewModel.heightDisplay.value.let { !it.isNullOrEmpty() }
                    val weightValid = viewModel.weightDisplay.value.let { !it.isNullOrEmpty() }

                    formValid.value = birthdayValid && heightValid && weightValid
                }
                Constants.INITIAL_INDEX + 1 -> {
                    val birthdayValid = viewModel.birthdayDisplay.value.let { !it.isNullOrEmpty() }
                    val heightValid = (t as String).isNotEmpty()
                    val weightValid = viewModel.weightDisplay.value.let { !it.isNullOrEmpty() }

                    formValid.value = birthdayValid && heightValid && weightValid
                }
                Constants.INITIAL_INDEX + 2 -> {
                    val birthdayValid = viewModel.birthdayDisplay.value.let { !it.isNullOrEmpty() }
                    val heightValid = viewModel.heightDisplay.value.let { !it.isNullOrEmpty() }
                    val weightValid = (t as String).isNotEmpty()

                    formValid.value = birthdayValid && heightValid && weightValid
                }
                else -> {}
            }
        }
    }

    /**
     * These indices match those passed to FormValidityObserver when formValid is built.
     */
    private object Constants {
        const val INITIAL_INDEX: Int = 0
    }
}
