/*
 * Confirms declining; on yes, it pushes true into AppState.operatorCallRequests, the same action
 * CallOperatorClickListener takes after its own dialog.
 */
package app.di.sos

import android.view.View
import app.di.AppState
import app.panic.dialog.DecisionDialog
import app.zalrivex.client.R
import zalrivex.client.screens.sos.SosFragment

class DeclineClickListener(
        private val fragment: SosFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only the title and message resources differ from the operator-call dialog, and cancel
        // leaves state unchanged.
        DecisionDialog(R.string.decline,
                R.string.decline_saving_message,
                R.string.yes,
                {
                    fragment.presenterOrThrow
                    AppState.operatorCallRequests.onNext(true)
                },
                R.string.cancel).show(fragment.childFragmentManager, "declineProcessedDialog")
    }
}
