/*
 * Opens OnboardingActivity through an ActivityNavigator destination that wraps an explicit Intent,
 * navigated without arguments, options or extras. The calling activity is then finished so it
 * leaves the back stack.
 */
package app.auth.pin

import android.content.Intent
import zalrivex.client.screens.onboarding.OnboardingActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator

class NavigateToOnboarding(private val activity: FragmentActivity) : Runnable {
    override fun run() {
        val navigator = ActivityNavigator(activity)
        val destination = navigator.createDestination()
        destination.setIntent(Intent(activity, OnboardingActivity::class.java))
        navigator.navigate(destination, null, null, null)
        activity.finish()
    }
}
