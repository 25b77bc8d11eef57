package app.auth.pin

import android.content.Intent
import zalrivex.client.screens.onboarding.OnboardingActivity
import l0.n.b.m
import l0.u.a

class NavigateToOnboarding(private val activity: m) : Runnable {
    override fun run() {
        val navigator = a(activity)
        val destination = a.a_2(navigator)
        destination.o_2 = Intent(activity, OnboardingActivity::class.java)
        navigator.h(destination, null, null, null)
        // Finishes only after the navigation hand-off, so Back cannot return to this screen.
        activity.finish()
    }
}
