/*
 * Holds the edit-profile form state. It loads the current user from ProfileRepository once in
 * init, fills one LiveData per field, and builds a ProfileRequest that carries only what differs
 * from that user. The selfie and field LiveData are sources of isSaveEnabled, and their observers
 * write changed values into updateRequest and set the mediator to true. originalUserData,
 * formattedBirthday, heightValue and weightValue are the baseline those observers compare against
 * or copy from, so they must be set before the field LiveData change.
 */
package zalrivex.client.screens.profile.edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.common.DateFormats
import app.common.SingleEventLiveData
import app.account.data.ProfileRepository
import app.zalrivex.client.R
import zalrivex.client.api.models.request.ProfileRequest
import zalrivex.client.models.User
import java.io.File
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import app.rx.consumers.AppUtils

class EditProfileViewModel constructor(application: Application, userRepository: ProfileRepository) : AndroidViewModel(application)
{
    /**
     * Any new selfie file, null included, counts as a change: it goes into updateRequest.selfie
     * and save is enabled without comparing against the old photo.
     */
    class SelfieObserver(private val mediator: MediatorLiveData<Boolean>, private val model: EditProfileViewModel) : Observer<File>
    {
        override fun onChanged(photo: File?)
        {
            model.updateRequest.selfie = photo

            mediator.value = true
        }
    }

    // index: 0 first name, 1 last name, 2 patronymic, 3 birthday, 4 height, 5 weight
    class FieldChangeObserver(private val index: Int, private val mediator: MediatorLiveData<Boolean>, private val model: EditProfileViewModel) : Observer<String>
    {
        /**
         * A value equal to the original clears the matching request field to null, so an unchanged
         * name is not sent; a different value is stored and enables save. No observer ever sets
         * the mediator back to false, so reverting an edit leaves save enabled.
         */
        override fun onChanged(value: String?)
        {
            when (index)
            {
                0 ->
                {
                    if (value != model.originalUserData.firstName)
                    {
                        model.updateRequest.firstName = value

                        mediator.value = true
                    }
                    else
                    {
                        model.updateRequest.firstName = null
                    }
                }
                1 ->
                {
                    if (value != model.originalUserData.lastName)
                    {
                        model.updateRequest.lastName = value

                        mediator.value = true
                    }
                    else
                    {
                        model.updateRequest.lastName = null
                    }
                }
                2 ->
                {
                    if (value != model.originalUserData.patronymic)
                    {
                        model.updateRequest.patronymic = value

                        mediator.value = true
                    }
                    else
                    {
                        model.updateRequest.patronymic = null
                    }
                }
                // The birthday compares against the long-format text built in init and only
                // enables save; it writes nothing into updateRequest.
                3 -> if (value != model.formattedBirthday) mediator.value = true
                // Height and weight are compared as display text, meaning the original number, a
                // space, then the localized unit, which is the shape init gives heightText. On a
                // change the observer copies heightValue rather than parsing the text, so
                // heightValue must be updated before heightText is set.
                4 -> if (value != "${model.originalUserData.height} ${model.appContext.getString(R.string.cm)}")
                {
                    model.updateRequest.height = model.heightValue

                    mediator.value = true
                }
                5 -> if (value != "${model.originalUserData.weight} ${model.appContext.getString(R.string.kg)}")
                {
                    model.updateRequest.weight = model.weightValue

                    mediator.value = true
                }
            }
        }
    }

    val repository = userRepository

    val appContext = application.baseContext



    val selfie = MutableLiveData<File>()

    val messages = SingleEventLiveData<Any>()

    val isEnabled = MutableLiveData<Boolean>()

    val avatar = MutableLiveData<GlideUrl>()

    val firstName = MutableLiveData<String>()

    val nameHint = MutableLiveData<String>()

    val lastName = MutableLiveData<String>()

    val middleNameHint = MutableLiveData<String>()

    val patronymic = MutableLiveData<String>()

    val birthdayHint = MutableLiveData<String>()

    /**
     * Stays empty unless a birthday parses.
     */
    private var formattedBirthday = ""

    val birthdayText = MutableLiveData<String>()

    var heightValue = 0

    val heightText = MutableLiveData<String>()

    var weightValue = 0

    val weightText = MutableLiveData<String>()

    val isSaving = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<String>()

    val isSaveEnabled = MediatorLiveData<Boolean>()

    lateinit var updateRequest: ProfileRequest

    /**
     * Assigned only when the repository returns a user; the name, height and weight comparisons
     * throw if they read it before then.
     */
    lateinit var originalUserData: User



    init
    {
        updateRequest = ProfileRequest()

        val user = userRepository.getUser()

        with (isSaveEnabled)
        {
            // MediatorLiveData forwards source values only while isSaveEnabled has an active
            // observer; when one attaches, each source that already holds a value is delivered
            // once to its observer.
            addSource(selfie, SelfieObserver(this, this@EditProfileViewModel))

            addSource(firstName, FieldChangeObserver(0, this, this@EditProfileViewModel))
            addSource(lastName, FieldChangeObserver(1, this, this@EditProfileViewModel))
            addSource(patronymic, FieldChangeObserver(2, this, this@EditProfileViewModel))
            addSource(birthdayText, FieldChangeObserver(3, this, this@EditProfileViewModel))
            addSource(heightText, FieldChangeObserver(4, this, this@EditProfileViewModel))
            addSource(weightText, FieldChangeObserver(5, this, this@EditProfileViewModel))
        }

        if (user != null)
        {
            originalUserData = user

            // For a user id of 7 the URL is serverUrl followed by family/7/photo, and Glide sends
            // the access token with it as a Bearer Authorization header.
            val avatarUrl = StringBuilder(AppUtils.serverUrl).append("family/")
                .append(user.id)
                .append("/photo")
                .toString()

            val heads = LazyHeaders.Builder().apply()
            {
                this.addHeader("Authorization", StringBuilder("Bearer ").append(userRepository.accessToken)
                    .toString())
            }.build()

            avatar.value = GlideUrl(avatarUrl, heads)

            firstName.value = user.firstName

            lastName.value = user.lastName

            patronymic.value = user.patronymic

            // The stored birthday is parsed with DateFormats.dateFormat and shown in the long
            // format; if parsing yields null, formattedBirthday stays empty and birthdayText is
            // left unset.
            user.birthday?.let()
            {
                val dateFormat = DateFormats.getLongDateFormat()

                DateFormats.dateFormat.parse(it)?.let()
                {
                    formattedBirthday = dateFormat.format(it)

                    birthdayText.value = formattedBirthday
                }
            }

            user.height?.let()
            {
                // The converted integer feeds both heightText and, after an edit,
                // updateRequest.height.
                heightValue = it.toInt()

                heightText.value = "$heightValue ${appContext.getString(R.string.cm)}"
            }

            user.weight?.let()
            {
                weightValue = it.toInt()

                weightText.value = "$weightValue ${appContext.getString(R.string.kg)}"
            }
        }
        // Runs after the fields are set, so the false here overrides any true produced earlier in
        // init. isEnabled starts as true.
        isSaving.value = false
        isEnabled.value = true
        isSaveEnabled.value = false
    }
}
