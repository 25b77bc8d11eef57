/*
 * Shows a view model's three display strings in three text inputs and enables an action button
 * from its form-valid flag; nothing flows back from the views. setViewModel and onFieldChange set
 * bits in mDirtyFlags and a rebind is requested. The scheduled executeBindings then takes and
 * clears those bits under the binding's lock and updates only the views whose masks match. Each
 * LiveData it reads is registered again in its slot, so swapping the view model moves the
 * observers to the new one.
 */
package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.zalrivex.client.R;

/**
 * Binds the personal-details layout to PersonalDetailsViewModel. It observes four LiveData fields
 * in slots 0–3: the three display texts, shown one way on the picker inputs, and formValid, which
 * enables the action button.
 */
public class PersonalDetailsFragmentBinding extends AbstractPersonalDetailsBinding {

    /**
     * tvMessage and tvStub have ids but no binding expressions. They take slots 8 and 9 of the
     * 10-slot bindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The two unbound views take slots 8 and 9, after the bound slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMessage, 8);
        sViewsWithIds.put(R.id.tvStub, 9);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings fills a 10-element array, which is just large enough for slot 9.
     */
    public PersonalDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PersonalDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the observed-field count, matching slots 0 to 3 in executeBindings and
        // onFieldChange. A cast that disagrees with the layout's slots throws ClassCastException.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (zalrivex.client.views.VerticalTextView) bindings[9]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[5]).setTag(null);
        // Lets this binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Leaves only 0x20 pending; it is part of every read mask, so the first pass reads all
        // four fields.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Drops any pending bits in favour of 0x20 alone, which still refreshes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the view model, and other ids return false.
        if (1 == variableId) {
            setViewModel((zalrivex.client.screens.onboarding.personal.PersonalDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(zalrivex.client.screens.onboarding.personal.PersonalDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every mask, so the next pass rereads all four LiveData from the new
            // model. A null model clears the three texts and disables the button.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId n sets bit 1 << n: 0 birthdayDisplay, 1 heightDisplay, 2 weightDisplay,
     * 3 formValid. Only fieldId 0 counts as a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: formValid reported at localFieldId 3 sets 1 << 3 = 0x8, and 0x8 & 0x38 is
        // nonzero, so only the button is reapplied.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared together under the lock, so a change reported during the pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        zalrivex.client.screens.onboarding.personal.PersonalDetailsViewModel viewModel = this.viewModel;
        java.lang.String viewModelBirthdayDisplayGetValue = null;
        java.lang.String viewModelHeightDisplayGetValue = null;
        java.lang.String viewModelWeightDisplayGetValue = null;
        boolean viewModelFormValidSafeUnbox = false;

        // 0x31 = 0x20 initial | 0x10 view model | 0x1 birthdayDisplay; the other masks follow.
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<java.lang.String> viewModelBirthdayDisplay = viewModel != null ? viewModel.getBirthdayDisplay() : null;
            // Slot 0 matches localFieldId 0. Passing null when there is no model drops the old
            // observer.
            updateLiveDataRegistration(0, viewModelBirthdayDisplay);
            if (viewModelBirthdayDisplay != null) {
                viewModelBirthdayDisplayGetValue = viewModelBirthdayDisplay.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData<java.lang.String> viewModelHeightDisplay = viewModel != null ? viewModel.getHeightDisplay() : null;
            updateLiveDataRegistration(1, viewModelHeightDisplay);
            if (viewModelHeightDisplay != null) {
                viewModelHeightDisplayGetValue = viewModelHeightDisplay.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<java.lang.String> viewModelWeightDisplay = viewModel != null ? viewModel.getWeightDisplay() : null;
            updateLiveDataRegistration(2, viewModelWeightDisplay);
            if (viewModelWeightDisplay != null) {
                viewModelWeightDisplayGetValue = viewModelWeightDisplay.getValue();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            LiveData<java.lang.Boolean> viewModelFormValid = viewModel != null ? viewModel.getFormValid() : null;
            updateLiveDataRegistration(3, viewModelFormValid);
            // a missing value counts as false
            viewModelFormValidSafeUnbox = ViewDataBinding.safeUnbox(viewModelFormValid != null ? viewModelFormValid.getValue() : null);
        }
        // The setters reuse the read masks, so a view whose bit is clear is not reset to the null
        // or false defaults.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelBirthdayDisplayGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelHeightDisplayGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, viewModelWeightDisplayGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.actionButton.setEnabled(viewModelFormValidSafeUnbox);
        }
    }

    /**
     * The -1 is overwritten with 0x20 in the constructor before any pass runs.
     */
    public long mDirtyFlags = -1;
}
// flag mapping
//   flag 0 (0x1L): viewModel.birthdayDisplay
//   flag 1 (0x2L): viewModel.heightDisplay
//   flag 2 (0x4L): viewModel.weightDisplay
//   flag 3 (0x8L): viewModel.formValid
//   flag 4 (0x10L): viewModel
//   flag 5 (0x20L): initial binding
