/*
 * Click handler that opens or closes the bottom sheet of the PanicDetailsActivity held in
 * activity; any other mode throws NullPointerException. The behavior is read from the activity on
 * each click, so it must be set before the first click.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import zalrivex.client.screens.details.PanicDetailsActivity;

public final class SheetToggleClickListener implements View.OnClickListener {
	
	@Override
	public void onClick(final View v) {
		// mode 0 expands the sheet (state 3), mode 1 collapses it (state 4)
		if (mode != 0) {
			if (mode != 1) {throw null;}
			
			final PanicDetailsActivity owner = (PanicDetailsActivity)activity;
			final BottomSheetBehavior<LinearLayout> behavior = owner.bottomSheetBehavior;
			if (behavior == null) {
				// A click before bottomSheetBehavior is set fails with Kotlin's
				// UninitializedPropertyAccessException instead of a bare NullPointerException;
				// this call always throws, so the following throw is never reached.
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sheetBehavior");
				throw null;
			}
			behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			return;
		}
		{
			final PanicDetailsActivity owner = (PanicDetailsActivity)activity;
			final BottomSheetBehavior<LinearLayout> behavior = owner.bottomSheetBehavior;
			// Same guard as in mode 1: an unset behavior throws
			// UninitializedPropertyAccessException.
			if (behavior == null) {
				kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sheetBehavior");
				throw null;
			}
			behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}
	
	public SheetToggleClickListener(final int mode, final Object owner) {
		this.mode = mode;
		activity = owner;
	}
	
	public final int mode;
	public final Object activity;
}
