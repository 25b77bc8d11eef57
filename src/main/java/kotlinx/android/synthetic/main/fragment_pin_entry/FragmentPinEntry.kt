/*
 * Looks up fragment_pin_entry views from the fragment's view on each read; requireView() throws
 * IllegalStateException when that view does not exist.
 */
package kotlinx.android.synthetic.main.fragment_pin_entry

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.zalrivex.client.R
import zalrivex.client.views.PinEntryEditText

val Fragment.tvResendCode: TextView get() = requireView().findViewById(R.id.tvResendCode)
val Fragment.etPhoneNumber: PinEntryEditText get() = requireView().findViewById(R.id.etPhoneNumber)
val Fragment.tvHeader: TextView get() = requireView().findViewById(R.id.tvHeader)
val Fragment.tvRegister: TextView get() = requireView().findViewById(R.id.tvRegister)
