/*
 * Asks the user to confirm an operator call; on yes, it pushes true into
 * AppState.operatorCallRequests, and cancel changes nothing.
 */
package app.di.sos

import android.view.View
import app.di.AppState
import app.panic.dialog.DecisionDialog
import app.zalrivex.client.R
import zalrivex.client.screens.sos.SosFragment

class CallOperatorClickListener(
        private val fragment: SosFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // The lambda after R.string.yes is the yes action; the dialog is shown in the fragment's
        // child fragment manager.
        DecisionDialog(R.string.operator_call,
                R.string.request_operator_call_msg,
                R.string.yes,
                {
                    fragment.presenterOrThrow
                    AppState.operatorCallRequests.onNext(true)
                },
                R.string.cancel).show(fragment.childFragmentManager, "logOutDialog")
    }
}
