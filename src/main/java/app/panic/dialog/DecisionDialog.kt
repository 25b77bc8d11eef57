/*
 * Shows a choice dialog built from string resources, using its own text views instead of the
 * builder's buttons. onCreateDialog creates a dialog that a tap outside does not close.
 * ShowListener, run when the dialog is shown, binds the four text views, fills them and gives each
 * button a DismissClickListener. That listener dismisses the dialog and then invokes onPositive or
 * onNegative if it is set.
 */
package app.panic.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.zalrivex.client.R

class DecisionDialog(
    val titleResId: Int,
    val messageResId: Int,
    val positiveResId: Int,
    val onPositive: (() -> Unit)? = null,
    val negativeResId: Int? = null,
    val onNegative: (() -> Unit)? = null
) : DialogFragment() {

    lateinit var tvTitle: TextView
    lateinit var tvMessage: TextView
    lateinit var tvPositive: TextView
    lateinit var tvNegative: TextView


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(R.layout.dialog_decision)
        val dialog: AlertDialog = builder.create()
        // Only a tap outside is blocked; the dialog stays cancelable otherwise, and no callback
        // runs when it is cancelled.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener(ShowListener(dialog, this))
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class DismissClickListener(
        val which: Int,
        val owner: DecisionDialog,
        val dialog: AlertDialog
    ) : View.OnClickListener {
        /**
         * The dialog is dismissed before the callback runs; a null callback leaves only the
         * dismissal.
         */
        override fun onClick(v: View?) {
            dialog.dismiss()
            when(which) {
                POSITIVE -> {
                    val listener: (() -> Unit)? = owner.onPositive
                    listener?.invoke()
                }
                NEGATIVE -> {
                    val listener: (() -> Unit)? = owner.onNegative
                    listener?.invoke()
                }
            }
        }
    }

    class ShowListener(
        val dialog: AlertDialog,
        val owner: DecisionDialog
    ) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface?) {
            owner.tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)!!
            owner.tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)!!
            owner.tvPositive = dialog.findViewById<TextView>(R.id.tvPositive)!!
            owner.tvNegative = dialog.findViewById<TextView>(R.id.tvNegative)!!
            owner.tvTitle.setText(owner.titleResId)
            owner.tvMessage.setText(owner.messageResId)
            owner.tvPositive.setText(owner.positiveResId)
            // With no negativeResId, the negative view becomes INVISIBLE rather than GONE, so it
            // keeps its space in the layout. Its click listener is still attached below.
            owner.negativeResId?.run {
                owner.tvNegative.setText(this)
            } ?: owner.tvNegative.setVisibility(View.INVISIBLE)

            owner.tvPositive.setOnClickListener(
                DismissClickListener(POSITIVE, owner, dialog))
            owner.tvNegative.setOnClickListener(
                DismissClickListener(NEGATIVE, owner, dialog))
            // owner.dialog is the fragment's current dialog; the dim behind its window is set to
            // 0.4.
            owner.dialog?.run {
                window?.setDimAmount(0.4f)
            }
        }
    }

    companion object {
        /**
         * Private tags that tell DismissClickListener which callback to run.
         */
        private val POSITIVE = 0
        private val NEGATIVE = 1
    }
}
