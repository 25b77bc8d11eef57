package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.zalrivex.client.R;

import com.google.android.material.textfield.TextInputEditText;

import zalrivex.client.screens.reset.ResetPasswordViewModel;

/**
 * Binds the reset-password layout to ResetPasswordViewModel. Each observed LiveData has its own
 * dirty bit, so executeBindings() rereads and reapplies only what changed.
 */
public class ResetPasswordBindingImpl extends ResetPasswordBinding {
    /**
     * Maps view ids to slots in the bindings array. Slots 0-3 are absent here; they are the views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor narrows it to 0x40 before the first pass.
     */
    public long dirtyFlags = -1L;
    
    static {
        ResetPasswordBindingImpl.viewIdMap.put(R.id.glTop, 4);
        ResetPasswordBindingImpl.viewIdMap.put(R.id.glTop2, 5);
        ResetPasswordBindingImpl.viewIdMap.put(R.id.ivLogo, 6);
        ResetPasswordBindingImpl.viewIdMap.put(R.id.tvHeader, 7);
        ResetPasswordBindingImpl.viewIdMap.put(R.id.tvTitle, 8);
        ResetPasswordBindingImpl.viewIdMap.put(R.id.etCode, 9);
    }
    
    public ResetPasswordBindingImpl(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // The size 10 covers slots 0-9. A newly mapped view needs a higher slot and a larger size.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, ResetPasswordBindingImpl.viewIdMap));
    }

    private ResetPasswordBindingImpl(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Each cast index must agree with viewIdMap and the tagged slots, or construction throws
        // ClassCastException. The 5 matches the observed slots 0-4 used in executeBindings() and onFieldChange().
        super(dataBindingComponent, view, 5, (Button)bindings[2], (EditText)bindings[9], (TextInputEditText)bindings[1], (ConstraintLayout)bindings[0], (Guideline)bindings[4], (Guideline)bindings[5], (AppCompatImageView)bindings[6], (ProgressBar)bindings[3], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[8]);
        this.submitButton.setTag(null);
        this.phoneInput.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings(), so the first pass reads all five fields and sets
            // every bound view.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under one lock. A change reported during the pass then
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so the whole pass works from one model, even if setViewModel runs meanwhile.
        final ResetPasswordViewModel viewModel = this.mViewModel;
        // These defaults reach a view only when its mask bit is set. phoneText stays null when
        // there is no view model or no phoneText data.
        String phoneText = null;
        boolean submitEnabled = false;
        int submitVisibility = 0;
        boolean phoneInputEnabled = false;
        int progressVisibility = 0;
        // Bits 0x1-0x10 mark the observed LiveData fields, 0x20 a new view model, 0x40 the first binding
        if ((0x7FL & dirtyFlags) != 0x0L) {
            // 0x61 = 0x40 | 0x20 | 0x01, meaning first pass, new view model, or a progress change.
            if ((dirtyFlags & 0x61L) != 0x0L) {
                LiveData progressVisibilityData;
                if (viewModel != null) {
                    progressVisibilityData = viewModel.getPrimaryVisibility();
                }
                else {
                    progressVisibilityData = null;
                }
                // Slot 0 pairs with case 0 in onFieldChange(), which sets bit 0x1. Null is passed when there
                // is no view model.
                this.updateLiveDataRegistration(0, progressVisibilityData);
                Integer progressValue;
                if (progressVisibilityData != null) {
                    progressValue = (Integer)progressVisibilityData.getValue();
                }
                else {
                    progressValue = null;
                }
                progressVisibility = ViewDataBinding.safeUnbox(progressValue);
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                LiveData phoneTextData;
                if (viewModel != null) {
                    phoneTextData = viewModel.getPhoneNumber();
                }
                else {
                    phoneTextData = null;
                }
                this.updateLiveDataRegistration(1, phoneTextData);
                if (phoneTextData != null) {
                    phoneText = (String)phoneTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                LiveData submitEnabledData;
                if (viewModel != null) {
                    submitEnabledData = viewModel.isPhoneValid();
                }
                else {
                    submitEnabledData = null;
                }
                this.updateLiveDataRegistration(2, submitEnabledData);
                Boolean submitEnabledValue;
                if (submitEnabledData != null) {
                    submitEnabledValue = (Boolean)submitEnabledData.getValue();
                }
                else {
                    submitEnabledValue = null;
                }
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledValue);
            }
            if ((dirtyFlags & 0x68L) != 0x0L) {
                LiveData submitVisibilityData;
                if (viewModel != null) {
                    submitVisibilityData = viewModel.getSecondaryVisibility();
                }
                else {
                    submitVisibilityData = null;
                }
                this.updateLiveDataRegistration(3, submitVisibilityData);
                Integer submitVisibilityValue;
                if (submitVisibilityData != null) {
                    submitVisibilityValue = (Integer)submitVisibilityData.getValue();
                }
                else {
                    submitVisibilityValue = null;
                }
                submitVisibility = ViewDataBinding.safeUnbox(submitVisibilityValue);
            }
            if ((dirtyFlags & 0x70L) != 0x0L) {
                LiveData phoneInputEnabledData;
                if (viewModel != null) {
                    phoneInputEnabledData = viewModel.isSubmitEnabled();
                }
                else {
                    phoneInputEnabledData = null;
                }
                this.updateLiveDataRegistration(4, phoneInputEnabledData);
                Boolean phoneInputEnabledValue;
                if (phoneInputEnabledData != null) {
                    phoneInputEnabledValue = (Boolean)phoneInputEnabledData.getValue();
                }
                else {
                    phoneInputEnabledValue = null;
                }
                phoneInputEnabled = ViewDataBinding.safeUnbox(phoneInputEnabledValue);
            }
        }
        // Each setter is guarded by the same mask as its read. A view whose data did not change
        // keeps its state instead of getting the false or 0 defaults.
        if ((0x64L & dirtyFlags) != 0x0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // Enabled state (0x64) and visibility (0x68) of the same button use separate bits, so one
        // changing does not reapply the other.
        if ((0x68L & dirtyFlags) != 0x0L) {
            this.submitButton.setVisibility(submitVisibility);
        }
        if ((0x70L & dirtyFlags) != 0x0L) {
            this.phoneInput.setEnabled(phoneInputEnabled);
        }
        if ((0x62L & dirtyFlags) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, phoneText);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (1 == variableId) {
            this.setViewModel((ResetPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and again once onFieldChange() or
            // setViewModel marks a bit.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the observed slot. With fieldId == 0, slot k sets bit 1 << k and returns true; any other
        // slot or fieldId returns false and marks nothing.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                // The unused cast still runs, so a value of another type throws
                // ClassCastException. Slot 2 expects androidx.lifecycle.MediatorLiveData, the others androidx.lifecycle.MutableLiveData.
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
            case 1: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 2: {
                final androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 3: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 4: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                    return true;
                }
            }
        }
    }
    
    @Override
    public void setViewModel(final ResetPasswordViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is in all five read masks, so the next pass rereads every field from the new
            // model. A null model leaves phoneText null.
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }
}
