/*
 * Shows the onboarding form for birthday, height and weight, binds the layout to
 * PersonalDetailsViewModel, and opens picker dialogs that write the chosen values back into it. If
 * arguments carry a serialized ProfileRequest under "PROFILE", its height, weight and birthday
 * prefill the view model. The Next button copies the three values into the request and posts it to
 * selfieNavigation. Back press and the activity's go-back icon call submit, which posts to
 * generalNavigation. Two NavigationObserver instances react to those posts by navigating to the
 * selfie or general details screen, passing the request in a bundle under the same key.
 */
package zalrivex.client.screens.onboarding.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import zalrivex.client.databinding.AbstractPersonalDetailsBinding
import app.panic.dialog.DatePickerDialog
import app.panic.dialog.HeightPickerDialog
import app.panic.dialog.WeightPickerDialog
import app.rx.consumers.textOf
import app.onboarding.personal.PersonalDetailsFragmentBase
import app.common.DateFormats
import app.zalrivex.client.R
import com.google.android.material.textfield.TextInputEditText
import zalrivex.client.api.models.request.ProfileRequest

class PersonalDetailsFragment : PersonalDetailsFragmentBase() {

    private object Constants {
        const val INITIAL_INDEX: Int = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<AbstractPersonalDetailsBinding>(inflater, R.layout.fragment_personal_details, container, false)
            .apply {
                // The binding gets the same fragment-scoped view model that the listeners below
                // use, so picked values show up in the bound fields.
                viewModel = this@PersonalDetailsFragment.getViewModel()
                // Without a lifecycle owner, bound LiveData such as birthdayDisplay would not
                // update the layout.
                lifecycleOwner = this@PersonalDetailsFragment
            }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getViewModel()) {
            requireView().findViewById<Button>(R.id.btnNext).setOnClickListener(ActionClickListener(Constants.INITIAL_INDEX, this@PersonalDetailsFragment))
            // The indices here do not mean the same as in ActionClickListener: index 0 leads to
            // the general details screen, and index 1 leads to the selfie screen.
            generalNavigation.observe(this@PersonalDetailsFragment, NavigationObserver<ProfileRequest>(Constants.INITIAL_INDEX, this@PersonalDetailsFragment))
            selfieNavigation.observe(this@PersonalDetailsFragment, NavigationObserver<ProfileRequest>(Constants.INITIAL_INDEX + 1, this@PersonalDetailsFragment))
        }

        // The callback is created enabled and tied to the view lifecycle, so it is removed with
        // the view. While it is active, the system back press calls submit and does not pop the
        // back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                getViewModel().submit()
            }
        })

        requireView().findViewById<TextInputEditText>(R.id.tietBirthDate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                DatePickerDialog(
                    R.string.your_birthday,
                    textOf(requireView().findViewById<TextInputEditText>(R.id.tietBirthDate)),
                    onDateSelected = { date, picked ->
                        with(getViewModel()) {
                            // birthday keeps the request-format value that is sent in
                            // ProfileRequest, while birthdayDisplay drives the visible field and
                            // form validity.
                            birthday = picked
                            birthdayDisplay.value = date
                        }
                    }).show(childFragmentManager, "datePicker")
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.tietHeight).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is seeded with the current height, which may be null. Its confirmed
                // string goes through setHeight, which parses it with toInt.
                HeightPickerDialog(
                    getViewModel().height,
                    onConfirm = { getViewModel().setHeight(it) }
                ).show(childFragmentManager, "heightDialog")
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.tietWeight).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                WeightPickerDialog(
                    getViewModel().weight,
                    onConfirm = { getViewModel().setWeight(it) }
                ).show(childFragmentManager, "weightDialog")
            }
        })
        // The icon belongs to the host activity's layout, so a missing view is skipped. Index 1
        // makes the click call submit.
        activity?.findViewById<ImageView>(R.id.ivGoBack)?.setOnClickListener(ActionClickListener(Constants.INITIAL_INDEX + 1, this@PersonalDetailsFragment))
        arguments?.let {
            // Any arguments bundle must hold a ProfileRequest under "PROFILE", because the
            // non-nullable cast fails otherwise.
            val request = it.getSerializable("PROFILE") as ProfileRequest
            with(getViewModel()) {
                // This is the only assignment of the lateinit request shown here. Calling submit
                // or pressing Next before it runs would fail.
                profileRequest = request

                // The value is routed through toInt and toString, so setHeight gets a whole-number
                // string; for example, 180 becomes "180" and the display shows 180 followed by the
                // cm string.
                request.height?.let { value -> setHeight(value.toInt().toString()) }
                request.weight?.let { value -> setWeight(value.toInt().toString()) }
                request.birthday?.let { value ->
                    birthday = value
                    // Stored birthday is in request format; show it in display format.
                    with(DateFormats) {
                        val date = dateFormat.parse(value)
                        // The !! fails if parsing returns null for a birthday string that is not
                        // in dateFormat.
                        birthdayDisplay.value = getLongDateFormat().format(date!!)
                    }
                }
            }
        }
    }

    /**
     * The nested listeners receive the fragment as Any and reach the view model through this
     * accessor after casting.
     */
    fun getViewModel(): PersonalDetailsViewModel = personalDetailsViewModel

    // Index 0: next button, index 1: go back.
    private class ActionClickListener(private val index: Int, private val owner: Any) : View.OnClickListener {

        /**
         * owner must be a PersonalDetailsFragment, or the cast throws.
         */
        override fun onClick(v: View?) {
            when (index) {
                Constants.INITIAL_INDEX -> {
                    with((owner as PersonalDetailsFragment).getViewModel()) {
                        // The current form values overwrite the request fields, including with
                        // null when a field was never picked, so the selfie screen receives them.
                        profileRequest.apply {
                            height = this@with.height
                            weight = this@with.weight
                            birthday = this@with.birthday
                        }

                        // Posting here triggers the observer registered with index 1, which opens
                        // the selfie screen.
                        selfieNavigation.value = profileRequest
                    }
                }
                Constants.INITIAL_INDEX + 1 -> (owner as PersonalDetailsFragment).getViewModel().submit()
                else -> {}
            }
        }
    }

    // Index 0: general details screen, index 1: selfie screen.
    private class NavigationObserver<T>(private val index: Int, private val owner: Any) : Observer<T> {

        /**
         * Both branches build the same "PROFILE" bundle, which is the key read back in
         * onViewCreated. They differ only in the navigation action.
         */
        override fun onChanged(t: T) {
            when (index) {
                Constants.INITIAL_INDEX -> {
                    val request = t as ProfileRequest

                    (owner as PersonalDetailsFragment).activity?.apply {
                        val bundle = Bundle().apply {
                            putSerializable("PROFILE", request)
                        }

                        // The controller is looked up through the activity using the host
                        // fragment's id, which works only while the fragment is attached.
                        Navigation.findNavController(this, R.id.onboardingHostFragment)
                            .navigate(R.id.action_personalDetailsFragment_to_generalDetailsFragment, bundle)
                    }
                }
                Constants.INITIAL_INDEX + 1 -> {
                    val request = t as ProfileRequest

                    (owner as PersonalDetailsFragment).activity?.apply {
                        val bundle = Bundle().apply {
                            putSerializable("PROFILE", request)
                        }

                        Navigation.findNavController(this, R.id.onboardingHostFragment)
                            .navigate(R.id.action_personalDetailsFragment_to_selfieFragment, bundle)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The viewModels() delegate is lazy, so it is resolved on first access in onCreateView and
     * survives configuration changes.
     */
    private val personalDetailsViewModel: PersonalDetailsViewModel by viewModels()
}
