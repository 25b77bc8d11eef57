/*
 * Asks for the location permissions on the first tap of the action text, and on later taps opens
 * this app's system settings page so the user can grant them there. The fragment's
 * firstPermissionRequest flag picks between the two paths.
 */
package zalrivex.client.screens.permission

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.zalrivex.client.R
import app.location.LocationTracker

class PermissionFragment : Fragment() {
    /**
     * Nothing writes this flag to savedInstanceState, so a recreated fragment starts again with a
     * runtime permission request.
     */
    private var firstPermissionRequest = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvAction).let {
            it.setOnClickListener {
                activity?.let {
                    if(firstPermissionRequest) {
                        val permissions = LocationTracker.permissions
                        it.validateRequestPermissionsRequestCode(101)
                        // This is the activity's requestPermissions, so the grant result comes
                        // back to the activity's onRequestPermissionsResult under code 101, not to
                        // this fragment.
                        it.requestPermissions(permissions, 101)
                        firstPermissionRequest = false
                    } // If it is not a first request, reopen the app settings to manually adjust the permission
                    else {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // With FLAG_ACTIVITY_NEW_TASK, the settings page opens in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val uri = Uri.fromParts("package", it.packageName, null)
                        intent.data = uri
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
