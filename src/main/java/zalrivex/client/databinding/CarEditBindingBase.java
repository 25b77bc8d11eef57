/*
 * Abstract base for a car form binding that keeps five edits, four layouts and an EditCarViewModel
 * in public fields. A subclass supplies the views and implements setViewModel(), and
 * getViewModel() hands back whatever was stored last.
 */
package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zalrivex.client.screens.cars.edit.EditCarViewModel;

public abstract class CarEditBindingBase extends ViewDataBinding {

    public final TextInputEditText brandEdit;
    public final TextInputEditText modelEdit;
    public final TextInputEditText licenseEdit;
    public final TextInputLayout modelLayout;
    public final TextInputEditText colorEdit;
    public final TextInputLayout licenseLayout;
    public final TextInputEditText typeEdit;
    public final TextInputLayout brandLayout;
    public final TextInputLayout colorLayout;
    /**
     * Null until a subclass's setViewModel() stores one, so getViewModel() returns null before
     * that.
     */
    public EditCarViewModel mViewModel;

    /**
     * Arguments are positional and many share a type, so a swapped argument still compiles and
     * binds the wrong view. rvPhotos and typeLayout are accepted but not stored.
     */
    public CarEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPhotos, TextInputEditText brandEdit, TextInputEditText modelEdit, TextInputEditText licenseEdit, TextInputEditText colorEdit, TextInputEditText typeEdit, TextInputLayout typeLayout, TextInputLayout brandLayout, TextInputLayout modelLayout, TextInputLayout licenseLayout, TextInputLayout colorLayout) {
        // _localFieldCount is passed straight to ViewDataBinding, which sizes its observer slots
        // from it; it must cover every localFieldId the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.brandEdit = brandEdit;
        this.modelEdit = modelEdit;
        this.licenseEdit = licenseEdit;
        this.modelLayout = modelLayout;
        this.colorEdit = colorEdit;
        this.licenseLayout = licenseLayout;
        this.typeEdit = typeEdit;
        this.brandLayout = brandLayout;
        this.colorLayout = colorLayout;
    }

    public EditCarViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Each subclass decides how storing a model marks its bindings dirty and schedules a rebind.
     */
    public abstract void setViewModel(EditCarViewModel viewModel);
}
