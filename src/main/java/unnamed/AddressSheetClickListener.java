package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.zalrivex.client.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;

import zalrivex.client.screens.address.add.AddAddressFragment;

import app.address.add.di.LocationUpdater;

/**
 * One click handler class serving seven actions of the add-address screen, chosen by mode. Mode 0
 * opens the city sheet, 1 and 2 close it, 3 opens the street sheet, 4 and 5 close it, and 6 asks
 * for a single location update. Any other mode throws NullPointerException. Each case casts
 * fragment to AddAddressFragment, so another type fails with ClassCastException.
 */
public final class AddressSheetClickListener implements View.OnClickListener {
	
	@Override
	public void onClick(final View v) {
		// sheet states: 3 expanded, 4 collapsed
		switch (mode) {
			case 0: {
				// After the city sheet expands, its search field is filled with the text already
				// in the city input, so the search starts from what was typed.
				AddAddressFragment.getCitySheetBehavior((AddAddressFragment)fragment).setState(BottomSheetBehavior.STATE_EXPANDED);
				((AppCompatEditText)((AddAddressFragment)fragment).findCachedView(R.id.etSearchCity)).setText(((TextInputEditText)((AddAddressFragment)fragment).findCachedView(R.id.tietCity)).getText());
				return;
			}
			case 1: {
				AddAddressFragment.getCitySheetBehavior((AddAddressFragment)fragment).setState(BottomSheetBehavior.STATE_COLLAPSED);
				return;
			}
			case 2: {
				AddAddressFragment.getCitySheetBehavior((AddAddressFragment)fragment).setState(BottomSheetBehavior.STATE_COLLAPSED);
				return;
			}
			case 3: {
				// Same as mode 0 for streets: the street search field is seeded with the street
				// input's current text.
				AddAddressFragment.getStreetSheetBehavior((AddAddressFragment)fragment).setState(BottomSheetBehavior.STATE_EXPANDED);
				((AppCompatEditText)((AddAddressFragment)fragment).findCachedView(R.id.etSearchStreet)).setText(((TextInputEditText)((AddAddressFragment)fragment).findCachedView(R.id.tietStreet)).getText());
				return;
			}
			case 4: {
				AddAddressFragment.getStreetSheetBehavior((AddAddressFragment)fragment).setState(BottomSheetBehavior.STATE_COLLAPSED);
				return;
			}
			case 5: {
				AddAddressFragment.getStreetSheetBehavior((AddAddressFragment)fragment).setState(BottomSheetBehavior.STATE_COLLAPSED);
				return;
			}
			case 6: {
				final AddAddressFragment owner = (AddAddressFragment)fragment;
				// Each click builds a new LocationUpdater bound to this fragment, so repeated
				// clicks each issue their own single-update request.
				owner.locationManager.requestSingleUpdate(new LocationUpdater(owner));
				return;
			}
			default: throw null;
		}
	}
	
	public AddressSheetClickListener(final int mode, final Object fragment) {
		this.mode = mode;
		this.fragment = fragment;
	}
	
	public final int mode;
	public final Object fragment;
}
