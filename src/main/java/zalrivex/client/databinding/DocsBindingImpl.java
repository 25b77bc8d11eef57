package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.zalrivex.client.R;

import app.common.TextInputHelper;
import zalrivex.client.screens.onboarding.docs.DocsViewModel;

/**
 * Binds DocsViewModel's values to the document screen and writes idnpInput edits back to
 * viewModel.idnp. Pending work is kept as bits in mDirtyFlags: 0x1 to 0x20 for the six
 * observed values, 0x40 for a new view model and 0x80 for the first bind.
 */
public class DocsBindingImpl extends DocsBinding {

    /**
     * Slots 7 to 17 map layout ids to views. Slots 0 to 6 are absent: they are the root and the
     * views executeBindings() writes to, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMessage, 7);
        sViewsWithIds.put(R.id.tvStub, 8);
        sViewsWithIds.put(R.id.ivFrontDoc, 9);
        sViewsWithIds.put(R.id.ivFrontDocPlaceHolder, 10);
        sViewsWithIds.put(R.id.vFrontDoc, 11);
        sViewsWithIds.put(R.id.tvFrontDoc, 12);
        sViewsWithIds.put(R.id.ivBackDoc, 13);
        sViewsWithIds.put(R.id.ivBackDocPlaceHolder, 14);
        sViewsWithIds.put(R.id.vBackDoc, 15);
        sViewsWithIds.put(R.id.tvBackDoc, 16);
        sViewsWithIds.put(R.id.guideline, 17);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Copies idnpInput's text into viewModel.idnp. If there is no view model, or its
     * idnp is null, the edit is dropped without error.
     */
    public androidx.databinding.InverseBindingListener idnpChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.idnp.value
            //         is viewModel.idnp.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(idnpInput);
            // viewModel
            DocsViewModel viewModel = DocsBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.idnp
            androidx.lifecycle.MutableLiveData<String> viewModelInputText = null;
            // viewModel.idnp != null
            boolean viewModelInputTextJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputText = viewModel.getIdnp();

                viewModelInputTextJavaLangObjectNull1 = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull1) {




                    viewModelInputText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;

    public DocsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The constructor reads bindings up to index 17, so the count of 18 must stay one above
        // the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private DocsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed values. It must cover every localFieldId used in onFieldChange() and in
        // the updateLiveDataRegistration() calls of executeBindings(), which run from 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (zalrivex.client.views.VerticalTextView) bindings[8]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            );
        this.submitButton.setTag(null);
        this.backDocLayout.setTag(null);
        this.frontDocLayout.setTag(null);
        this.loaderImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.idnpInput.setTag(null);
        this.idnpLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only the first-bind bit 0x80 is pending after construction. Every mask in executeBindings() contains
        // it, so the first pass reads all six values and attaches idnpChangedListener.
        synchronized(this) {
            // initialize dirty flags
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setViewModel((DocsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingProgressVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBuildEnabled((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler acts only on fieldId 0, sets its one bit and returns true. Any other fieldId
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingProgressVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoadingProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuildEnabled(androidx.lifecycle.MediatorLiveData ViewModelBuildEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocsViewModel viewModel = this.viewModel;
        java.lang.String viewModelErrorTextGet = null;
        java.lang.String viewModelInputTextGet = null;
        int viewModelButtonVisibilityGet = 0;
        boolean viewModelIsEnabledGet = false;
        boolean viewModelBuildEnabledGet = false;
        int viewModelLoadingProgressVisibilityGet = 0;

        // Each mask is the value's own bit plus 0x40 (new view model) and 0x80 (first bind).
        // Example: after only errorText changes, the flags are 0x1. 0x1 & 0xc1 is nonzero, while
        // 0x1 & 0xc2 and every other mask give 0, so only idnpLayout is updated.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.errorText
                LiveData viewModelErrorText = null;
                // With no view model, null is passed to updateLiveDataRegistration(), and the local keeps its start value
                // of null, 0 or false.
                if (viewModel != null) {
                    viewModelErrorText = viewModel.getIdnpError();
                }
                updateLiveDataRegistration(0, viewModelErrorText);
                if (viewModelErrorText != null) {
                    viewModelErrorTextGet = (java.lang.String) viewModelErrorText.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.loadingProgressVisibility
                LiveData viewModelLoadingProgressVisibility = null;
                if (viewModel != null) {
                    viewModelLoadingProgressVisibility = viewModel.getHintVisibility();
                }
                updateLiveDataRegistration(1, viewModelLoadingProgressVisibility);
                viewModelLoadingProgressVisibilityGet = ViewDataBinding.safeUnbox(viewModelLoadingProgressVisibility != null ? (java.lang.Integer) viewModelLoadingProgressVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.idnp
                LiveData viewModelInputText = null;
                if (viewModel != null) {
                    viewModelInputText = viewModel.getIdnp();
                }
                updateLiveDataRegistration(2, viewModelInputText);
                if (viewModelInputText != null) {
                    viewModelInputTextGet = (java.lang.String) viewModelInputText.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.buildEnabled
                LiveData viewModelBuildEnabled = null;
                if (viewModel != null) {
                    viewModelBuildEnabled = viewModel.getSubmitEnabled();
                }
                updateLiveDataRegistration(3, viewModelBuildEnabled);
                viewModelBuildEnabledGet = ViewDataBinding.safeUnbox(viewModelBuildEnabled != null ? (java.lang.Boolean) viewModelBuildEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.buttonVisibility
                LiveData viewModelButtonVisibility = null;
                if (viewModel != null) {
                    viewModelButtonVisibility = viewModel.getProgressVisibility();
                }
                updateLiveDataRegistration(4, viewModelButtonVisibility);
                viewModelButtonVisibilityGet = ViewDataBinding.safeUnbox(viewModelButtonVisibility != null ? (java.lang.Integer) viewModelButtonVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.isEnabled
                LiveData viewModelIsEnabled = null;
                if (viewModel != null) {
                    viewModelIsEnabled = viewModel.getConsentChecked();
                }
                updateLiveDataRegistration(5, viewModelIsEnabled);
                viewModelIsEnabledGet = ViewDataBinding.safeUnbox(viewModelIsEnabled != null ? (java.lang.Boolean) viewModelIsEnabled.getValue() : null);
            }
        }

        // Each write below uses the same mask as its read above. If the masks differed, a view
        // would receive the start value of null, 0 or false instead of the model's value.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.submitButton.setEnabled(viewModelBuildEnabledGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.submitButton.setVisibility(viewModelButtonVisibilityGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // consentChecked drives three views at once: the clickability of both layouts and whether
            // idnpInput is enabled.
            this.backDocLayout.setClickable(viewModelIsEnabledGet);
            this.frontDocLayout.setClickable(viewModelIsEnabledGet);
            this.idnpInput.setEnabled(viewModelIsEnabledGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.loaderImage.setVisibility(viewModelLoadingProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idnpInput, viewModelInputTextGet);
        }
        // Only the first-bind bit attaches the listener. A later view model keeps the same
        // listener, which reads viewModel at call time.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idnpInput, null, null, null, idnpChangedListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextInputHelper.setInputError(this.idnpLayout, viewModelErrorTextGet);
        }
    }

    @Override
    public void setViewModel(DocsViewModel viewModel) {
        // Setting 0x40 makes the next executeBindings() reread all six values from the new model, since every
        // mask includes it.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
