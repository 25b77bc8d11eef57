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

/**
 * Keeps the seven text inputs, the first input layout and the view model. The container, map,
 * list, other input layouts, texts and extra view are accepted but not stored.
 */
public abstract class AddAddressBaseBinding extends ViewDataBinding {
    public final TextInputEditText inputFive;
    public final TextInputEditText inputFour;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputOne;
    public final TextInputEditText inputSeven;
    public final TextInputEditText inputSix;
    public final TextInputEditText inputThree;
    public final TextInputEditText inputTwo;
    public AddAddressViewModel viewModel;

    public AddAddressBaseBinding(final Object component, final View root, final int fieldCount, final ConstraintLayout constraintLayout, final MapView mapView, final RelativeLayout relativeLayout, final RecyclerView recyclerView, final TextInputEditText inputOne, final TextInputEditText inputTwo, final TextInputEditText inputThree, final TextInputEditText inputFour, final TextInputEditText inputFive, final TextInputEditText inputSix, final TextInputEditText inputSeven, final TextInputLayout inputLayout, final TextInputLayout inputLayoutTwo, final TextInputLayout inputLayoutThree, final TextInputLayout inputLayoutFour, final TextInputLayout inputLayoutFive, final TextInputLayout inputLayoutSix, final TextInputLayout inputLayoutSeven, final TextView firstTextView, final TextView secondTextView, final View otherView) {
        super(component, root, fieldCount);
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.inputSix = inputSix;
        this.inputSeven = inputSeven;
        // Only the first TextInputLayout is kept; inputLayoutTwo through inputLayoutSeven are
        // dropped.
        this.inputLayout = inputLayout;
    }

    /**
     * Implementations receive the add-address view model here.
     */
    public abstract void setViewModel(final AddAddressViewModel viewModel);
}
