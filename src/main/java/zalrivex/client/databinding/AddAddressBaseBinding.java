/*
 * Abstract data-binding base for the add-address screen: the constructor hands the component, root
 * view and observed-field count to ViewDataBinding, then publishes seven text inputs and one input
 * layout as final fields for code that holds the binding. A concrete subclass supplies
 * setViewModel.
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

import zalrivex.client.screens.address.add.AddAddressViewModel;

public abstract class AddAddressBaseBinding extends ViewDataBinding {
    public final TextInputEditText nameInput;
    public final TextInputEditText entranceCodeInput;
    public final TextInputLayout inputLayout;
    public final TextInputEditText floorInput;
    public final TextInputEditText streetInput;
    public final TextInputEditText apartmentInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText buildingInput;
    /**
     * Not final and not set in this class, so it stays null until something assigns it; the
     * abstract setViewModel is the declared way to supply the model.
     */
    public AddAddressViewModel viewModel;

    /**
     * Only the seven TextInputEditText arguments and the first TextInputLayout are stored, and the
     * remaining arguments are not kept by this class. Argument order differs from field order, so
     * callers must pass each view in its parameter position.
     */
    public AddAddressBaseBinding(final Object component, final View root, final int fieldCount, final ConstraintLayout constraintLayout, final MapView mapView, final RelativeLayout relativeLayout, final RecyclerView recyclerView, final TextInputEditText floorInput, final TextInputEditText buildingInput, final TextInputEditText cityInput, final TextInputEditText entranceCodeInput, final TextInputEditText nameInput, final TextInputEditText apartmentInput, final TextInputEditText streetInput, final TextInputLayout inputLayout, final TextInputLayout inputLayoutTwo, final TextInputLayout inputLayoutThree, final TextInputLayout inputLayoutFour, final TextInputLayout inputLayoutFive, final TextInputLayout inputLayoutSix, final TextInputLayout inputLayoutSeven, final TextView firstTextView, final TextView secondTextView, final View otherView) {
        super(component, root, fieldCount);
        this.floorInput = floorInput;
        this.buildingInput = buildingInput;
        this.cityInput = cityInput;
        this.entranceCodeInput = entranceCodeInput;
        this.nameInput = nameInput;
        this.apartmentInput = apartmentInput;
        this.streetInput = streetInput;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(final AddAddressViewModel viewModel);
}
