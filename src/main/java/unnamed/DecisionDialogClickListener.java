/*
 * Button handler for a DecisionDialog shown as an AlertDialog. Mode 0 runs the owner's positive
 * callback and mode 1 its negative one; any other mode throws NullPointerException. A null
 * callback is skipped, and the dialog is dismissed either way.
 */
package unnamed;

import android.view.View;

import app.panic.dialog.DecisionDialog;

public final class DecisionDialogClickListener implements View.OnClickListener {
	
	@Override
	public void onClick(final View v) {
		if (mode != 0) {
			if (mode != 1) {throw null;}
			
			final DecisionDialog owner = (DecisionDialog)this.owner;
			{
				final kotlin.jvm.functions.Function0<kotlin.Unit> receiver = owner.getOnNegative();
				if (receiver != null) {
					// The callback runs before dismiss; if it throws, dismiss is not reached and
					// the dialog stays open.
					receiver.invoke();
				}
			}
			((androidx.appcompat.app.AlertDialog)dialog).dismiss();
			
			return;
		}
		{
			final DecisionDialog owner = (DecisionDialog)this.owner;
			{
				final kotlin.jvm.functions.Function0<kotlin.Unit> receiver = owner.getOnPositive();
				if (receiver != null) {
					receiver.invoke();
				}
			}
			((androidx.appcompat.app.AlertDialog)dialog).dismiss();
		}
	}
	
	public DecisionDialogClickListener(final int mode, final Object owner, final Object dialog) {
		this.mode = mode;
		this.owner = owner;
		this.dialog = dialog;
	}
	
	public final int mode;
	public final Object owner;
	public final Object dialog;
}
