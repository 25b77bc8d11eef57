/*
 * Runs the edit-address fragment's city and street bottom sheets and its location request, with
 * the action picked by kind. Kinds 0 and 3 expand the city or street sheet and seed its search
 * box. Kinds 1 and 2 collapse the city sheet, and kinds 4 and 5 collapse the street sheet. Kind 6
 * starts a location request; kinds above 6 throw.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.address.edit.di.EditAddressLocationListener;
import app.zalrivex.client.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;

import zalrivex.client.screens.address.edit.EditAddressFragment;

public final class EditAddressSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                EditAddressFragment.getCitySheetBehavior((EditAddressFragment) fragment).setState(BottomSheetBehavior.STATE_EXPANDED);
                ((AppCompatEditText) ((EditAddressFragment) fragment).findCachedViewById(R.id.etSearchCity)).setText(((TextInputEditText) ((EditAddressFragment) fragment).findCachedViewById(R.id.tietCity)).getText());
                return;
            case 1:
                EditAddressFragment.getCitySheetBehavior((EditAddressFragment) fragment).setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            case 2:
                // Kind 2 has exactly the same effect as kind 1.
                EditAddressFragment.getCitySheetBehavior((EditAddressFragment) fragment).setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            case 3:
                EditAddressFragment.getStreetSheetBehavior((EditAddressFragment) fragment).setState(BottomSheetBehavior.STATE_EXPANDED);
                ((AppCompatEditText) ((EditAddressFragment) fragment).findCachedViewById(R.id.etSearchStreet)).setText(((TextInputEditText) ((EditAddressFragment) fragment).findCachedViewById(R.id.tietStreet)).getText());
                return;
            case 4:
                EditAddressFragment.getStreetSheetBehavior((EditAddressFragment) fragment).setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            case 5:
                EditAddressFragment.getStreetSheetBehavior((EditAddressFragment) fragment).setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            case 6:
                EditAddressFragment editAddressFragment = (EditAddressFragment) fragment;
                // Each tap makes a new listener tied to this fragment, so every request carries
                // its own callback object.
                editAddressFragment.locationManager.requestSingleUpdate(new EditAddressLocationListener(editAddressFragment));
                return;
            default:
                throw null;
        }
    }

    public EditAddressSheetClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
