/*
 * LiveData observer that writes a Boolean into the add-address fragment held in fragment. Mode 1
 * treats the value as the loading flag and also copies it into the photo adapter's readOnly. Mode
 * 0 treats it as the submit-enabled flag. Both then ask the activity to rebuild the options menu
 * so it reflects the new flag.
 */
package unnamed;

import android.app.Activity;

import zalrivex.client.screens.address.add.AddAddressFragment;

import app.zalrivex.ui.lists.ImageAdapter;

public final class AddAddressLoadingObserver<T> implements androidx.lifecycle.Observer<T> {
	
	@Override
	public void onChanged(final T data) {
		if (mode != 0) {
			// Only modes 0 and 1 exist; any other mode throws NullPointerException on the first
			// change.
			if (mode != 1) {throw null;}
			
			final Boolean it = (Boolean)data;
			AddAddressFragment owner = (AddAddressFragment)fragment;
			owner.loading = it;
			{
				final ImageAdapter receiver = owner.photoAdapter;
				if (receiver != null) {
					// A null adapter is skipped, so loading can change before the photo list
					// exists.
					receiver.readOnly = it;
				}
			}
			{
				final Activity receiver;
				// getActivity is null once the fragment is detached; the flag is still stored, but
				// the menu is not refreshed.
				if ((receiver = owner.getActivity()) == null)
					return;
				receiver.invalidateOptionsMenu();
			}
			
			return;
		}
		{
			
			final Boolean it = (Boolean)data;
			final AddAddressFragment owner = (AddAddressFragment)fragment;
			owner.submitEnabled = it;
			final Activity receiver;
			if ((receiver = owner.getActivity()) == null)
				return;
			// invalidateOptionsMenu makes Android prepare the menu again, which is how the new
			// submitEnabled value reaches it.
			receiver.invalidateOptionsMenu();
		}
	}
	
	public AddAddressLoadingObserver(final int mode, final Object fragment) {
		this.mode = mode;
		this.fragment = fragment;
	}
	
	public final int mode;
	public final Object fragment;
}
