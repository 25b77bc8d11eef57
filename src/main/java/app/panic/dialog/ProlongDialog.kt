/*
 * Shows a dialog during an active SOS with a running timer and buttons to stop it, extend it or
 * just leave the dialog. The dialog is built in onCreateDialog, but its views exist only once it
 * is shown. For that reason ProlongShowListener looks them up in onShow, stores them in the
 * fragment's lateinit fields and wires the buttons to the SosPresenter. Reading any of those
 * fields before the dialog has been shown throws UninitializedPropertyAccessException.
 */
package app.panic.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.di.sos.SosPresenter
import app.zalrivex.client.R
import zalrivex.client.api.models.common.PanicData

class ProlongDialog(panicData: PanicData, private val startTime: Long, val sosPresenter: SosPresenter) :
    DialogFragment() {
    private lateinit var closeButton:ImageView
    private lateinit var finishButton:TextView
    private lateinit var prolongButton:TextView
    private lateinit var contactOperatorButton:TextView
    private lateinit var timer:Chronometer

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog{
        val builder = AlertDialog.Builder(activity!!)
        builder.setView(R.layout.dialog_prolong)
        val dialog = builder.create()
        // Outside taps do not close it, but the back button still cancels the dialog, and that
        // path calls neither stopSos nor prolong.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener(ProlongShowListener(dialog,this))
        return dialog
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ProlongShowListener(private val dialog: AlertDialog, private val fragment: ProlongDialog):DialogInterface.OnShowListener{
        override fun onShow(dialogInterface: DialogInterface?) {
            fragment.closeButton=dialog.findViewById<ImageView>(R.id.ivClose)!!
            fragment.finishButton=dialog.findViewById<TextView>(R.id.btnFinish)!!
            fragment.prolongButton=dialog.findViewById<TextView>(R.id.btnProlong)!!
            fragment.contactOperatorButton=dialog.findViewById<TextView>(R.id.btnContactOperator)!!
            fragment.timer=dialog.findViewById<Chronometer>(R.id.cmTimer)!!
            // Chronometer counts up from base on the elapsedRealtime clock, so startTime must be
            // an elapsedRealtime value rather than wall-clock time; a base 10 seconds before now
            // shows 00:10.
            fragment.timer.base=fragment.startTime
            fragment.timer.start()
            // Close and finish both stop SOS; prolong extends it; contact-operator only dismisses,
            // leaving it running.
            fragment.closeButton.setOnClickListener {
                fragment.sosPresenter.stopSos()
                fragment.dismiss()
            }
            fragment.finishButton.setOnClickListener{
                fragment.sosPresenter.stopSos()
                fragment.dismiss()
            }
            fragment.prolongButton.setOnClickListener{
                fragment.sosPresenter.prolong()
                fragment.dismiss()
            }
            fragment.contactOperatorButton.setOnClickListener{
                fragment.dismiss()
            }
        }
    }
}
