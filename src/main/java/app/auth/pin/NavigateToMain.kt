/*
 * Opens MainActivity through an ActivityNavigator destination built from an explicit Intent, with
 * no arguments, options or extras. It then finishes the calling activity so that activity leaves
 * the back stack.
 */
package app.auth.pin

import android.content.Intent
import zalrivex.client.screens.main.MainActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator

class NavigateToMain(private val activity: FragmentActivity) : Runnable {
    override fun run() {
        val navigator = ActivityNavigator(activity)
        val destination = navigator.createDestination()
        destination.setIntent(Intent(activity, MainActivity::class.java))
        navigator.navigate(destination, null, null, null)
        activity.finish()
    }
}
