/*
 * Shows the first onboarding step, binding a layout to GeneralDetailsViewModel. Tapping Next
 * validates the three name fields. On success, it stores them in the view model's ProfileRequest
 * and emits that request through profileResult. An observer of profileResult then navigates to the
 * personal details screen, passing the request under the "PROFILE" key. When the fragment has
 * arguments, it reads a request from that same key and refills the fields, so the form shows a
 * request built earlier.
 */
package zalrivex.client.screens.onboarding.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import app.validation.NameValidator
import zalrivex.client.databinding.AbstractGeneralDetailsBinding
import app.onboarding.general.GeneralDetailsFragmentBase
import app.zalrivex.client.R
import zalrivex.client.api.models.request.ProfileRequest

class GeneralDetailsFragment : GeneralDetailsFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<AbstractGeneralDetailsBinding>(
            inflater, R.layout.fragment_general_details, container, false
        )
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Scoped to this fragment, so the form state outlives configuration changes.
     */
    private val viewModel by viewModels<GeneralDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btnNext).setOnClickListener {
            viewModel.apply {
                val firstName = viewModel.firstName.value
                var allValid = true

                // A null field is skipped rather than rejected, and only fields holding a value
                // are validated. Each failure sets that field's error and keeps allValid false,
                // which blocks submission.
                if (firstName != null) {
                    val result = NameValidator.validateFirstName(firstName, context)
                    if (!result.isValid) {
                        firstNameError.value = result.reason
                        allValid = false
                    }
                }

                val lastName = viewModel.lastName.value

                if (lastName != null) {
                    val result = NameValidator.validateLastName(lastName, context)
                    if (!result.isValid) {
                        lastNameError.value = result.reason
                        allValid = false
                    }
                }

                val patronymic = viewModel.patronymic.value

                if (patronymic != null) {
                    val result = NameValidator.validatePatronymic(patronymic, context)
                    if (!result.isValid) {
                        patronymicError.value = result.reason
                        allValid = false
                    }
                }

                if (allValid) {
                    // The request is created on the first valid submit. If one already exists, for
                    // example one restored from arguments, it is updated in place, so any other
                    // fields it carries are kept.
                    if (profileRequest == null) {
                        profileRequest =
                            ProfileRequest(firstName = firstName, lastName = lastName,
                                patronymic = patronymic)
                    } else {
                        profileRequest!!.firstName = firstName
                        profileRequest!!.lastName = lastName
                        profileRequest!!.patronymic = patronymic
                    }

                    profileResult.value = profileRequest
                }

            }
        }

        // Navigation happens only while the fragment is attached to an activity. The request
        // travels as a Serializable argument.
        viewModel.profileResult.observe(viewLifecycleOwner, object : Observer<ProfileRequest?> {
            override fun onChanged(profileRequest: ProfileRequest?) {
                val activity = activity

                if (activity != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("PROFILE", profileRequest)

                    activity.findNavController(R.id.onboardingHostFragment).navigate(
                        R.id.action_generalDetailsFragment_to_personalDetailsFragment,
                        bundle
                    )
                }
            }
        })

        val arguments = arguments

        if (arguments != null) {
            // Expects a ProfileRequest under "PROFILE" whenever arguments are present. Setting the
            // three fields afterwards also clears their errors through the view model's sources
            // while formValid is observed.
            val profileRequest = arguments.getSerializable("PROFILE") as ProfileRequest
            viewModel.profileRequest = profileRequest
            viewModel.firstName.value = profileRequest.firstName
            viewModel.lastName.value = profileRequest.lastName
            viewModel.patronymic.value = profileRequest.patronymic
        }
    }

}
