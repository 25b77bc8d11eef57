/*
 * Holds the state of the selfie onboarding step: the chosen selfie file, the visibility values
 * bound by the layout, and the ProfileRequest being built, which the fragment must assign before
 * calling any method that touches it. next and confirmSelfie copy the selfie into the request and
 * emit events that the fragment turns into navigation. submit sends the request through
 * ProfileRepository, updates settings after that, and then emits finishEvent or an error message.
 * canSubmit combines submitEnabled with the presence of a selfie.
 */
package zalrivex.client.screens.onboarding.selfie

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import zalrivex.client.api.models.request.ProfileRequest
import app.common.SingleEventLiveData
import app.account.data.ProfileRepository
import app.rx.consumers.observeOnMain
import app.rx.consumers.subscribeAndForget
import app.rx.consumers.subscribeOnIo

import java.io.File

class SelfieViewModel(val userRepository: ProfileRepository) : ViewModel() {

    /**
     * Exposed read-only; updateSelfie casts it back to MutableLiveData to set it.
     */
    val selfieLiveData: LiveData<File> = MutableLiveData()
    val submitEnabled: MutableLiveData<Boolean> = MutableLiveData()

    val loaderVisibility = MutableLiveData<Int>()
    val addButtonVisibility = MutableLiveData<Int>()
    val placeholderVisibility = MutableLiveData<Int>()

    /**
     * lateinit: reading it before the fragment assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileRequest: ProfileRequest

    private val _profileRequestEvent = SingleEventLiveData<ProfileRequest>()
    val profileRequestEvent: LiveData<ProfileRequest>
        get() = this._profileRequestEvent

    private val _submitEvent = SingleEventLiveData<ProfileRequest>()
    val submitEvent: LiveData<ProfileRequest>
        get() = this._submitEvent

    internal val finishEvent = SingleEventLiveData<Unit>()
    fun getFinishEvent(): LiveData<Unit> = finishEvent

    private val _errorMessage: MutableLiveData<String> = MutableLiveData()
    val errorMessage
        get() = this._errorMessage

    private val _canSubmit: MediatorLiveData<Boolean> = MediatorLiveData()
    val canSubmit: LiveData<Boolean>
        get() = this._canSubmit

    /**
     * Example: once a selfie is set and submitEnabled is true, canSubmit is true; submit sets
     * submitEnabled to false, which drops canSubmit to false until an error restores it.
     */
    init {
        this._canSubmit.addSource(selfieLiveData, Observer {
            this._canSubmit.value = submitEnabled.value == true
        })
        this._canSubmit.addSource(submitEnabled, Observer { enabled ->
            this._canSubmit.value = enabled && selfieLiveData.value != null
        })

        submitEnabled.setValue(true)
        loaderVisibility.value = View.INVISIBLE
        // With no user, the two visibility values stay unset; a root user gets the placeholder
        // instead of the add button.
        userRepository.getUser()?.let {
            if(it.isRoot()){
                addButtonVisibility.value = View.INVISIBLE
                placeholderVisibility.value = View.VISIBLE
            } else {
                addButtonVisibility.value = View.VISIBLE
                placeholderVisibility.value = View.INVISIBLE

            }
        }
    }

    /**
     * Also copies a null selfie, which clears it in the request; the fragment navigates to
     * personal details on submitEvent.
     */
    fun confirmSelfie(){
        profileRequest.selfie = selfieLiveData.value
        this._submitEvent.value = profileRequest

    }
    fun updateSelfie(selfieFile: File){
        (this.selfieLiveData as MutableLiveData).value = selfieFile
        profileRequest.selfie = selfieFile
    }

    /**
     * Same copy as confirmSelfie, but fires profileRequestEvent, which the fragment turns into
     * navigation to the docs step.
     */
    fun next() {
        profileRequest.selfie = selfieLiveData.value
        this._profileRequestEvent.value = profileRequest
    }

    /**
     * Unlike next, a missing selfie leaves the one already in the request in place; disabling
     * submit and showing the loader block a second submit while the call runs.
     */
    fun submit() {
        submitEnabled.value = false
        selfieLiveData.value?.let { profileRequest.selfie = it }
        loaderVisibility.value = View.VISIBLE
        addButtonVisibility.value = View.INVISIBLE
        // The settings update runs only after the profile update emits. finishEvent fires on the
        // settings result; any failure in the chain is published as an error message and brings the
        // submit button back.
        userRepository.updateProfile(profileRequest)
            .flatMap { userRepository.updateSettings() }
            .subscribeOnIo()
            .observeOnMain()
            .doOnNext { finishEvent.value = Unit }
            .doOnError { error ->
                _errorMessage.value = error.message
                submitEnabled.value = true
                loaderVisibility.value = View.INVISIBLE
                addButtonVisibility.value = View.VISIBLE
            }
            .subscribeAndForget()
    }

}
