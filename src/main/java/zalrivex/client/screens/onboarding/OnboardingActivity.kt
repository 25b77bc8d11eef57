/*
 * Hosts the onboarding navigation graph and keeps a four-step side indicator in step with the
 * current destination. The destination listener, added in onResume and removed in onPause, matches
 * the destination label to colour one step white, toggle the log-out and back controls and call
 * setStep, which animates the separator heights. onCreate hides step four for a stored non-root
 * user, wires log-out to clear user data and return to SplashActivity, and stops
 * PowerButtonService. dispatchTouchEvent hides the keyboard when a touch lands outside the focused
 * text field.
 */
package zalrivex.client.screens.onboarding

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.zalrivex.client.R
import app.di.onboarding.OnboardingActivityBase
import zalrivex.client.databinding.StepsBaseBinding
import app.panic.storage.AppPreferences
import zalrivex.client.models.User
import zalrivex.client.panic.services.PowerButtonService
import zalrivex.client.screens.splash.SplashActivity
import zalrivex.client.views.VerticalTextView
import javax.inject.Inject

class OnboardingActivity: OnboardingActivityBase() {

    /**
     * Read in onCreate and in the log-out handler; as a lateinit it throws if it is read before
     * injection.
     */
    @Inject
    internal lateinit var persistable: AppPreferences
    /**
     * Assigned in onCreate, which runs before onResume and onPause use it.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: StepsBaseBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_onboarding)

        // Lets LiveData-backed expressions in the layout update with this activity's lifecycle.
        binding.setLifecycleOwner(this)
        navController = findNavController(
            R.id.onboardingHostFragment
        )
        // With no stored user, or a root user, all four steps stay visible; only a stored non-root
        // user loses step four and the separator above it.
        val user: User? = persistable.getUser()
        user?.apply {
            if (!isRoot() && user != null) {
                findViewById<View>(R.id.vSeparatorThreeFour).visibility = View.GONE
                findViewById<TextView>(R.id.tvStepFour).visibility = View.GONE
            }
        }


        // Clears stored data before leaving, then finishes so that Back does not return to
        // onboarding for a logged-out user.
        findViewById<Button>(R.id.btnLogOut).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                persistable.clearUserData()
                val activityNavigator = ActivityNavigator(this@OnboardingActivity)
                val destination = activityNavigator.createDestination()
                    .setIntent(Intent(this@OnboardingActivity, SplashActivity::class.java))
                activityNavigator.navigate(destination, null, null, null)
                finish()
            }
        })

        // Stopping a service that is not running does nothing, so this runs safely on every
        // create, including recreation after rotation.
        val intent = Intent(this,  PowerButtonService::class.java)

        // stop power button
       this.stopService(intent)
    }

    override fun onPause() {
        // While paused, no destination change restyles the indicator views.
        navController.removeOnDestinationChangedListener(destinationChangedListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // NavController calls a newly added listener at once with the current destination, so the
        // indicator resyncs on every resume.
        navController.addOnDestinationChangedListener(destinationChangedListener)

    }

    /**
     * Labels must match these strings exactly; any other label leaves colours, buttons and
     * separators as they were. The order of steps is GeneralDetails as step one, PersonalDetails
     * as two, Selfie as three and Docs as four.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.label) {
                "SelfieFragment" -> {
                    findViewById<VerticalTextView>(R.id.tvStepOne).setTextColor(
                        getColor(R.color.textSecondary))
                    findViewById<VerticalTextView>(R.id.tvStepTwo).setTextColor(
                        getColor(R.color.textSecondary))
                    findViewById<VerticalTextView>(R.id.tvStepThree).setTextColor(
                        getColor(R.color.white))
                    findViewById<VerticalTextView>(R.id.tvStepFour).setTextColor(
                        getColor(R.color.textSecondary))
                    setStep("SelfieFragment");
                }
                "PersonalDetailsFragment" -> {
                    findViewById<VerticalTextView>(R.id.tvStepOne).setTextColor(
                        getColor(R.color.textSecondary))
                    findViewById<VerticalTextView>(R.id.tvStepTwo).setTextColor(
                        getColor(R.color.white))
                    findViewById<VerticalTextView>(R.id.tvStepThree).setTextColor(
                        getColor(R.color.textSecondary))
                    findViewById<VerticalTextView>(R.id.tvStepFour).setTextColor(
                        getColor(R.color.textSecondary))
                    // The Selfie and Docs branches never touch these two controls, so log-out
                    // stays hidden and back stays shown from here on until GeneralDetails restores
                    // them.
                    findViewById<Button>(R.id.btnLogOut).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivGoBack).visibility = View.VISIBLE
                    setStep("PersonalDetailsFragment");
                }
                "GeneralDetailsFragment" -> {
                    findViewById<VerticalTextView>(R.id.tvStepOne).setTextColor(
                        getColor(R.color.white))
                    findViewById<VerticalTextView>(R.id.tvStepTwo).setTextColor(
                        getColor(R.color.textSecondary))
                    findViewById<VerticalTextView>(R.id.tvStepThree).setTextColor(
                        getColor(R.color.textSecondary))
                    findViewById<VerticalTextView>(R.id.tvStepFour).setTextColor(
                        getColor(R.color.textSecondary))
                    findViewById<Button>(R.id.btnLogOut).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivGoBack).visibility = View.GONE
                    setStep("GeneralDetailsFragment");
                }
                "DocsFragment" -> {
                    findViewById<VerticalTextView>(R.id.tvStepOne).setTextColor(
                        getColor(R.color.textSecondary))
                    findViewById<VerticalTextView>(R.id.tvStepTwo).setTextColor(
                        getColor(R.color.textSecondary))
                    findViewById<VerticalTextView>(R.id.tvStepThree).setTextColor(
                        getColor(R.color.textSecondary))
                    findViewById<VerticalTextView>(R.id.tvStepFour).setTextColor(
                        getColor(R.color.white))
                    setStep("DocsFragment");
                }
            }
        }

     /**
      * Starts from a clone of clRoot's current constraints, so only the three separator heights
      * change. The separator just below the active step gets 8% of the parent height and the
      * others get 0. For example, "PersonalDetailsFragment" gives vSeparatorTwoThree 0.08 and the
      * others 0.00, while "DocsFragment" collapses all three. An unknown string reapplies the
      * clone unchanged.
      */
     fun setStep(step: String) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.clRoot))
        when (step) {
            "GeneralDetailsFragment" -> {
                constraintSet.constrainPercentHeight(R.id.vSeparatorOneTwo, 0.08f)
                constraintSet.constrainPercentHeight(R.id.vSeparatorTwoThree, 0.00f)
                constraintSet.constrainPercentHeight(R.id.vSeparatorThreeFour, 0.00f)
            }
            "PersonalDetailsFragment" -> {
                constraintSet.constrainPercentHeight(R.id.vSeparatorOneTwo, 0.00f)
                constraintSet.constrainPercentHeight(R.id.vSeparatorTwoThree, 0.08f)
                constraintSet.constrainPercentHeight(R.id.vSeparatorThreeFour, 0.00f)
            }
            "SelfieFragment" -> {
                constraintSet.constrainPercentHeight(R.id.vSeparatorOneTwo, 0.00f)
                constraintSet.constrainPercentHeight(R.id.vSeparatorTwoThree, 0.00f)
                constraintSet.constrainPercentHeight(R.id.vSeparatorThreeFour, 0.08f)
            }
            "DocsFragment" -> {
                constraintSet.constrainPercentHeight(R.id.vSeparatorOneTwo, 0.00f)
                constraintSet.constrainPercentHeight(R.id.vSeparatorTwoThree, 0.00f)
                constraintSet.constrainPercentHeight(R.id.vSeparatorThreeFour, 0.00f)
            }
        }
        val transition = AutoTransition()
        transition.setDuration(400)
        // The delayed transition must begin before applyTo so that the layout change animates over
        // 400 ms instead of jumping.
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.clRoot), transition)
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.clRoot))
    }

    /**
     * Acts only on ACTION_DOWN, and every path still passes the event on to super, so the touched
     * view receives it as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val v = currentFocus
                if (v is EditText) {
                    val outRect = Rect()
                    v.getGlobalVisibleRect(outRect)
                    // Compares the touch's raw coordinates with the field's global visible
                    // rectangle, so a tap inside the focused field keeps it focused and the
                    // keyboard open.
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        v.clearFocus()
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
                return super.dispatchTouchEvent(event)
            }
        }
        return super.dispatchTouchEvent(event)
    }

}
