/*
 * OkHttp calls this authenticator when a response asks for credentials, such as a 401. It wipes
 * the stored user data and relaunches the splash screen as a fresh task.
 */
package app.interceptor

import android.content.Context
import android.content.Intent
import app.panic.storage.AppPreferences
import zalrivex.client.screens.splash.SplashActivity
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class LogoutAuthenticator(private val persistable: AppPreferences, private val context: Context) :
    Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // An auth failure clears the session and restarts at the splash screen
        persistable.clearUserData()
        val intent = Intent(context, SplashActivity::class.java)
        // NEW_TASK is needed when the context is not an Activity, and CLEAR_TASK drops the screens
        // already open.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent)
        // Returning null tells OkHttp not to retry, so the caller gets the failed response.
        return null
    }
}
