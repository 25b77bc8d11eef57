/*
 * Asks the user to confirm saving; on yes, it calls updatePanicId on the fragment's presenter.
 */
package app.di.sos

import android.view.View
import app.panic.dialog.DecisionDialog
import app.zalrivex.client.R
import zalrivex.client.screens.sos.SosFragment

class ConfirmSavingClickListener(
        private val fragment: SosFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // The presenter is looked up only when yes is chosen, not when the dialog opens.
        DecisionDialog(R.string.confirm_saving,
                R.string.confirm_saving_message,
                R.string.yes,
                { fragment.presenterOrThrow.updatePanicId() },
                R.string.cancel).show(fragment.childFragmentManager, "declineProcessedDialog")
    }
}
