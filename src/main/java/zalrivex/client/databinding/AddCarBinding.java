package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zalrivex.client.screens.cars.add.AddCarViewModel;

/**
 * Base binding for the add-car screen. A subclass passes views in this exact parameter order, so
 * reordering the parameters would silently mix up the fields.
 */
public abstract class AddCarBinding extends ViewDataBinding {

    public final TextInputEditText makeInput;
    public final TextInputEditText modelInput;
    public final TextInputEditText yearInput;
    public final TextInputEditText colorInput;
    public final TextInputEditText plateInput;

    public final TextInputLayout makeLayout;
    public final TextInputLayout modelLayout;
    public final TextInputLayout yearLayout;
    public final TextInputLayout colorLayout;

    public AddCarViewModel viewModel;

    public AddCarBinding(Object o, View v, int idx, RecyclerView list, TextInputEditText makeInput, TextInputEditText model, TextInputEditText year, TextInputEditText color, TextInputEditText plate, TextInputLayout plateLayout, TextInputLayout make, TextInputLayout modelLayout, TextInputLayout yearLayout, TextInputLayout colorLayout) {
        // list and plateLayout are accepted but not stored. The other parameters map one to one
        // onto the fields below.
        super(o, v, idx);
        // The parameter has the same name as the field, so the assignment needs this.
        this.makeInput = makeInput;
        this.modelInput = model;
        this.yearInput = year;
        this.colorInput = color;
        this.plateInput = plate;

        this.makeLayout = make;
        this.modelLayout = modelLayout;
        this.yearLayout = yearLayout;
        this.colorLayout = colorLayout;
    }

    public abstract void setViewModel(AddCarViewModel vm);
}
