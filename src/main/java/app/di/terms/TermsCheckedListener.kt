/*
 * Reacts to a checkbox inside TermsActivity being ticked: it disables the license checkbox,
 * records acceptance through the activity's store, opens AuthorizationActivity and finishes the
 * terms screen. Unticking does nothing.
 */
package app.di.terms

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.navigation.ActivityNavigator
import app.zalrivex.client.R
import zalrivex.client.screens.authorization.AuthorizationActivity
import zalrivex.client.screens.terms.TermsActivity

class TermsCheckedListener(
    private val activity: TermsActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        if (checked) {
            // The cast throws if no view has R.id.cbLicense or if that view is not an
            // AppCompatCheckBox.
            val license = activity.findViewById<View>(R.id.cbLicense) as AppCompatCheckBox
            license.isEnabled = false
            activity.store.setTermsAccepted(true)
            val activityNavigator = ActivityNavigator(activity)
            activityNavigator.navigate(
                activityNavigator.createDestination()
                    .setIntent(Intent(activity, AuthorizationActivity::class.java)),
                null,
                null,
                null
            )
            // Finishing after navigate takes the terms screen off the back stack, so Back does not
            // return to it.
            activity.finish()
        }
    }
}
