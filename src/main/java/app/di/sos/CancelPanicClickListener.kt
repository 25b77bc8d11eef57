/*
 * Confirms cancelling the current panic. On yes, it hides progress, logs the close with the panic
 * id, pushes that id into AppState.closePanicRequests and shows the finished state with
 * isOperatorMode false.
 */
package app.di.sos

import android.view.View
import app.di.AppState
import app.panic.dialog.DecisionDialog
import app.zalrivex.client.R
import zalrivex.client.screens.sos.SosFragment

class CancelPanicClickListener(private val fragment: SosFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        DecisionDialog(R.string.cancel_panic_title,
                R.string.cancel_panic_confirmation,
                R.string.yes,
                {
                    fragment.hideProgress()
                    val presenter = fragment.presenterOrThrow
                    val panicData = AppState.panicData
                    // If panicData or its panic is null, yes does nothing beyond hiding progress,
                    // and no close request is sent.
                    if (panicData != null) {
                        val panic = panicData.panic
                        if (panic != null) {
                            presenter.logEvent("send close panic with id: " + panic.id)
                            AppState.closePanicRequests.onNext(panic.id)
                            // The finished state is shown only when presenter.view is not null;
                            // the close request has already been sent either way.
                            presenter.view?.showPanicFinished(panicData, false)
                        }
                    }
                },
                R.string.cancel).show(fragment.childFragmentManager, "logOutDialog")
    }
}
