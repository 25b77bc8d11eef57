/*
 * Keeps an edit-car form and an EditCarViewModel in step in both directions. From model to view,
 * setViewModel, onFieldChange and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings then takes those bits, rereads the matching LiveData, re-registers its observer
 * and updates only the matching views. From view to model, the five InverseBindingListener fields
 * are attached as text watchers on the first pass and copy each edit's text into the model's
 * MutableLiveData. That change returns through onFieldChange as a dirty bit. mDirtyFlags is the
 * shared state, and each method that reads or writes it does so under the binding's own lock.
 */
package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.zalrivex.client.R;

import zalrivex.client.screens.cars.edit.EditCarViewModel;
import app.common.TextInputHelper;

/**
 * Binds the edit-car form, laid out as the add-car one: five text inputs (four two-way with an
 * error layout each, plus the body type), and one enabled state shared by the inputs. tilBodyType
 * and rvPhotos are only looked up by id and are not bound here.
 */
public class EditCarFragmentBinding extends CarEditBindingBase {

    /**
     * Maps the two views that have ids but no binding expressions to slots 10 and 11, after slots
     * 0 to 9 of the bound views, so mapBindings can place them in the bindings array.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * Runs when brandEdit's text changes once the first pass has attached it, and drops the text
     * when there is no view model or no brand LiveData. Example: typing "abc" sets brand to "abc",
     * the brand observer reports slot 0, bit 0x1 is set, and the next pass writes "abc" back to
     * brandEdit.
     */
    public androidx.databinding.InverseBindingListener brandEditTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: brandEdit text -> viewModel.brand
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EditCarFragmentBinding.this.brandEdit);
            EditCarViewModel viewModel = EditCarFragmentBinding.this.mViewModel;
            // The LiveData is looked up on each change instead of being cached, so edits reach a
            // view model swapped in by setViewModel.
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBrand = viewModel != null ? viewModel.getBrand() : null;
            if (viewModelBrand != null) {
                viewModelBrand.setValue(text);
            }
        }
    };
    /**
     * Same pattern as brandEditTextListener, feeding modelEdit into model, which comes back as
     * slot 1 and bit 0x2.
     */
    public androidx.databinding.InverseBindingListener modelEditTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: modelEdit text -> viewModel.model
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EditCarFragmentBinding.this.modelEdit);
            EditCarViewModel viewModel = EditCarFragmentBinding.this.mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelModel = viewModel != null ? viewModel.getModel() : null;
            if (viewModelModel != null) {
                viewModelModel.setValue(text);
            }
        }
    };
    /**
     * Same pattern, feeding licenseEdit into license, which comes back as slot 2 and bit 0x4.
     */
    public androidx.databinding.InverseBindingListener licenseEditTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: licenseEdit text -> viewModel.license
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EditCarFragmentBinding.this.licenseEdit);
            EditCarViewModel viewModel = EditCarFragmentBinding.this.mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLicense = viewModel != null ? viewModel.getLicense() : null;
            if (viewModelLicense != null) {
                viewModelLicense.setValue(text);
            }
        }
    };
    /**
     * Same pattern, feeding colorEdit into color, which comes back as slot 3 and bit 0x8.
     */
    public androidx.databinding.InverseBindingListener colorEditTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: colorEdit text -> viewModel.color
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EditCarFragmentBinding.this.colorEdit);
            EditCarViewModel viewModel = EditCarFragmentBinding.this.mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelColor = viewModel != null ? viewModel.getColor() : null;
            if (viewModelColor != null) {
                viewModelColor.setValue(text);
            }
        }
    };
    /**
     * Same pattern, feeding typeEdit into type, which comes back as slot 4 and bit 0x10.
     */
    public androidx.databinding.InverseBindingListener typeEditTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: typeEdit text -> viewModel.type
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EditCarFragmentBinding.this.typeEdit);
            EditCarViewModel viewModel = EditCarFragmentBinding.this.mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelType = viewModel != null ? viewModel.getType() : null;
            if (viewModelType != null) {
                viewModelType.setValue(text);
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 are the ten observed fields, with bit n set for localFieldId n in onFieldChange().
     * 0x400 marks a new view model and 0x800 the first pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root RelativeLayout, taken from slot 0 of the bindings array.
     */
    public final RelativeLayout mRoot;

    static {
        sViewIds.put(R.id.tilBodyType, 10);
        sViewIds.put(R.id.rvPhotos, 11);
    }

    /**
     * mapBindings walks the view tree into a 12-element array, which is just large enough for slot
     * 11, the highest slot in sViewIds.
     */
    public EditCarFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewIds));
    }

    /**
     * The 10 passed to the base is the number of observed LiveData slots, matching slots 0 to 9 in
     * executeBindings and onFieldChange. Each cast must agree with the layout's slots, or
     * construction throws ClassCastException.
     */
    private EditCarFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same slots as fragment_add_car.
        super(bindingComponent, root, 10
                , ((androidx.recyclerview.widget.RecyclerView) bindings[11])
                , ((com.google.android.material.textfield.TextInputEditText) bindings[9])
                , ((com.google.android.material.textfield.TextInputEditText) bindings[2])
                , ((com.google.android.material.textfield.TextInputEditText) bindings[6])
                , ((com.google.android.material.textfield.TextInputEditText) bindings[8])
                , ((com.google.android.material.textfield.TextInputEditText) bindings[4])
                , ((com.google.android.material.textfield.TextInputLayout) bindings[10])
                , ((com.google.android.material.textfield.TextInputLayout) bindings[1])
                , ((com.google.android.material.textfield.TextInputLayout) bindings[5])
                , ((com.google.android.material.textfield.TextInputLayout) bindings[7])
                , ((com.google.android.material.textfield.TextInputLayout) bindings[3])
        );
        this.mRoot = ((android.widget.RelativeLayout) bindings[0]);
        // Clears the tags mapBindings used to locate each bound view. The body-type layout in slot
        // 10 was found by id and is left alone.
        this.mRoot.setTag(null);
        this.brandEdit.setTag(null);
        this.modelEdit.setTag(null);
        this.licenseEdit.setTag(null);
        this.colorEdit.setTag(null);
        this.typeEdit.setTag(null);
        this.brandLayout.setTag(null);
        this.modelLayout.setTag(null);
        this.licenseLayout.setTag(null);
        this.colorLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be retrieved from that
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // initial state: only the first-bind flag is set
            mDirtyFlags = 2048L;
        }
        // Schedules executeBindings instead of running it here. The pending 0x800 makes that pass
        // read all ten fields and attach the text listeners.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a field change reported mid-pass sets a
        // bit that survives for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a setViewModel during the pass cannot mix two models. Its
        // 0x400 bit brings on a fresh pass.
        EditCarViewModel viewModel = this.mViewModel;
        // With no view model, every text and error stays null and the enabled flag stays false, so
        // a null model empties the inputs and disables them.
        java.lang.String viewModelBrandGetValue = null;
        java.lang.String viewModelModelGetValue = null;
        java.lang.String viewModelLicenseGetValue = null;
        java.lang.String viewModelColorGetValue = null;
        java.lang.String viewModelTypeGetValue = null;
        java.lang.String viewModelBrandErrorGetValue = null;
        java.lang.String viewModelModelErrorGetValue = null;
        java.lang.String viewModelLicenseErrorGetValue = null;
        java.lang.String viewModelColorErrorGetValue = null;
        boolean viewModelInputEnabledGetValue = false;

        // Each read mask is the field's own bit plus 0x400 and 0x800, so a new view model or the
        // first pass refreshes every field.
        if ((dirtyFlags & 0xc01L) != 0) {
            LiveData<java.lang.String> viewModelBrand = viewModel != null ? viewModel.getBrand() : null;
            // Slot 0 must match localFieldId 0 in onFieldChange. Passing null when there is no
            // model removes the observer from the previous LiveData.
            updateLiveDataRegistration(0, viewModelBrand);
            if (viewModelBrand != null) {
                viewModelBrandGetValue = viewModelBrand.getValue();
            }
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            LiveData<java.lang.String> viewModelModel = viewModel != null ? viewModel.getModel() : null;
            updateLiveDataRegistration(1, viewModelModel);
            if (viewModelModel != null) {
                viewModelModelGetValue = viewModelModel.getValue();
            }
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            LiveData<java.lang.String> viewModelLicense = viewModel != null ? viewModel.getLicense() : null;
            updateLiveDataRegistration(2, viewModelLicense);
            if (viewModelLicense != null) {
                viewModelLicenseGetValue = viewModelLicense.getValue();
            }
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            LiveData<java.lang.String> viewModelColor = viewModel != null ? viewModel.getColor() : null;
            updateLiveDataRegistration(3, viewModelColor);
            if (viewModelColor != null) {
                viewModelColorGetValue = viewModelColor.getValue();
            }
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            LiveData<java.lang.String> viewModelType = viewModel != null ? viewModel.getType() : null;
            updateLiveDataRegistration(4, viewModelType);
            if (viewModelType != null) {
                viewModelTypeGetValue = viewModelType.getValue();
            }
        }
        // Error fields use bits 0x20 to 0x100, one per layout, independent of the text bits, so an
        // error change does not rewrite the typed text.
        if ((dirtyFlags & 0xc20L) != 0) {
            LiveData<java.lang.String> viewModelBrandError = viewModel != null ? viewModel.getBrandError() : null;
            updateLiveDataRegistration(5, viewModelBrandError);
            if (viewModelBrandError != null) {
                viewModelBrandErrorGetValue = viewModelBrandError.getValue();
            }
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            LiveData<java.lang.String> viewModelModelError = viewModel != null ? viewModel.getModelError() : null;
            updateLiveDataRegistration(6, viewModelModelError);
            if (viewModelModelError != null) {
                viewModelModelErrorGetValue = viewModelModelError.getValue();
            }
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            LiveData<java.lang.String> viewModelLicenseError = viewModel != null ? viewModel.getLicenseError() : null;
            updateLiveDataRegistration(7, viewModelLicenseError);
            if (viewModelLicenseError != null) {
                viewModelLicenseErrorGetValue = viewModelLicenseError.getValue();
            }
        }
        // Example: a colorError change sets 0x100, and 0x100 & 0xd00 is nonzero, so only
        // colorLayout's error is reread and reapplied.
        if ((dirtyFlags & 0xd00L) != 0) {
            LiveData<java.lang.String> viewModelColorError = viewModel != null ? viewModel.getColorError() : null;
            updateLiveDataRegistration(8, viewModelColorError);
            if (viewModelColorError != null) {
                viewModelColorErrorGetValue = viewModelColorError.getValue();
            }
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            LiveData<java.lang.Boolean> viewModelInputEnabled = viewModel != null ? viewModel.getInputEnabled() : null;
            updateLiveDataRegistration(9, viewModelInputEnabled);
            // safeUnbox turns a null Boolean into false, so the inputs stay disabled until
            // inputEnabled holds true.
            viewModelInputEnabledGetValue = ViewDataBinding.safeUnbox(viewModelInputEnabled != null ? viewModelInputEnabled.getValue() : null);
        }
        // One enabled value drives all five inputs.
        if ((dirtyFlags & 0xe00L) != 0) {
            this.brandEdit.setEnabled(viewModelInputEnabledGetValue);
            this.modelEdit.setEnabled(viewModelInputEnabledGetValue);
            this.licenseEdit.setEnabled(viewModelInputEnabledGetValue);
            this.colorEdit.setEnabled(viewModelInputEnabledGetValue);
            this.typeEdit.setEnabled(viewModelInputEnabledGetValue);
        }
        // Each setter uses the same mask as its read, so a field whose bit is clear is not
        // overwritten with the null default.
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(brandEdit, viewModelBrandGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(modelEdit, viewModelModelGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(licenseEdit, viewModelLicenseGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(colorEdit, viewModelColorGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(typeEdit, viewModelTypeGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextInputHelper.setInputError(brandLayout, viewModelBrandErrorGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextInputHelper.setInputError(modelLayout, viewModelModelErrorGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextInputHelper.setInputError(licenseLayout, viewModelLicenseErrorGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextInputHelper.setInputError(colorLayout, viewModelColorErrorGetValue);
        }
        // 0x800 is set only in the constructor and by invalidateAll, so the text listeners are
        // attached once per pass that needs them.
        if ((dirtyFlags & 0x800L) != 0) {
            // The listener goes into the last argument, the attribute-changed callback; the
            // before, on and after text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(brandEdit, null, null, null, brandEditTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(modelEdit, null, null, null, modelEditTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(licenseEdit, null, null, null, licenseEditTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(colorEdit, null, null, null, colorEditTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(typeEdit, null, null, null, typeEditTextListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x800 alone. Because 0x800 is in every mask, the next
            // pass still rereads all fields and reattaches the listeners.
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the view model, and any other id returns false. A value of another type
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((EditCarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means some set bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 marks a field dirty: localFieldId n sets bit 1 << n (0 brand, 1 model,
     * 2 license, 3 color, 4 type, 5 brandError, 6 modelError, 7 licenseError, 8 colorError,
     * 9 inputEnabled).
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other slot, or a nonzero fieldId, changes nothing and returns false. Example:
        // localFieldId 8 with fieldId 0 sets 1 << 8 = 0x100.
        if (localFieldId >= 0 && localFieldId < 10 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EditCarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x400 is in every read mask, so the next pass rereads all ten fields from the new
            // model and moves each observer off the old LiveData.
            mDirtyFlags |= 0x400L;
        }
        // Reports variable id 1, the same id setVariable accepts, to property-change listeners.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
