/*
 * Abstract base that holds the address form's seven edits, addressLayout and the
 * EditAddressViewModel; AddressEditBinding passes in the views taken from its mapped array and
 * implements setViewModel(). The constructor receives every mapped view but keeps only those
 * eight, so the others cannot be reached through this type.
 */
package zalrivex.client.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mapkit.mapview.MapView;

import zalrivex.client.screens.address.edit.EditAddressViewModel;

public abstract class AddressEditBindingBase extends ViewDataBinding {

    public final TextInputEditText apartmentEdit;
    public final TextInputEditText buildingEdit;
    public final TextInputLayout addressLayout;
    public final TextInputEditText entranceCodeEdit;
    public final TextInputEditText cityEdit;
    public final TextInputEditText floorEdit;
    public final TextInputEditText streetEdit;
    public final TextInputEditText nameEdit;
    /**
     * Null until AddressEditBinding's setViewModel() stores a model; the inverse listeners and
     * executeBindings() read it each time they run.
     */
    public EditAddressViewModel mViewModel;

    /**
     * Arguments are positional and most share a type, so a swapped pair still compiles and binds
     * the wrong view. _localFieldCount goes to ViewDataBinding, which sizes its observer slots
     * from it.
     */
    public AddressEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAddressContainer, MapView mapView, RelativeLayout rlRefreshMyLocation, RecyclerView rvPhotos, TextInputEditText apartmentEdit, TextInputEditText buildingEdit, TextInputEditText cityEdit, TextInputEditText entranceCodeEdit, TextInputEditText floorEdit, TextInputEditText nameEdit, TextInputEditText streetEdit, TextInputLayout addressLayout, TextInputLayout apartmentLayout, TextInputLayout buildingLayout, TextInputLayout cityLayout, TextInputLayout entranceCodeLayout, TextInputLayout floorLayout, TextInputLayout streetLayout, TextView tvPhotos, TextView tvUpdateMyLocation, View vCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apartmentEdit = apartmentEdit;
        this.buildingEdit = buildingEdit;
        this.cityEdit = cityEdit;
        this.entranceCodeEdit = entranceCodeEdit;
        this.floorEdit = floorEdit;
        this.nameEdit = nameEdit;
        this.streetEdit = streetEdit;
        this.addressLayout = addressLayout;
    }

    public abstract void setViewModel(EditAddressViewModel viewModel);
}
