package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zalrivex.client.screens.cars.edit.EditCarViewModel;

/**
 * Base for the car edit binding. It keeps five edit fields, four layouts and the current view
 * model.
 */
public abstract class CarEditBindingBase extends ViewDataBinding {

    public final TextInputEditText yearEdit;
    public final TextInputEditText brandEdit;
    public final TextInputEditText nameEdit;
    public final TextInputLayout yearLayout;
    public final TextInputEditText numberEdit;
    public final TextInputLayout numberLayout;
    public final TextInputEditText modelEdit;
    public final TextInputLayout priceLayout;
    public final TextInputLayout descriptionLayout;
    public EditCarViewModel mViewModel;

    /**
     * Arguments are positional and many share a type, so a swapped argument still compiles and
     * binds the wrong view. rvPhotos and nameLayout are accepted but not stored.
     */
    public CarEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPhotos, TextInputEditText yearEdit, TextInputEditText brandEdit, TextInputEditText nameEdit, TextInputEditText numberEdit, TextInputEditText modelEdit, TextInputLayout nameLayout, TextInputLayout priceLayout, TextInputLayout yearLayout, TextInputLayout numberLayout, TextInputLayout descriptionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yearEdit = yearEdit;
        this.brandEdit = brandEdit;
        this.nameEdit = nameEdit;
        this.yearLayout = yearLayout;
        this.numberEdit = numberEdit;
        this.numberLayout = numberLayout;
        this.modelEdit = modelEdit;
        this.priceLayout = priceLayout;
        this.descriptionLayout = descriptionLayout;
    }

    public EditCarViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(EditCarViewModel viewModel);
}
