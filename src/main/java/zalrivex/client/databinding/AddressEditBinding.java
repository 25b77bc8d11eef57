/*
 * Keeps an address form and an EditAddressViewModel in step in both directions. From model to
 * view, a LiveData change reaches onFieldChange(), which sets a bit in mDirtyFlags. The next
 * executeBindings() then rereads only the values whose masks match and pushes them into the views.
 * From view to model, each of the seven edits carries an InverseBindingListener that copies its
 * text back into the matching MutableLiveData. mDirtyFlags is the shared state, and every method
 * touches it inside synchronized(this). setViewModel() only marks bit 0x200 and requests a rebind,
 * so the views show the new model after the next executeBindings().
 */
package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.zalrivex.client.R;

import app.common.TextInputHelper;
import zalrivex.client.screens.address.edit.EditAddressViewModel;

/**
 * Binds EditAddressViewModel to the address form. Seven edit fields write back to matching
 * view-model values, district feeds the error on addressLayout, and isEnabled sets whether most
 * edits are enabled. Bits 0x1 to 0x100 track the nine observed values, 0x200 a new view model and
 * 0x400 the first bind.
 */
public class AddressEditBinding extends AddressEditBindingBase {

    /**
     * Slots 11 to 23 map layout ids to views. Slots 0 to 10 are absent: 0 is the root, 1 to 8 are
     * the views executeBindings() writes to, and 9 and 10 hold included layouts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each index stored here must be below the 24 slots that mapBindings() fills in the public
        // constructor. It must also match the bindings[] index the private constructor casts; for
        // example, tilApartment at 19 is cast to TextInputLayout and passed as the apartmentLayout
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clAddressContainer, 11);
        sViewsWithIds.put(R.id.mapView, 12);
        sViewsWithIds.put(R.id.rlRefreshMyLocation, 13);
        sViewsWithIds.put(R.id.tvUpdateMyLocation, 14);
        sViewsWithIds.put(R.id.v_center, 15);
        sViewsWithIds.put(R.id.tilCity, 16);
        sViewsWithIds.put(R.id.tilStreet, 17);
        sViewsWithIds.put(R.id.tilBuilding, 18);
        sViewsWithIds.put(R.id.tilApartment, 19);
        sViewsWithIds.put(R.id.tilFloor, 20);
        sViewsWithIds.put(R.id.tilEntranceCode, 21);
        sViewsWithIds.put(R.id.tvPhotos, 22);
        sViewsWithIds.put(R.id.rvPhotos, 23);
    }
    /**
     * Root CoordinatorLayout, taken from bindings[0] in the private constructor. Unlike the other
     * bound views, it is declared here rather than in the base class.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Runs on each text change of cityEdit and copies the text into viewModel.city. When that
     * LiveData is observed through slot 7, setValue() sets bit 0x80 via onChangeViewModelCity(),
     * and the next pass calls setText() with the same string. The binding adapter's setText()
     * leaves a view alone when its text is unchanged, which keeps this round trip from looping.
     */
    public androidx.databinding.InverseBindingListener cityChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city.value
            //         is viewModel.city.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityEdit);
            // viewModel
            EditAddressViewModel viewModel = AddressEditBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.city
            androidx.lifecycle.MutableLiveData<String> viewModelCity = null;
            // viewModel.city != null
            boolean viewModelCityJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The view model and its LiveData are looked up when the listener fires, not
                // captured, so after setViewModel() the same listener writes into the new model
                // without being reattached.
                viewModelCity = viewModel.getCity();

                viewModelCityJavaLangObjectNull1 = (viewModelCity) != (null);
                if (viewModelCityJavaLangObjectNull1) {




                    // MutableLiveData.setValue() must run on the main thread; the text watcher
                    // that drives this listener fires there when the user types.
                    viewModelCity.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern as cityChangedListener, for streetEdit and viewModel.street; an observed
     * write-back arrives as localFieldId 5 and sets bit 0x20.
     */
    public androidx.databinding.InverseBindingListener streetChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.street.value
            //         is viewModel.street.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streetEdit);
            // viewModel
            EditAddressViewModel viewModel = AddressEditBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.street
            androidx.lifecycle.MutableLiveData<String> viewModelStreet = null;
            // viewModel.street != null
            boolean viewModelStreetJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelStreet = viewModel.getStreet();

                viewModelStreetJavaLangObjectNull1 = (viewModelStreet) != (null);
                if (viewModelStreetJavaLangObjectNull1) {




                    viewModelStreet.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for buildingEdit and viewModel.building; an observed write-back arrives as
     * localFieldId 0 and sets bit 0x1.
     */
    public androidx.databinding.InverseBindingListener buildingChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.building.value
            //         is viewModel.building.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(buildingEdit);
            // viewModel
            EditAddressViewModel viewModel = AddressEditBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.building != null
            boolean viewModelBuildingJavaLangObjectNull = false;
            // viewModel.building
            androidx.lifecycle.MutableLiveData<String> viewModelBuilding = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBuilding = viewModel.getBuilding();

                viewModelBuildingJavaLangObjectNull = (viewModelBuilding) != (null);
                if (viewModelBuildingJavaLangObjectNull) {




                    viewModelBuilding.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for apartmentEdit and viewModel.apartment; an observed write-back arrives as
     * localFieldId 2 and sets bit 0x4.
     */
    public androidx.databinding.InverseBindingListener apartmentChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.apartment.value
            //         is viewModel.apartment.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(apartmentEdit);
            // viewModel
            EditAddressViewModel viewModel = AddressEditBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.apartment != null
            boolean viewModelApartmentJavaLangObjectNull = false;
            // viewModel.apartment
            androidx.lifecycle.MutableLiveData<String> viewModelApartment = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelApartment = viewModel.getApartment();

                viewModelApartmentJavaLangObjectNull = (viewModelApartment) != (null);
                if (viewModelApartmentJavaLangObjectNull) {




                    viewModelApartment.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for floorEdit and viewModel.floor, with the locals declared in a different
     * order; an observed write-back arrives as localFieldId 6 and sets bit 0x40.
     */
    public androidx.databinding.InverseBindingListener floorChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.floor.value
            //         is viewModel.floor.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(floorEdit);
            // viewModel.floor
            androidx.lifecycle.MutableLiveData<String> viewModelFloor = null;
            // viewModel.floor != null
            boolean viewModelFloorJavaLangObjectNull = false;
            // viewModel
            EditAddressViewModel viewModel = AddressEditBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFloor = viewModel.getFloor();

                viewModelFloorJavaLangObjectNull = (viewModelFloor) != (null);
                if (viewModelFloorJavaLangObjectNull) {




                    viewModelFloor.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same pattern for entranceCodeEdit and viewModel.entranceCode; an observed write-back arrives
     * as localFieldId 1 and sets bit 0x2.
     */
    public androidx.databinding.InverseBindingListener entranceCodeChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.entranceCode.value
            //         is viewModel.entranceCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(entranceCodeEdit);
            // viewModel
            EditAddressViewModel viewModel = AddressEditBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.entranceCode
            androidx.lifecycle.MutableLiveData<String> viewModelEntranceCode = null;
            // viewModel.entranceCode != null
            boolean viewModelEntranceCodeJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEntranceCode = viewModel.getEntranceCode();

                viewModelEntranceCodeJavaLangObjectNull1 = (viewModelEntranceCode) != (null);
                if (viewModelEntranceCodeJavaLangObjectNull1) {




                    viewModelEntranceCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies nameEdit's text into viewModel.name. The edit is dropped when the
     * view model or name is null.
     */
    public androidx.databinding.InverseBindingListener nameChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.value
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // viewModel
            EditAddressViewModel viewModel = AddressEditBinding.this.mViewModel;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull1 = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull1 = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull1) {




                    // An observed write-back here comes in as localFieldId 3 and sets 0x8. Only
                    // the 0x608 mask matches that bit, so only nameEdit's text is reapplied.
                    viewModelName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings() walks the view tree under root and returns a 24-slot array. A view it does not
     * find leaves its slot null, which the include checks in the private constructor rely on.
     */
    public AddressEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    /**
     * The cast arguments are positional and must follow the base constructor's parameter order.
     * The indices mix 1 to 8 with sViewsWithIds slots 11 to 23; for example, cityEdit is
     * bindings[3] and its layout tilCity is bindings[16].
     */
    private AddressEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed values. It must cover localFieldIds 0 to 8, as used in onFieldChange()
        // and in the updateLiveDataRegistration() calls of executeBindings().
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.yandex.mapkit.mapview.MapView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            );
        // mapBindings() finds these bound views by their tags, so each tag is cleared once the
        // view is held in a field.
        this.apartmentEdit.setTag(null);
        this.buildingEdit.setTag(null);
        this.addressLayout.setTag(null);
        this.entranceCodeEdit.setTag(null);
        this.cityEdit.setTag(null);
        this.floorEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // bind the included layouts
        if (bindings[9] != null) {
            // The result of bind() is not stored, so no field of this class refers to the included
            // layout's binding. A null slot skips the call.
            CitySearchBinding.bind((View) bindings[9]);
        }
        if (bindings[10] != null) {
            StreetSearchBinding.bind((View) bindings[10]);
        }
        this.streetEdit.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the data binding library
        // looks when asked for a view's existing binding.
        root.setTag(R.id.dataBinding, this);
        // Only 0x400 is pending after construction. Every mask in executeBindings() contains it, so the first
        // pass reads all nine values and attaches the seven listeners.
        synchronized(this) {
            // initialize dirty flags
            mDirtyFlags = 0x400L;
        }
        // Schedules the first pass rather than running it here; a caller that needs the views
        // filled at once can call executePendingBindings().
        requestRebind();
    }

    /**
     * Assigns 0x400 instead of ORing it in. Bits already pending can be dropped because the pass
     * this triggers rereads and re-registers all nine values and reattaches the seven listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Only variable id 1, the view model, is handled; it is the same id that setViewModel() sends
     * to notifyPropertyChanged(). Any other id returns false. A null passed with id 1 clears the
     * model, while an object of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setViewModel((EditAddressViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Returns true from any setViewModel(), observed LiveData change or invalidateAll() until
     * executeBindings() copies and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * localFieldId is the slot given to updateLiveDataRegistration() in executeBindings(), so the
     * case numbers must stay in step with those calls. Example: a new value in viewModel.city
     * arrives as localFieldId 7, onChangeViewModelCity() sets 0x80 and returns true, and the
     * library then requests a rebind. An id outside 0 to 8 returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBuilding((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEntranceCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelApartment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDistrict((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStreet((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFloor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCity((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId is 0, which is how a LiveData value change is reported. Any
     * other fieldId returns false, so no rebind follows. The handlers below follow this shape with
     * their own bits.
     */
    private boolean onChangeViewModelBuilding(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBuilding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is matched only by the 0x602 mask, which rereads entranceCode and resets
     * entranceCodeEdit's text.
     */
    private boolean onChangeViewModelEntranceCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEntranceCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is matched only by the 0x604 mask, which rereads apartment and resets
     * apartmentEdit's text.
     */
    private boolean onChangeViewModelApartment(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelApartment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is matched only by the 0x610 mask, so a district change updates only the error on
     * addressLayout; no edit field is bound to district.
     */
    private boolean onChangeViewModelDistrict(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDistrict, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreet(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStreet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFloor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFloor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is matched only by the 0x700 mask, which drives setEnabled() on six edits.
     */
    private boolean onChangeViewModelIsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives mid-pass sets a
        // new bit for the next executeBindings() rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every value in this pass comes from the
        // same model. If setViewModel() runs meanwhile, its 0x200 bit triggers another pass.
        EditAddressViewModel viewModel = mViewModel;
        // A default reaches a view only when that value was reread this pass but the model or its
        // LiveData was null. A view whose mask does not match is not touched at all.
        java.lang.String viewModelBuildingGet = null;
        java.lang.String viewModelEntranceCodeGet = null;
        java.lang.String viewModelApartmentGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelDistrictGet = null;
        java.lang.String viewModelStreetGet = null;
        java.lang.String viewModelFloorGet = null;
        java.lang.String viewModelCityGet = null;
        boolean viewModelIsEnabledGet = false;

        // 0x7ff covers all eleven bits, 0x1 through 0x400, so a pass with no bits set skips every
        // read.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each read mask is the value's own bit plus 0x200 and 0x400. Example: after
            // setViewModel() the flags hold 0x200, and 0x200 & 0x601 is nonzero, so every value is
            // reread. After only a floor change they hold 0x40, and 0x40 & 0x601 is 0, so building
            // is skipped.
            if ((dirtyFlags & 0x601L) != 0) {
                // read viewModel.building
                LiveData viewModelBuilding = null;
                // With no view model, updateLiveDataRegistration() gets null and the string stays null, which is then
                // passed on for the edit field.
                if (viewModel != null) {
                    viewModelBuilding = viewModel.getBuilding();
                }
                // Slot 0 now observes this LiveData. A different object, as after a view model
                // swap, replaces the old observer, and null clears the slot so the old model's
                // changes stop reaching this binding.
                updateLiveDataRegistration(0, viewModelBuilding);
                if (viewModelBuilding != null) {
                    viewModelBuildingGet = (java.lang.String) viewModelBuilding.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read viewModel.entranceCode
                LiveData viewModelEntranceCode = null;
                if (viewModel != null) {
                    viewModelEntranceCode = viewModel.getEntranceCode();
                }
                updateLiveDataRegistration(1, viewModelEntranceCode);
                if (viewModelEntranceCode != null) {
                    viewModelEntranceCodeGet = (java.lang.String) viewModelEntranceCode.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read viewModel.apartment
                LiveData viewModelApartment = null;
                if (viewModel != null) {
                    viewModelApartment = viewModel.getApartment();
                }
                updateLiveDataRegistration(2, viewModelApartment);
                if (viewModelApartment != null) {
                    viewModelApartmentGet = (java.lang.String) viewModelApartment.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read viewModel.name
                LiveData viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(3, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = (java.lang.String) viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read viewModel.district
                LiveData viewModelDistrict = null;
                if (viewModel != null) {
                    viewModelDistrict = viewModel.getDistrict();
                }
                updateLiveDataRegistration(4, viewModelDistrict);
                if (viewModelDistrict != null) {
                    viewModelDistrictGet = (java.lang.String) viewModelDistrict.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read viewModel.street
                LiveData viewModelStreet = null;
                if (viewModel != null) {
                    viewModelStreet = viewModel.getStreet();
                }
                updateLiveDataRegistration(5, viewModelStreet);
                if (viewModelStreet != null) {
                    viewModelStreetGet = (java.lang.String) viewModelStreet.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read viewModel.floor
                LiveData viewModelFloor = null;
                if (viewModel != null) {
                    viewModelFloor = viewModel.getFloor();
                }
                updateLiveDataRegistration(6, viewModelFloor);
                if (viewModelFloor != null) {
                    viewModelFloorGet = (java.lang.String) viewModelFloor.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read viewModel.city
                LiveData viewModelCity = null;
                if (viewModel != null) {
                    viewModelCity = viewModel.getCity();
                }
                updateLiveDataRegistration(7, viewModelCity);
                if (viewModelCity != null) {
                    viewModelCityGet = (java.lang.String) viewModelCity.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                // read viewModel.isEnabled
                LiveData viewModelIsEnabled = null;
                if (viewModel != null) {
                    viewModelIsEnabled = viewModel.isEnabled();
                }
                updateLiveDataRegistration(8, viewModelIsEnabled);
                // safeUnbox() turns a missing model, a missing LiveData or a null value into
                // false, so in each of those cases the edits below are disabled.
                viewModelIsEnabledGet = ViewDataBinding.safeUnbox(viewModelIsEnabled != null ? (java.lang.Boolean) viewModelIsEnabled.getValue() : null);
            }
        }

        // The enabled state follows isEnabled directly: true enables the six edits listed here,
        // and false disables them.
        if ((dirtyFlags & 0x700L) != 0) {
            this.apartmentEdit.setEnabled(viewModelIsEnabledGet);
            this.buildingEdit.setEnabled(viewModelIsEnabledGet);
            this.entranceCodeEdit.setEnabled(viewModelIsEnabledGet);
            this.floorEdit.setEnabled(viewModelIsEnabledGet);
            this.nameEdit.setEnabled(viewModelIsEnabledGet);
            this.streetEdit.setEnabled(viewModelIsEnabledGet);
        }
        // Each setText() below runs under the same mask as its read, so a value is pushed only in
        // the pass that reread it.
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.apartmentEdit, viewModelApartmentGet);
        }
        // With three null callbacks, setTextWatcher() installs a watcher that only calls the
        // inverse listener after each change. This block runs only when 0x400 is set, which
        // happens only in the constructor and in invalidateAll().
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.apartmentEdit, null, null, null, apartmentChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buildingEdit, null, null, null, buildingChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityEdit, null, null, null, cityChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.entranceCodeEdit, null, null, null, entranceCodeChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.floorEdit, null, null, null, floorChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetEdit, null, null, null, streetChangedListener);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingEdit, viewModelBuildingGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityEdit, viewModelCityGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entranceCodeEdit, viewModelEntranceCodeGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floorEdit, viewModelFloorGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelNameGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetEdit, viewModelStreetGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The district string, null when there is no model or LiveData, is handed to
            // TextInputHelper.setInputError() for addressLayout. It is the only output of this
            // pass that does not go to one of the seven edits.
            TextInputHelper.setInputError(this.addressLayout, viewModelDistrictGet);
        }
    }

    /**
     * The field is written outside the lock. The 0x200 bit makes every read mask match on the next
     * pass, so all nine values are reread and their observers move to the new model.
     * notifyPropertyChanged(1) tells observers of this binding that variable 1 changed, and
     * requestRebind() schedules the pass.
     */
    @Override
    public void setViewModel(EditAddressViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getBuilding()
        flag 1 (0x2L): viewModel.getEntranceCode()
        flag 2 (0x4L): viewModel.getApartment()
        flag 3 (0x8L): viewModel.getName()
        flag 4 (0x10L): viewModel.getDistrict()
        flag 5 (0x20L): viewModel.getStreet()
        flag 6 (0x40L): viewModel.getFloor()
        flag 7 (0x80L): viewModel.getCity()
        flag 8 (0x100L): viewModel.isEnabled()
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): initial bind
    flag mapping end*/
}
