/*
 * Binds an address-entry form to an AddAddressViewModel: eight String LiveData values fill seven
 * text inputs and one error target, and a Boolean LiveData turns the inputs on or off. Changes
 * arrive through onFieldChange or setViewModel. These set bits in mDirtyFlags and request a
 * rebind; executeBindings then takes and clears those bits and refreshes only the views whose bits
 * are set. Typing flows the other way, through seven InverseBindingListener watchers that write
 * each input's text back into its LiveData. The constructor, invalidateAll, setViewModel, the
 * change handlers and executeBindings all share mDirtyFlags under the instance lock.
 */
package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.zalrivex.client.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mapkit.mapview.MapView;

import app.common.TextInputHelper;
import zalrivex.client.screens.address.add.AddAddressViewModel;

public class AddAddressBinding extends AddAddressBaseBinding {

    /**
     * Maps layout view ids to their slots in the binds array that mapBindings fills. The
     * constructor reads slots 11 to 23 from this map; slots 0 to 10 hold the root, inputLayout,
     * the seven inputs and the two included layouts.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorRoot;
    /**
     * These listeners are created by the instance initializer blocks below. They are attached to
     * their inputs only in an executeBindings pass that has bit 0x400 set.
     */
    public InverseBindingListener floorWatcher;
    public InverseBindingListener streetWatcher;
    public InverseBindingListener apartmentWatcher;
    public InverseBindingListener nameWatcher;
    public InverseBindingListener entranceCodeWatcher;
    public InverseBindingListener cityWatcher;
    public InverseBindingListener buildingWatcher;
    /**
     * Dirty bits, one per source: 0x1 building, 0x2 entranceCode, 0x4 floor, 0x8 apartment, 0x10
     * cityId, 0x20 street, 0x40 name, 0x80 city, 0x100 isEnabled, 0x200 view model replaced, 0x400
     * full rebind. The constructor overwrites this -1 start value with 0x400.
     */
    public long mDirtyFlags = -1L;

    static {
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

    {
        // Each watcher writes back to the same LiveData that fills its field in executeBindings.
        // Here floorInput is filled from floor (0x604) and writes to floor. An edit is dropped when
        // viewModel or that LiveData is null.
        floorWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String floorText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(floorInput);
                // The viewModel field is read at each edit rather than captured, so a view model
                // set later through setViewModel receives edits without the watcher being
                // re-attached.
                AddAddressViewModel addAddressViewModelObj = viewModel;
                boolean viewModelNotNull = false;
                if (addAddressViewModelObj != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    MutableLiveData<String> floor = addAddressViewModelObj.getFloor();
                    boolean liveDataNotNull = false;
                    if (floor != null) {
                        liveDataNotNull = true;
                    }
                    if (liveDataNotNull) {
                        // LiveData.setValue must run on the main thread, where text watchers fire.
                        // The change returns through onFieldChange slot 2 as bit 0x4, and the next
                        // pass hands the same text back to setText.
                        floor.setValue(floorText);
                    }
                }
            }
        };
    }

    {
        // Pairs buildingInput with building, which fills it at 0x601.
        buildingWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String buildingText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddAddressBinding.this.buildingInput);

                // As with floor, the view model is looked up on every keystroke, so edits made
                // while it is null are lost rather than queued.
                AddAddressViewModel addAddressViewModelObj = viewModel;
                boolean viewModelNotNull = false;
                if (addAddressViewModelObj != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    MutableLiveData<String> building = addAddressViewModelObj.getBuilding();
                    boolean liveDataNotNull = false;
                    if (building != null) {
                        liveDataNotNull = true;
                    }
                    if (liveDataNotNull) {
                        // Comes back through onFieldChange slot 0 as dirty bit 0x1.
                        building.setValue(buildingText);
                    }
                }
            }
        };
    }

    {
        // Pairs cityInput with city, which fills it at 0x680.
        cityWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String cityText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddAddressBinding.this.cityInput);

                AddAddressViewModel addAddressViewModelObj = viewModel;
                boolean viewModelNotNull = false;
                if (addAddressViewModelObj != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    MutableLiveData<String> city = addAddressViewModelObj.getCity();
                    boolean liveDataNotNull = false;
                    if (city != null) {
                        liveDataNotNull = true;
                    }
                    if (liveDataNotNull) {
                        // Comes back through onFieldChange slot 7 as dirty bit 0x80. cityInput
                        // stays editable whatever isEnabled holds, so this path can run while the
                        // other inputs are disabled.
                        city.setValue(cityText);
                    }
                }
            }
        };
    }

    {
        // Pairs entranceCodeInput with entranceCode, which fills it at 0x602.
        entranceCodeWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String entranceCodeText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddAddressBinding.this.entranceCodeInput);
                AddAddressViewModel addAddressViewModelObj = viewModel;
                boolean viewModelNotNull = false;
                if (addAddressViewModelObj != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    MutableLiveData<String> entranceCode = addAddressViewModelObj.getEntranceCode();
                    boolean liveDataNotNull = false;
                    if (entranceCode != null) {
                        liveDataNotNull = true;
                    }
                    if (liveDataNotNull) {
                        // Comes back through onFieldChange slot 1 as dirty bit 0x2.
                        entranceCode.setValue(entranceCodeText);
                    }
                }
            }
        };
    }

    {
        // Pairs nameInput with name, which fills it at 0x640.
        nameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String nameText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddAddressBinding.this.nameInput);

                AddAddressViewModel addAddressViewModelObj = viewModel;
                boolean viewModelNotNull = false;
                if (addAddressViewModelObj != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    MutableLiveData<String> name = addAddressViewModelObj.getName();
                    boolean liveDataNotNull = false;
                    if (name != null) {
                        liveDataNotNull = true;
                    }
                    if (liveDataNotNull) {
                        // Comes back through onFieldChange slot 6 as dirty bit 0x40.
                        name.setValue(nameText);
                    }
                }
            }
        };
    }

    {
        // Pairs apartmentInput with apartment, which fills it at 0x608.
        apartmentWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String apartmentText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddAddressBinding.this.apartmentInput);

                AddAddressViewModel addAddressViewModelObj = viewModel;
                boolean viewModelNotNull = false;
                if (addAddressViewModelObj != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    MutableLiveData<String> apartment = addAddressViewModelObj.getApartment();
                    boolean liveDataNotNull = false;
                    if (apartment != null) {
                        liveDataNotNull = true;
                    }
                    if (liveDataNotNull) {
                        // Comes back through onFieldChange slot 3 as dirty bit 0x8.
                        apartment.setValue(apartmentText);
                    }
                }
            }
        };
    }

    {
        // Pairs streetInput with street, which fills it at 0x620.
        streetWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String streetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AddAddressBinding.this.streetInput);
                AddAddressViewModel addAddressViewModelObj = viewModel;
                boolean viewModelNotNull = false;
                if (addAddressViewModelObj != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    MutableLiveData<String> street = addAddressViewModelObj.getStreet();
                    boolean liveDataNotNull = false;
                    if (street != null) {
                        liveDataNotNull = true;
                    }
                    if (liveDataNotNull) {
                        // Comes back through onFieldChange slot 5 as dirty bit 0x20.
                        street.setValue(streetText);
                    }
                }
            }
        };
    }

    /**
     * Collects the inflated views into a 24-slot array: slots 11 to 23 through sViewsWithIds, the
     * rest from the layout. That array is handed to the private constructor.
     */
    public AddAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private AddAddressBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // The 9 is the count of observed local fields; it matches localFieldId 0 to 8 in
        // onFieldChange and the registration slots in executeBindings. The views follow in the
        // order the base class takes them.
        super(bindingComponent, root, 9,
                ((ConstraintLayout) binds[11]),
                ((MapView) binds[12]),
                ((RelativeLayout) binds[13]),
                ((RecyclerView) binds[23]),
                ((TextInputEditText) binds[6]),
                ((TextInputEditText) binds[5]),
                ((TextInputEditText) binds[3]),
                ((TextInputEditText) binds[8]),
                ((TextInputEditText) binds[2]),
                ((TextInputEditText) binds[7]),
                ((TextInputEditText) binds[4]),
                ((TextInputLayout) binds[1]),
                ((TextInputLayout) binds[19]),
                ((TextInputLayout) binds[18]),
                ((TextInputLayout) binds[16]),
                ((TextInputLayout) binds[21]),
                ((TextInputLayout) binds[20]),
                ((TextInputLayout) binds[17]),
                ((TextView) binds[22]),
                ((TextView) binds[14]),
                ((View) binds[15]));

        // Slot 0 is the root CoordinatorLayout of the layout.
        coordinatorRoot = (CoordinatorLayout) binds[0];

        // Clears the tag on the root and on each bound input once the view has been located.
        coordinatorRoot.setTag(null);
        // Slots 9 and 10 are included layouts. Each is bound with its own binding class only when
        // the layout actually contains it.
        if (binds[9] != null) {
            CitySearchBinding.bind((View) binds[9]);
        }
        if (binds[10] != null) {
            StreetSearchBinding.bind((View) binds[10]);
        }

        floorInput.setTag(null);
        this.buildingInput.setTag(null);
        this.cityInput.setTag(null);
        entranceCodeInput.setTag(null);
        nameInput.setTag(null);
        apartmentInput.setTag(null);
        streetInput.setTag(null);
        inputLayout.setTag(null);

        // Storing this binding under R.id.dataBinding on the root lets it be looked up later from
        // the root view alone.
        root.setTag(R.id.dataBinding, this);

        // mark every binding dirty so the first pass binds everything
        synchronized (this) {
            // 0x400 alone is enough for a first full pass. Every mask tested in executeBindings,
            // such as 0x601 or 0x700, includes 0x400, and the watcher attachment runs only when
            // that bit is set.
            mDirtyFlags = 0x400L;
        }
        // Schedules an executeBindings pass; it does not run the pass on the spot.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same 0x400 bit as the constructor, so the next pass re-reads every LiveData
            // and also attaches the watchers again.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the viewModel variable, the same id announced by notifyPropertyChanged in
        // setViewModel. Passing a value of another type here throws ClassCastException; any other
        // id returns false as not handled.
        if (1 == variableId) {
            setViewModel((AddAddressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including straight after construction until the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // building, 1 entranceCode, 2 floor, 3 apartment, 4 cityId, 5 street, 6 name, 7 city, 8
        // isEnabled. Slot n sets bit 1 << n, so slot 4 sets 0x10. Unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelBuilding(object, fieldId);
            }
            case 1: {
                return onChangeViewModelEntranceCode(object, fieldId);
            }
            case 2: {
                return onChangeViewModelFloor(object, fieldId);
            }
            case 3: {
                return onChangeViewModelApartment(object, fieldId);
            }
            case 4: {
                return onChangeViewModelCityId(object, fieldId);
            }
            case 5: {
                return onChangeViewModelStreet(object, fieldId);
            }
            case 6: {
                return onChangeViewModelName(object, fieldId);
            }
            case 7: {
                return onChangeViewModelCity(object, fieldId);
            }
            case 8: {
                return onChangeViewModelIsEnabled(object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelBuilding(Object object, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the field dirty.
        // Returning true tells the base class to schedule a rebind; false leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEntranceCode(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFloor(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelApartment(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCityId(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStreet(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCity(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 drives the enabled state of six inputs in executeBindings, not any text.
     */
    private boolean onChangeViewModelIsEnabled(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AddAddressViewModel Variable) {
        // Bit 0x200 is part of every LiveData mask in executeBindings, so the next pass re-reads
        // and re-registers all nine LiveData of the new view model; the watchers, tied to 0x400,
        // stay attached. A null view model clears all seven inputs' text and disables six of them.
        this.viewModel = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells any observers of variable id 1 that the view model changed; requestRebind then
        // schedules the view refresh.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock. A change arriving during this pass
            // therefore sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEnabled = false;
        String building = null;
        String entranceCode = null;
        String floor = null;
        String apartment = null;
        String cityId = null;
        String street = null;
        String name = null;
        String city = null;

        MutableLiveData<Boolean> isEnabledModel = null;
        // The field is read once, so the whole pass works against a single view model.
        AddAddressViewModel viewModel = this.viewModel;
        // 0x7ff covers all eleven bits, so any dirty state at all leads into the reads below.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each mask is the field's own bit plus 0x200 and 0x400. After setViewModel only 0x200
            // is set; 0x200 & 0x601 is nonzero, so building is re-read. After a building change
            // only 0x1 is set; 0x1 & 0x602 is zero, so entranceCode is skipped.
            if ((dirtyFlags & 0x601L) != 0) {

                // read viewModel.building
                MutableLiveData<String> buildingModel = null;
                if (viewModel != null) {
                    buildingModel = viewModel.getBuilding();
                }
                // Slot 0 is registered against the current LiveData, or cleared when it is null.
                // Later changes to that LiveData then arrive as onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, buildingModel);

                if (buildingModel != null) {
                    // read viewModel.building.getValue()
                    building = buildingModel.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                // read viewModel.entranceCode
                MutableLiveData<String> entranceCodeModel = null;
                if (viewModel != null) {
                    entranceCodeModel = viewModel.getEntranceCode();
                }
                updateLiveDataRegistration(1, entranceCodeModel);

                if (entranceCodeModel != null) {
                    // read viewModel.entranceCode.getValue()
                    entranceCode = entranceCodeModel.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                // read viewModel.floor
                MutableLiveData<String> floorModel = null;
                if (viewModel != null) {
                    floorModel = viewModel.getFloor();
                }
                updateLiveDataRegistration(2, floorModel);

                if (floorModel != null) {
                    // read viewModel.floor.getValue()
                    floor = floorModel.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                // read viewModel.apartment
                MutableLiveData<String> apartmentModel = null;
                if (viewModel != null) {
                    apartmentModel = viewModel.getApartment();
                }
                updateLiveDataRegistration(3, apartmentModel);

                if (apartmentModel != null) {
                    // read viewModel.apartment.getValue()
                    apartment = apartmentModel.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                // read viewModel.cityId
                MutableLiveData<String> cityIdModel = null;
                if (viewModel != null) {
                    // cityId is observed in slot 4 like the text fields, but its value ends up as
                    // an error on inputLayout, not in an input.
                    cityIdModel = viewModel.getCityId();
                }
                updateLiveDataRegistration(4, cityIdModel);

                if (cityIdModel != null) {
                    // read viewModel.cityId.getValue()
                    cityId = cityIdModel.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                // read viewModel.street
                MutableLiveData<String> streetModel = null;
                if (viewModel != null) {
                    streetModel = viewModel.getStreet();
                }
                updateLiveDataRegistration(5, streetModel);

                if (streetModel != null) {
                    // read viewModel.street.getValue()
                    street = streetModel.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                // read viewModel.name
                MutableLiveData<String> nameModel = null;
                if (viewModel != null) {
                    nameModel = viewModel.getName();
                }
                updateLiveDataRegistration(6, nameModel);

                if (nameModel != null) {
                    // read viewModel.name.getValue()
                    name = nameModel.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                // read viewModel.city
                MutableLiveData<String> cityModel = null;
                if (viewModel != null) {
                    cityModel = viewModel.getCity();
                }
                updateLiveDataRegistration(7, cityModel);

                if (cityModel != null) {
                    // read viewModel.city.getValue()
                    city = cityModel.getValue();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                // read viewModel.isEnabled
                if (viewModel != null) {
                    // The only LiveData read outside the String fields; it is kept in
                    // isEnabledModel for the registration just below.
                    isEnabledModel = viewModel.isEnabled();
                }
                updateLiveDataRegistration(8, isEnabledModel);

                Boolean isEnabledValue = null;
                if (isEnabledModel != null) {
                    // read viewModel.isEnabled.getValue()
                    isEnabledValue = isEnabledModel.getValue();
                }

                // safeUnbox turns a null Boolean into false. A missing view model, LiveData or
                // value therefore leaves the inputs disabled rather than throwing.
                isEnabled = ViewDataBinding.safeUnbox(isEnabledValue);
            }
        }
        // Runs whenever isEnabled, the view model or a full rebind is dirty, and applies one flag
        // to six inputs.
        if ((dirtyFlags & 0x700L) != 0) {

            // cityInput is not part of this enable or disable step.
            this.floorInput.setEnabled(isEnabled);
            this.buildingInput.setEnabled(isEnabled);
            this.entranceCodeInput.setEnabled(isEnabled);
            this.nameInput .setEnabled(isEnabled);
            this.apartmentInput.setEnabled(isEnabled);
            this.streetInput.setEnabled(isEnabled);
        }

        // Text is pushed only when this field's bit, 0x200 or 0x400 is set.
        // TextViewBindingAdapter.setText skips the update when the content already matches, which
        // ends the watcher round trip instead of looping.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floorInput, floor);
        }
        // Runs only on full rebinds. floorInput's text is set just above, before its watcher is
        // attached. The other six inputs get their text below, after theirs, so on such a pass
        // those setText calls can reach the watchers, which write the value back into the same
        // LiveData.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.floorInput, null, null, null, floorWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.buildingInput, null, null, null, buildingWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, cityWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.entranceCodeInput, null, null, null, entranceCodeWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.apartmentInput, null, null, null, apartmentWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, streetWatcher);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingInput, building);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, city);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entranceCodeInput, entranceCode);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, name);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.apartmentInput, apartment);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streetInput, street);
        }

        // cityId's value, null included, is handed to TextInputHelper.setInputError with
        // inputLayout from slot 1 rather than being shown as input text.
        if ((dirtyFlags & 0x610L) != 0) {

            TextInputHelper.setInputError(this.inputLayout, cityId);
        }
    }
}
