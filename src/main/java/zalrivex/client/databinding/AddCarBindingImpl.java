/*
 * Keeps the add-car form and an AddCarViewModel in step in both directions. Each executeBindings()
 * pass copies and clears a set of dirty bits. It then registers and reads only the LiveData fields
 * whose bits are set, and pushes their values into the five text inputs, the four error layouts
 * and the shared enabled state. onFieldChange() sets one field's bit when its LiveData changes,
 * while setViewModel() sets the bit that refreshes every field. The constructor and
 * invalidateAll() start from the first-pass bit. In the other direction, text watchers attached on
 * the first pass copy each edit into the matching MutableLiveData through the inverse listeners.
 */
package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.zalrivex.client.R;

import zalrivex.client.screens.cars.add.AddCarViewModel;
import app.common.TextInputHelper;

public class AddCarBindingImpl extends AddCarBinding {

    /**
     * Maps the body-type layout and the photo list to slots 10 and 11 of the 12-slot bindings
     * array; executeBindings() never writes to either view.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * If the view model or its brand field is null, the edit is dropped. The model, license, color and
     * type listeners below follow the same pattern for their own field.
     */
    public androidx.databinding.InverseBindingListener brandInputTextListener = new androidx.databinding.InverseBindingListener() {
        // Reads brandInput's current text with getTextString and writes it into the brand
        // MutableLiveData, the same LiveData that executeBindings() registers as localFieldId 6
        // and reads back into brandInput.
        @Override
        public void onChange() {
            // Inverse binding: brandInput text -> viewModel.brand
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddCarBindingImpl.this.brandInput);
            // localize variables for thread safety
            // viewModel
            AddCarViewModel viewModel = AddCarBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.brand
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMake = null;



            // viewModel was copied into a local first, so a setViewModel() call racing with this
            // callback can't swap the object between this null check and the getBrand() call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelMake = viewModel.getBrand();

                boolean viewModelMakeJavaLangObjectNull = false;

                viewModelMakeJavaLangObjectNull = (viewModelMake) != (null);
                if (viewModelMakeJavaLangObjectNull) {




                    // setValue() must run on the main thread, which holds because the text watcher
                    // calling onChange() is attached to the EditText.
                    viewModelMake.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * modelInput's edits land in getModel(), the LiveData that is read back into modelInput under
     * bit 0x20.
     */
    public androidx.databinding.InverseBindingListener modelInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: modelInput text -> viewModel.model
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddCarBindingImpl.this.modelInput);
            // localize variables for thread safety
            // viewModel
            AddCarViewModel viewModel = AddCarBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.model
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelModel = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelModel = viewModel.getModel();

                boolean viewModelModelJavaLangObjectNull = false;

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {




                    viewModelModel.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * licenseInput's edits land in getLicense(), the LiveData that is read back into licenseInput
     * under bit 0x8.
     */
    public androidx.databinding.InverseBindingListener licenseInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: licenseInput text -> viewModel.license
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddCarBindingImpl.this.licenseInput);
            // localize variables for thread safety
            // viewModel
            AddCarViewModel viewModel = AddCarBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.license
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelYear = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelYear = viewModel.getLicense();

                boolean viewModelYearJavaLangObjectNull = false;

                viewModelYearJavaLangObjectNull = (viewModelYear) != (null);
                if (viewModelYearJavaLangObjectNull) {




                    viewModelYear.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * colorInput's edits land in getColor(), the LiveData that is read back into colorInput under
     * bit 0x10.
     */
    public androidx.databinding.InverseBindingListener colorInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: colorInput text -> viewModel.color
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddCarBindingImpl.this.colorInput);
            // localize variables for thread safety
            // viewModel
            AddCarViewModel viewModel = AddCarBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.color
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelColor = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelColor = viewModel.getColor();

                boolean viewModelColorJavaLangObjectNull = false;

                viewModelColorJavaLangObjectNull = (viewModelColor) != (null);
                if (viewModelColorJavaLangObjectNull) {




                    viewModelColor.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * typeInput's edits land in getType(), the LiveData that is read back into typeInput under bit
     * 0x4.
     */
    public androidx.databinding.InverseBindingListener typeInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse binding: typeInput text -> viewModel.type
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddCarBindingImpl.this.typeInput);
            // localize variables for thread safety
            // viewModel
            AddCarViewModel viewModel = AddCarBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.type
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPlate = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPlate = viewModel.getType();

                boolean viewModelPlateJavaLangObjectNull = false;

                viewModelPlateJavaLangObjectNull = (viewModelPlate) != (null);
                if (viewModelPlateJavaLangObjectNull) {




                    viewModelPlate.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 are the ten observed fields, with bit n set for localFieldId n in onFieldChange().
     * 0x400 marks a new view model and 0x800 the first pass. The constructor replaces -1 with
     * 0x800 before any pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root RelativeLayout taken from slot 0 of the bindings array; the constructor clears its tag.
     */
    public final RelativeLayout mRoot;

    static {
        // Slots 0 to 9 hold the root and the nine inputs and layouts that executeBindings()
        // updates, so these two id-only views take slots 10 and 11.
        sViewIds.put(R.id.tilBodyType, 10);
        sViewIds.put(R.id.rvPhotos, 11);
    }

    public AddCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the bindings array length, one more than the highest slot, 11, in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewIds));
    }

    private AddCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 equals the number of local field ids, 0 to 9, that onFieldChange() handles.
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
        // Slot 0 is the root view; the classes of the other slots are fixed by the casts passed to
        // the superclass above.
        this.mRoot = ((android.widget.RelativeLayout) bindings[0]);
        // Once mapBindings has placed the views, the root and the nine bound views get a null tag;
        // the two id-only views are not touched.
        this.mRoot.setTag(null);
        this.brandInput.setTag(null);
        this.modelInput.setTag(null);
        this.licenseInput.setTag(null);
        this.colorInput.setTag(null);
        this.typeInput.setTag(null);
        this.brandLayout.setTag(null);
        this.modelLayout.setTag(null);
        this.licenseLayout.setTag(null);
        this.colorLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the view
        // can get back to the binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // initial state: only the first-bind flag is set
            mDirtyFlags = 2048L;
        }
        // Schedules the first pass; with 0x800 set it reads every field and attaches the five text
        // watchers.
        requestRebind();
    }

    /**
     * Copies and clears the dirty bits under the lock, then works from the copy. Bits set by onFieldChange()
     * or setViewModel during the pass stay set for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // this.viewModel is read once, so every field in this pass comes from one model even if
        // setViewModel() runs meanwhile; the 0x400 bit that call sets then waits for the next
        // pass.
        AddCarViewModel viewModel = this.viewModel;
        // viewModel.licenseError.getValue()
        java.lang.String viewModelYearErrorGetValue = null;
        // viewModel.modelError.getValue()
        java.lang.String viewModelModelErrorGetValue = null;
        // viewModel.type.getValue()
        java.lang.String viewModelPlateGetValue = null;
        // viewModel.license.getValue()
        java.lang.String viewModelYearGetValue = null;
        // viewModel.color.getValue()
        java.lang.String viewModelColorGetValue = null;
        // viewModel.model.getValue()
        java.lang.String viewModelModelGetValue = null;
        // viewModel.brand.getValue()
        java.lang.String viewModelMakeGetValue = null;
        // viewModel.colorError.getValue()
        java.lang.String viewModelColorErrorGetValue = null;
        // viewModel.brandError.getValue()
        java.lang.String viewModelMakeErrorGetValue = null;
        // unboxed viewModel.enabled.getValue()
        boolean viewModelEnabledGetValue = false;

        // 0xfff is the union of all twelve bits, and each mask below is a subset of it, so a pass
        // with no bit set reads nothing and changes no view.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each read mask is the field's own bit plus 0x400 and 0x800. For licenseError, 0xc01 =
            // 0x800 | 0x400 | 0x1, so a new view model or the first pass refreshes every field.
            if ((dirtyFlags & 0xc01L) != 0) {
                // viewModel != null ? viewModel.licenseError : null
                LiveData<java.lang.String> viewModelYearError = viewModel != null ? viewModel.getLicenseError() : null;
                // The first argument is the localFieldId that onFieldChange() later reports for this LiveData:
                // 0 licenseError, 1 modelError, 2 type, 3 license, 4 color, 5 model, 6 brand, 7
                // colorError, 8 brandError, 9 enabled.
                updateLiveDataRegistration(0, viewModelYearError);
                // With a null view model or LiveData the error stays null, and that null is the
                // value licenseLayout receives.
                if (viewModelYearError != null) {
                    viewModelYearErrorGetValue = viewModelYearError.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                // viewModel != null ? viewModel.modelError : null
                LiveData<java.lang.String> viewModelModelError = viewModel != null ? viewModel.getModelError() : null;
                // Registering slot 1 again with a different LiveData replaces the earlier
                // observation, so after setViewModel() the binding follows only the new model's
                // modelError.
                updateLiveDataRegistration(1, viewModelModelError);
                if (viewModelModelError != null) {
                    viewModelModelErrorGetValue = viewModelModelError.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                // viewModel != null ? viewModel.type : null
                LiveData<java.lang.String> viewModelPlate = viewModel != null ? viewModel.getType() : null;
                updateLiveDataRegistration(2, viewModelPlate);
                if (viewModelPlate != null) {
                    viewModelPlateGetValue = viewModelPlate.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                // viewModel != null ? viewModel.license : null
                LiveData<java.lang.String> viewModelYear = viewModel != null ? viewModel.getLicense() : null;
                updateLiveDataRegistration(3, viewModelYear);
                if (viewModelYear != null) {
                    viewModelYearGetValue = viewModelYear.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                // viewModel != null ? viewModel.color : null
                LiveData<java.lang.String> viewModelColor = viewModel != null ? viewModel.getColor() : null;
                updateLiveDataRegistration(4, viewModelColor);
                if (viewModelColor != null) {
                    viewModelColorGetValue = viewModelColor.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                // viewModel != null ? viewModel.model : null
                LiveData<java.lang.String> viewModelModel = viewModel != null ? viewModel.getModel() : null;
                updateLiveDataRegistration(5, viewModelModel);
                if (viewModelModel != null) {
                    viewModelModelGetValue = viewModelModel.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                // viewModel != null ? viewModel.brand : null
                LiveData<java.lang.String> viewModelMake = viewModel != null ? viewModel.getBrand() : null;
                updateLiveDataRegistration(6, viewModelMake);
                if (viewModelMake != null) {
                    viewModelMakeGetValue = viewModelMake.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                // viewModel != null ? viewModel.colorError : null
                LiveData<java.lang.String> viewModelColorError = viewModel != null ? viewModel.getColorError() : null;
                updateLiveDataRegistration(7, viewModelColorError);
                if (viewModelColorError != null) {
                    viewModelColorErrorGetValue = viewModelColorError.getValue();
                }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100; brandError's own bit is 0x100 because localFieldId 8
            // maps to 1 << 8.
            if ((dirtyFlags & 0xd00L) != 0) {
                // viewModel != null ? viewModel.brandError : null
                LiveData<java.lang.String> viewModelMakeError = viewModel != null ? viewModel.getBrandError() : null;
                updateLiveDataRegistration(8, viewModelMakeError);
                if (viewModelMakeError != null) {
                    viewModelMakeErrorGetValue = viewModelMakeError.getValue();
                }
            }
            // 0xe00 = 0x800 | 0x400 | 0x200, so the enabled state is re-read only on a new view
            // model, on the first pass or when enabled changes.
            if ((dirtyFlags & 0xe00L) != 0) {
                // viewModel != null ? viewModel.enabled : null
                LiveData<java.lang.Boolean> viewModelEnabled = viewModel != null ? viewModel.getInputEnabled() : null;
                updateLiveDataRegistration(9, viewModelEnabled);
                // safeUnbox turns a null view model, LiveData or value into false, so with no view
                // model all five inputs end up disabled.
                viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            }
        }
        // One enabled value drives all five inputs, including typeInput.
        if ((dirtyFlags & 0xe00L) != 0) {
            this.brandInput.setEnabled(viewModelEnabledGetValue);
            this.modelInput.setEnabled(viewModelEnabledGetValue);
            this.licenseInput.setEnabled(viewModelEnabledGetValue);
            this.colorInput.setEnabled(viewModelEnabledGetValue);
            this.typeInput.setEnabled(viewModelEnabledGetValue);
        }
        // Each text is set only when its mask matches. After a brand edit only 0x40 is set, so
        // only this branch runs and the other inputs keep their text.
        if ((0xc40L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(brandInput, viewModelMakeGetValue);
        }
        // Only the first pass (0x800) attaches the watchers. A new view model sets only 0x400 and
        // needs no re-attach, because each listener reads this.viewModel at the time of the edit.
        if ((dirtyFlags & 0x800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(brandInput, null, null, null, brandInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(modelInput, null, null, null, modelInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(licenseInput, null, null, null, licenseInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(colorInput, null, null, null, colorInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(typeInput, null, null, null, typeInputTextListener);
        }
        // modelInput follows bit 0x20 (localFieldId 5), together with the new-model and first-pass
        // bits.
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(modelInput, viewModelModelGetValue);
        }
        // licenseInput follows bit 0x8 (localFieldId 3).
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(licenseInput, viewModelYearGetValue);
        }
        // colorInput follows bit 0x10 (localFieldId 4).
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(colorInput, viewModelColorGetValue);
        }
        // typeInput follows bit 0x4 (localFieldId 2).
        if ((0xc04L & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(typeInput, viewModelPlateGetValue);
        }
        // Only brand, model, license and color have error layouts. Type has none.
        if ((dirtyFlags & 0xd00L) != 0) {
            // Uses the same 0xd00 mask as the brandError read above, so brandLayout's error
            // changes only when that value was read in this pass.
            TextInputHelper.setInputError(brandLayout, viewModelMakeErrorGetValue);
        }
        // modelLayout's error follows bit 0x2, the modelError registration in slot 1.
        if ((0xc02L & dirtyFlags) != 0) {
            TextInputHelper.setInputError(modelLayout, viewModelModelErrorGetValue);
        }
        // licenseLayout's error follows bit 0x1, the licenseError registration in slot 0.
        if ((0xc01L & dirtyFlags) != 0) {
            TextInputHelper.setInputError(licenseLayout, viewModelYearErrorGetValue);
        }
        // colorLayout's error follows bit 0x80, the colorError registration in slot 7.
        if ((dirtyFlags & 0xc80L) != 0) {
            TextInputHelper.setInputError(colorLayout, viewModelColorErrorGetValue);
        }
    }

    /**
     * Replaces all flags with 0x800 instead of adding it. Because 0x800 is in every mask, the next
     * pass re-reads each field and attaches the text watchers again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    /**
     * Only variable id 1 is accepted. Its value is cast to AddCarViewModel, so a value of another
     * type throws ClassCastException, while null passes through to setViewModel(). Any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setViewModel((AddCarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as every flag write, so a bit set by onFieldChange() or
        // setViewModel() on another thread is seen; it stays true until the next pass copies and
        // clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 1 << localFieldId when fieldId is 0. For example, localFieldId 4 (color) sets 0x10,
     * which matches mask 0xc10, so the next pass re-reads color and updates colorInput. Any other
     * fieldId, or a localFieldId above 9, returns false and sets no flag.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * 0x400 is part of every read mask in executeBindings(), so a new view model, or null, makes the next pass
     * re-read all ten fields. With null, every text and error view gets a null value.
     */
    @Override
    public void setViewModel(AddCarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of variable id 1, the id setVariable() accepts, then schedules the
        // pass that acts on 0x400.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
