/*
 * Holds the state of a document-upload onboarding step: an ID number, front and back document
 * files, a consent flag, and visibility flags for a hint and upload progress. submitEnabled
 * recomputes from those four inputs whenever any of them changes. submitProfile copies the inputs
 * into profileRequest, which a caller must assign first, and then emits that request through
 * profileResult.
 */
package zalrivex.client.screens.onboarding.docs

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleEventLiveData
import app.account.data.ProfileRepository
import zalrivex.client.api.models.request.ProfileRequest
import java.io.File

class DocsViewModel(
    application: Application,
    val userRepository: ProfileRepository
) : AndroidViewModel(application) {

    /**
     * Hint
     */

    val hintVisibility = MutableLiveData<Int>()

    /**
     * Upload Progress
     */

    val progressVisibility = MutableLiveData<Int>()

    /**
     * Personal Card Form
     */

    lateinit var profileRequest: ProfileRequest

    val idnp = MutableLiveData<String>()
    val idnpError = MutableLiveData<String>()

    val profileResult = SingleEventLiveData<ProfileRequest>()

    /**
     * Error Event
     */

    val errorEvent = SingleEventLiveData<Any>()

    val context: Context = application.applicationContext

    /**
     * Front
     */

    val frontDoc = MutableLiveData<File>()

    /**
     * Back
     */

    val backDoc = MutableLiveData<File>()

    val pendingMessage = MutableLiveData<String>()

    /**
     * Fires once the profile and settings are saved.
     */
    val navigateLive = SingleEventLiveData<Any>()

    /**
     * Starts checked, so consent does not block submitEnabled until something sets it to false.
     */
    val consentChecked = MutableLiveData<Boolean>().apply { value = true }

    /**
     * Precondition: profileRequest must be assigned before this call, or reading the lateinit
     * property throws. The request is changed in place, and that same instance is emitted.
     */
    fun submitProfile() {
        val profileRequest = profileRequest
        profileRequest.idnp = idnp.value
        profileRequest.frontDoc = frontDoc.value
        profileRequest.backDoc = backDoc.value
        profileResult.value = this.profileRequest
    }

    /**
     * Each source reruns the same four-way check, using its own new value and the current values
     * of the other three. For example, idnp "123" with both files set and consent true gives true,
     * and then clearing backDoc makes it false.
     */
    val submitEnabled = MediatorLiveData<Boolean>().apply {
        addSource(idnp) {
            // Editing the ID number clears any error shown earlier for it.
            idnpError.value = null

            value = it.isNotEmpty()
                    && frontDoc.value != null
                    && backDoc.value != null
                    && consentChecked.value == true
        }

        addSource(frontDoc) {
            value = !idnp.value.isNullOrEmpty()
                    && it != null
                    && backDoc.value != null
                    && consentChecked.value == true
        }

        addSource(backDoc) {
            value = !idnp.value.isNullOrEmpty()
                    && frontDoc.value != null
                    && it != null
                    && consentChecked.value == true
        }

        addSource(consentChecked) {
            value = !idnp.value.isNullOrEmpty()
                    && frontDoc.value != null
                    && backDoc.value != null
                    && it
        }
    }

    init {
        hintVisibility.value = View.INVISIBLE
        progressVisibility.value = View.VISIBLE
    }

}
