/*
 * Keeps the profile screen's four text views and its SwipeRefreshLayout in step with a
 * ViewProfileViewModel, in one direction only. The constructor maps 18 view slots and schedules a
 * first pass. Each executeBindings() pass takes and clears the dirty bits, registers and reads the
 * LiveData whose bits are set, and writes their values to the views. onFieldChange() marks a
 * single field when its LiveData changes, while setViewModel() marks all of them and requests a
 * rebind.
 */
package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.zalrivex.client.R;

import zalrivex.client.screens.profile.view.ViewProfileViewModel;

/**
 * Binds the profile birthDate, height, fullName and weight texts and the refresh state. The headers,
 * lists, hints and buttons in sViewIds are only looked up by id.
 */
public class ProfileBinding extends ViewProfileBinding {

    /**
     * Maps the thirteen id-only views to slots 5 to 17 of the bindings array; executeBindings()
     * never writes to any of them.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tvGeneralInfoHeader, 5);
        sViewIds.put(R.id.ivGeneralInfoEdit, 6);
        sViewIds.put(R.id.ivAvatar, 7);
        sViewIds.put(R.id.clParams, 8);
        sViewIds.put(R.id.tvAddressesHeader, 9);
        sViewIds.put(R.id.ivAddAddress, 10);
        sViewIds.put(R.id.rvAddresses, 11);
        sViewIds.put(R.id.tvHintNoAddress, 12);
        sViewIds.put(R.id.viewSpace, 13);
        sViewIds.put(R.id.tvCarsHeader, 14);
        sViewIds.put(R.id.ivAddCar, 15);
        sViewIds.put(R.id.rvCars, 16);
        sViewIds.put(R.id.tvHintNoCar, 17);
    }

    /**
     * Bits: 0x1 height, 0x2 weight, 0x4 birthDate, 0x8 fullName, 0x10 refreshing, 0x20 a new view model,
     * 0x40 the first pass.
     */
    public long mDirtyFlags = -1L;

    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is the bindings array length: the SwipeRefreshLayout root at slot 0, four text views
        // at slots 1 to 4, and the id-only views at slots 5 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewIds));
    }

    private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 equals the number of local field ids, 0 to 4, that onFieldChange() handles.
        super(bindingComponent, root, 5
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[8])
                , ((androidx.appcompat.widget.AppCompatImageView) bindings[10])
                , ((androidx.appcompat.widget.AppCompatImageView) bindings[15])
                , ((de.hdodenhof.circleimageview.CircleImageView) bindings[7])
                , ((androidx.appcompat.widget.AppCompatImageView) bindings[6])
                , ((androidx.recyclerview.widget.RecyclerView) bindings[11])
                , ((androidx.recyclerview.widget.RecyclerView) bindings[16])
                , ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[9])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[2])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[14])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[5])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[3])
                , ((android.widget.TextView) bindings[12])
                , ((android.widget.TextView) bindings[17])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[1])
                , ((androidx.appcompat.widget.AppCompatTextView) bindings[4])
                , ((android.view.View) bindings[13])
        );
        // After mapBindings has located them, the root and the four bound text views get a null
        // tag, and the root then carries this binding under R.id.dataBinding.
        this.refreshLayout.setTag(null);
        this.birthDateView.setTag(null);
        this.heightView.setTag(null);
        this.fullNameView.setTag(null);
        this.weightView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // initial state: only the first-bind flag is set
            mDirtyFlags = 0x40L;
        }
        // The first pass sees 0x40 and so fills every bound view, with nulls and false while no
        // view model is set.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, and the pass works from the copy; a bit
        // that onFieldChange() or setViewModel() sets meanwhile stays in mDirtyFlags for the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // this.viewModel is read once, so all five reads in this pass come from the same model
        // even if setViewModel() runs concurrently.
        ViewProfileViewModel viewModel = this.viewModel;
        // unboxed viewModel.refreshing.getValue()
        boolean viewModelRefreshingValue = false;
        java.lang.String viewModelBirthDateValue = null;
        java.lang.String viewModelFullNameValue = null;
        java.lang.String viewModelWeightValue = null;
        java.lang.String viewModelHeightValue = null;

        // 0x7f is the union of all seven bits, and every later mask is a subset of it, so a pass
        // with no bit set reads nothing and changes no view.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is the field's own bit plus 0x20 and 0x40, for example 0x61 for height. A
            // missing view model or LiveData leaves the value null.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.height
                LiveData<java.lang.String> viewModelHeight = viewModel != null ? viewModel.getHeight() : null;
                updateLiveDataRegistration(0, viewModelHeight);
                if (viewModelHeight != null) {
                    // read viewModel.height.getValue()
                    viewModelHeightValue = viewModelHeight.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.weight
                LiveData<java.lang.String> viewModelWeight = viewModel != null ? viewModel.getWeight() : null;
                updateLiveDataRegistration(1, viewModelWeight);
                if (viewModelWeight != null) {
                    // read viewModel.weight.getValue()
                    viewModelWeightValue = viewModelWeight.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.birthDate
                LiveData<java.lang.String> viewModelBirthDate = viewModel != null ? viewModel.getBirthDate() : null;
                updateLiveDataRegistration(2, viewModelBirthDate);
                if (viewModelBirthDate != null) {
                    // read viewModel.birthDate.getValue()
                    viewModelBirthDateValue = viewModelBirthDate.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.fullName
                LiveData<java.lang.String> viewModelFullName = viewModel != null ? viewModel.getFullName() : null;
                updateLiveDataRegistration(3, viewModelFullName);
                if (viewModelFullName != null) {
                    // read viewModel.fullName.getValue()
                    viewModelFullNameValue = viewModelFullName.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.refreshing
                LiveData<java.lang.Boolean> viewModelRefreshing = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(4, viewModelRefreshing);
                // safeUnbox turns a null view model, LiveData or value into false, so in those
                // cases the refresh indicator is switched off.
                viewModelRefreshingValue = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            }
        }


        // A view is written only when its mask matches. For example, a weight change sets only
        // 0x2, so only the 0x62 branch runs and only weightView is updated.
        if ((dirtyFlags & 0x70L) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshingValue);
        }
        // birthDateView follows bit 0x4, the birthDate registration in slot 2.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDateView, viewModelBirthDateValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightView, viewModelHeightValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameView, viewModelFullNameValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightView, viewModelWeightValue);
        }
    }

    /**
     * Overwrites the flags with 0x40 instead of adding it. Since 0x40 is in every mask, the next
     * pass re-reads and re-registers all five fields.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted. Its value is cast to ViewProfileViewModel, so another
        // type throws ClassCastException, while null reaches setViewModel(). Other ids return
        // false with nothing changed.
        if (1 == variableId) {
            setViewModel((ViewProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every flag write, so it sees bits set on other threads; it stays
        // true until the next pass clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 counts. localFieldId n sets bit 1 << n, following the indexes given to updateLiveDataRegistration() in
     * executeBindings(): 0 height, 1 weight, 2 birthDate, 3 fullName, 4 refreshing.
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
        }
        return false;
    }

    @Override
    public void setViewModel(ViewProfileViewModel viewModel) {
        // No check on the value: null is stored like any model. Bit 0x20 below makes the next pass
        // re-read all five fields and re-register them against this model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of variable id 1, the id setVariable() accepts, then schedules the
        // pass that acts on 0x20.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
