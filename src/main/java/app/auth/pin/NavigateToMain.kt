package app.auth.pin

import android.content.Intent
import zalrivex.client.screens.main.MainActivity
import l0.n.b.m
import l0.u.a

class NavigateToMain(private val activity: m) : Runnable {
    override fun run() {
        val navigator = a(activity)
        val destination = a.a_2(navigator)
        destination.o_2 = Intent(activity, MainActivity::class.java)
        navigator.h(destination, null, null, null)
        // Finishing after the hand-off removes this screen from the back stack.
        activity.finish()
    }
}
