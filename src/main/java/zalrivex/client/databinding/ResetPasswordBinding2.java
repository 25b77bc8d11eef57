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
 * dirty bit, so b() rereads and reapplies only what changed.
 */
public class ResetPasswordBinding2 extends ResetPasswordBinding {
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
        ResetPasswordBinding2.viewIdMap.put(R.id.glTop, 4);
        ResetPasswordBinding2.viewIdMap.put(R.id.glTop2, 5);
        ResetPasswordBinding2.viewIdMap.put(R.id.ivLogo, 6);
        ResetPasswordBinding2.viewIdMap.put(R.id.tvHeader, 7);
        ResetPasswordBinding2.viewIdMap.put(R.id.tvTitle, 8);
        ResetPasswordBinding2.viewIdMap.put(R.id.etCode, 9);
    }
    
    public ResetPasswordBinding2(final l0.k.d dataBindingComponent, final View view) {
        // The size 10 covers slots 0-9. A newly mapped view needs a higher slot and a larger size.
        this(dataBindingComponent, view, ViewDataBinding.g(dataBindingComponent, view, 10, ResetPasswordBinding2.viewIdMap));
    }

    private ResetPasswordBinding2(final l0.k.d dataBindingComponent, final View view, final Object[] bindings) {
        // Each cast index must agree with viewIdMap and the tagged slots, or construction throws
        // ClassCastException. The 5 matches the observed slots 0-4 used in b() and h().
        super(dataBindingComponent, view, 5, (Button)bindings[2], (EditText)bindings[9], (TextInputEditText)bindings[1], (ConstraintLayout)bindings[0], (Guideline)bindings[4], (Guideline)bindings[5], (AppCompatImageView)bindings[6], (ProgressBar)bindings[3], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[8]);
        this.submitButton.setTag(null);
        this.codeInput.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x40 is part of every mask in b(), so the first pass reads all five fields and sets
            // every bound view.
            this.dirtyFlags = 64L;
        }
        this.k();
    }
    
    @Override
    public void b() {
        long dirtyFlags;
        // The flags are taken and cleared under one lock. A change reported during the pass then
        // sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so the whole pass works from one model, even if setViewModel runs meanwhile.
        final ResetPasswordViewModel viewModel = this.viewModel;
        // These defaults reach a view only when its mask bit is set. codeText stays null when
        // there is no view model or no codeText data.
        String codeText = null;
        boolean submitEnabled = false;
        int submitVisibility = 0;
        boolean codeInputEnabled = false;
        int progressVisibility = 0;
        // Bits 0x1-0x10 mark the observed LiveData fields, 0x20 a new view model, 0x40 the first binding
        if ((0x7FL & dirtyFlags) != 0x0L) {
            // 0x61 = 0x40 | 0x20 | 0x01, meaning first pass, new view model, or a progress change.
            if ((dirtyFlags & 0x61L) != 0x0L) {
                LiveData progressVisibilityData;
                if (viewModel != null) {
                    progressVisibilityData = viewModel.progressVisibility;
                }
                else {
                    progressVisibilityData = null;
                }
                // Slot 0 pairs with case 0 in h(), which sets bit 0x1. Null is passed when there
                // is no view model.
                this.o(0, progressVisibilityData);
                Integer progressValue;
                if (progressVisibilityData != null) {
                    progressValue = (Integer)progressVisibilityData.d();
                }
                else {
                    progressValue = null;
                }
                progressVisibility = ViewDataBinding.l(progressValue);
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                LiveData codeTextData;
                if (viewModel != null) {
                    codeTextData = viewModel.codeText;
                }
                else {
                    codeTextData = null;
                }
                this.o(1, codeTextData);
                if (codeTextData != null) {
                    codeText = (String)codeTextData.d();
                }
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                LiveData submitEnabledData;
                if (viewModel != null) {
                    submitEnabledData = viewModel.submitEnabled;
                }
                else {
                    submitEnabledData = null;
                }
                this.o(2, submitEnabledData);
                Boolean submitEnabledValue;
                if (submitEnabledData != null) {
                    submitEnabledValue = (Boolean)submitEnabledData.d();
                }
                else {
                    submitEnabledValue = null;
                }
                submitEnabled = ViewDataBinding.m(submitEnabledValue);
            }
            if ((dirtyFlags & 0x68L) != 0x0L) {
                LiveData submitVisibilityData;
                if (viewModel != null) {
                    submitVisibilityData = viewModel.submitVisibility;
                }
                else {
                    submitVisibilityData = null;
                }
                this.o(3, submitVisibilityData);
                Integer submitVisibilityValue;
                if (submitVisibilityData != null) {
                    submitVisibilityValue = (Integer)submitVisibilityData.d();
                }
                else {
                    submitVisibilityValue = null;
                }
                submitVisibility = ViewDataBinding.l(submitVisibilityValue);
            }
            if ((dirtyFlags & 0x70L) != 0x0L) {
                LiveData codeInputEnabledData;
                if (viewModel != null) {
                    codeInputEnabledData = viewModel.codeInputEnabled;
                }
                else {
                    codeInputEnabledData = null;
                }
                this.o(4, codeInputEnabledData);
                Boolean codeInputEnabledValue;
                if (codeInputEnabledData != null) {
                    codeInputEnabledValue = (Boolean)codeInputEnabledData.d();
                }
                else {
                    codeInputEnabledValue = null;
                }
                codeInputEnabled = ViewDataBinding.m(codeInputEnabledValue);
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
            this.codeInput.setEnabled(codeInputEnabled);
        }
        if ((0x62L & dirtyFlags) != 0x0L) {
            l0.h.b.g.N(this.codeInput, codeText);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }
    
    @Override
    public boolean d() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and again once h() or
            // setViewModel marks a bit.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean h(final int n, final Object o, final int n2) {
        // n is the observed slot. With n2 == 0, slot k sets bit 1 << k and returns true; any other
        // slot or n2 returns false and marks nothing.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                // The unused cast still runs, so a value of another type throws
                // ClassCastException. Slot 2 expects l0.r.q, the others l0.r.s.
                final l0.r.s liveData = (l0.r.s)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
            case 1: {
                final l0.r.s liveData = (l0.r.s)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 2: {
                final l0.r.q liveData = (l0.r.q)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 3: {
                final l0.r.s liveData = (l0.r.s)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 4: {
                final l0.r.s liveData = (l0.r.s)o;
                if (n2 != 0) {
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
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in all five read masks, so the next pass rereads every field from the new
            // model. A null model leaves codeText null.
            this.dirtyFlags |= 0x20L;
        }
        this.a(1);
        this.k();
    }
}
