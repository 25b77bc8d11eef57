/*
 * Hosts the authorization navigation graph in a layout whose toolbar also serves as the support
 * action bar, with Up handled by the NavController. onCreate must run first so the lateinit
 * navController exists. onResume and onPause then attach and detach a listener that changes the
 * toolbar title for some destinations. Touches are screened so that a press outside a focused text
 * field drops its focus and closes the keyboard.
 */
package zalrivex.client.screens.authorization

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.zalrivex.client.R
import zalrivex.client.databinding.ToolbarBindingBase
import app.auth.AuthorizationActivityBase
import kotlinx.android.synthetic.main.activity_authorization.*

class AuthorizationActivity : AuthorizationActivityBase() {

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    // Matches on the destination's label string. The two screens listed get a blank title and the
    // settings screen gets the settings string. Any other label leaves the title untouched.
    private val destinationListener =
        NavController.OnDestinationChangedListener { controller, destination, arguments ->
            when (destination.label) {
                "ResetPasswordFragment", "PinEntryFragment" -> {
                    tbAuthorization.title = ""
                }
                "SettingsFragment" -> {
                    tbAuthorization.title = getString(R.string.settings)
                }
            }
        }

    // Tapping outside the focused field clears its focus and hides the keyboard
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen-based, so they are tested against the field's global
                // visible rect. A press inside the field keeps its focus.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the view under the finger still receives the press
        // after focus is cleared.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarBindingBase>(this, R.layout.activity_authorization)
        setSupportActionBar(tbAuthorization)
        binding.apply {
            lifecycleOwner = this@AuthorizationActivity
        }
        navController = findNavController(R.id.authorizationHostFragment)
        // Built from the graph, so the graph's start destination counts as top level and shows no
        // Up arrow.
        appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)
        NavigationUI.setupWithNavController(tbAuthorization, navController)
    }

    override fun onPause() {
        // Removed here and added again in onResume, so title changes happen only while the
        // activity is resumed and the listener is never registered twice.
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration)
    }
}
