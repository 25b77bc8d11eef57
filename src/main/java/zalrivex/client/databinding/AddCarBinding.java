/*
 * Holds the view fields and view-model slot for a car-entry form binding, with five text inputs
 * and four input layouts. A subclass supplies setViewModel and the binding work itself; this class
 * only stores what its constructor receives.
 */
package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zalrivex.client.screens.cars.add.AddCarViewModel;

public abstract class AddCarBinding extends ViewDataBinding {

    public final TextInputEditText brandInput;
    public final TextInputEditText modelInput;
    public final TextInputEditText licenseInput;
    public final TextInputEditText colorInput;
    public final TextInputEditText typeInput;

    public final TextInputLayout brandLayout;
    public final TextInputLayout modelLayout;
    public final TextInputLayout licenseLayout;
    public final TextInputLayout colorLayout;

    /**
     * This constructor leaves the field null; it is filled only by whatever a subclass does in
     * setViewModel.
     */
    public AddCarViewModel viewModel;

    /**
     * o, v and idx go unchanged to ViewDataBinding; idx is its count of observed local fields.
     */
    public AddCarBinding(Object o, View v, int idx, RecyclerView list, TextInputEditText brandInput, TextInputEditText modelInput, TextInputEditText licenseInput, TextInputEditText colorInput, TextInputEditText typeInput, TextInputLayout typeLayout, TextInputLayout brandLayout, TextInputLayout modelLayout, TextInputLayout licenseLayout, TextInputLayout colorLayout) {
        // list and typeLayout are accepted but not stored. The other parameters map one to one
        // onto the fields below.
        super(o, v, idx);
        this.brandInput = brandInput;
        this.modelInput = modelInput;
        this.licenseInput = licenseInput;
        this.colorInput = colorInput;
        this.typeInput = typeInput;

        this.brandLayout = brandLayout;
        this.modelLayout = modelLayout;
        this.licenseLayout = licenseLayout;
        this.colorLayout = colorLayout;
    }

    /**
     * Implementations receive the view model to bind; no logic in this class reads viewModel
     * itself.
     */
    public abstract void setViewModel(AddCarViewModel vm);
}
