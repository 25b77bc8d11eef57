/*
 * Binds a three-field form with an action button to a GeneralDetailsViewModel in both directions.
 * The first, second and third inputs show and write back getFirstName(), getLastName() and
 * getPatronymic(). Each layout shows the matching error value, and the button's enabled state
 * follows getFormValid(). Seven LiveData bits, plus a view-model bit and an initial-binding bit,
 * make up mDirtyFlags. Observers and setViewModel set bits and request a rebind, and
 * executeBindings clears them and updates only the views whose masks match. Text watchers attached
 * on the first pass feed typed text back through the InverseBindingListener fields.
 */
package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.zalrivex.client.R;

import app.common.TextInputHelper;

/**
 * The view fields and the viewModel slot come from AbstractGeneralDetailsBinding. This class adds
 * the root layout, the listeners and the binding logic.
 */
public class GeneralDetailsBinding extends AbstractGeneralDetailsBinding {

    /**
     * tvMessage and tvStub are found by id into slots 8 and 9; slots 0 to 7 hold the views found
     * by their binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMessage, 8);
        sViewsWithIds.put(R.id.tvStub, 9);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public InverseBindingListener firstInputandroidTextAttrChanged = new InverseBindingListener() {
        // Writes firstInput's text to getFirstName(), the same getter executeBindings registers as
        // id 3. The change returns as bit 0x8, and setText then finds the text unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstValue.getValue()
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // Is the current variable not null?
            zalrivex.client.screens.onboarding.general.GeneralDetailsViewModel viewModel = GeneralDetailsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Is the current variable not null?
                boolean viewModelFirstValueJavaLangObjectNull = false;
                MutableLiveData<String> viewModelFirstValue = null;
                viewModelFirstValue = viewModel.getFirstName();

                viewModelFirstValueJavaLangObjectNull = (viewModelFirstValue) != (null);
                if (viewModelFirstValueJavaLangObjectNull) {
                    viewModelFirstValue.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener secondInputandroidTextAttrChanged = new InverseBindingListener() {
        // Writes secondInput's text to getLastName(), registered as id 0, so the change comes back
        // as bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.secondValue.getValue()
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // Is the current variable not null?
            zalrivex.client.screens.onboarding.general.GeneralDetailsViewModel viewModel = GeneralDetailsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Is the current variable not null?
                boolean viewModelSecondValueJavaLangObjectNull = false;
                MutableLiveData<String> viewModelSecondValue = null;
                viewModelSecondValue = viewModel.getLastName();

                viewModelSecondValueJavaLangObjectNull = (viewModelSecondValue) != (null);
                if (viewModelSecondValueJavaLangObjectNull) {
                    viewModelSecondValue.setValue(text);
                }
            }
        }
    };
    public InverseBindingListener thirdInputandroidTextAttrChanged = new InverseBindingListener() {
        // Writes thirdInput's text to getPatronymic(), registered as id 5, so the change comes
        // back as bit 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.thirdValue.getValue()
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
            // Is the current variable not null?
            zalrivex.client.screens.onboarding.general.GeneralDetailsViewModel viewModel = GeneralDetailsBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Is the current variable not null?
                boolean viewModelThirdValueJavaLangObjectNull = false;
                MutableLiveData<String> viewModelThirdValue = null;
                viewModelThirdValue = viewModel.getPatronymic();

                viewModelThirdValueJavaLangObjectNull = (viewModelThirdValue) != (null);
                if (viewModelThirdValueJavaLangObjectNull) {
                    viewModelThirdValue.setValue(text);
                }
            }
        }
    };

    public GeneralDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array from the view tree under root, tagged views by tag
        // index and the two id-only views by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private GeneralDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed fields match ids 0 to 6 in onFieldChange and executeBindings. Slot 7 is the
        // button, slots 2, 4 and 6 the inputs, and slots 1, 3 and 5 their layouts.
        super(bindingComponent, root, 7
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
        // Clears the tags mapBindings matched on, so these views hold no binding markers after
        // setup.
        this.actionButton.setTag(null);
        // Slot 0 is the layout's root view; the cast throws if that root is not a
        // ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil.getBinding
        // looks for it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the initial bit 0x100 is set. Every mask includes it, so the first pass reads
            // all seven values and attaches the watchers.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resetting to 0x100 runs every branch again, including the watcher setup.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the view model and any other id returns false. A value of the wrong type under
        // id 1 throws ClassCastException.
        if (1 == variableId) {
            setViewModel((zalrivex.client.screens.onboarding.general.GeneralDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x100 start state before the first pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(zalrivex.client.screens.onboarding.general.GeneralDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 is in every LiveData mask, so the next pass re-reads all seven values from
            // the new model and moves the observers to them. With null, the inputs and errors get
            // null and the button is disabled.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so the cases must match
        // executeBindings. Id 4 is getFormValid(), which the code handles as a MediatorLiveData. A
        // true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSecondValue((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelFirstError((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelThirdError((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelFirstValue((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelIsActionEnabled((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 5:
                return onChangeViewModelThirdValue((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelSecondError((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSecondValue(MutableLiveData<String> viewModelSecondValue, int fieldId) {
        // Only fieldId 0, the whole-value change from a LiveData observer, sets bit 0x1. The
        // handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstError(MutableLiveData<String> viewModelFirstError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThirdError(MutableLiveData<String> viewModelThirdError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstValue(MutableLiveData<String> viewModelFirstValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsActionEnabled(androidx.lifecycle.MediatorLiveData viewModelIsActionEnabled, int fieldId) {
        // A change to getFormValid() sets 0x10. Only the mask 0x190 matches that bit, so only the
        // button's enabled state is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThirdValue(MutableLiveData<String> viewModelThirdValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondError(MutableLiveData<String> viewModelSecondError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so changes that arrive during the pass set
        // fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSecondValueGetValue = null;
        java.lang.String viewModelThirdErrorGetValue = null;
        java.lang.String viewModelFirstErrorGetValue = null;
        java.lang.String viewModelSecondErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelThirdValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFirstValue = null;
        // Read once into a local, so a setViewModel call during this pass cannot mix two models in
        // one update.
        zalrivex.client.screens.onboarding.general.GeneralDetailsViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsActionEnabled = null;
        boolean viewModelIsActionEnabledAnd = false;
        java.lang.String viewModelFirstValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSecondValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFirstError = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelThirdError = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSecondError = null;
        java.lang.String viewModelThirdValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsActionEnabledLiveData = null;

        // 0x1ff covers all nine bits; with none set, no value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each mask is the value's own bit plus 0x180, the view-model and initial bits. Typing
            // in secondInput sets 0x1. Then 0x1 & 0x181 is non-zero, so getLastName() is re-read,
            // while 0x1 & 0x188 is zero, so firstInput is untouched.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondValue
                    viewModelSecondValue = viewModel.getLastName();
                }
                // Runs even with a null view model. Null drops the observer on the old LiveData,
                // and a new object moves the observer to it.
                updateLiveDataRegistration(0, viewModelSecondValue);

                if (viewModelSecondValue != null) {
                    // read viewModel.secondValue.getValue()
                    viewModelSecondValueGetValue = viewModelSecondValue.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstError
                    viewModelFirstError = viewModel.getFirstNameError();
                }
                updateLiveDataRegistration(1, viewModelFirstError);

                if (viewModelFirstError != null) {
                    // read viewModel.firstError.getValue()
                    viewModelFirstErrorGetValue = viewModelFirstError.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thirdError
                    viewModelThirdError = viewModel.getPatronymicError();
                }
                updateLiveDataRegistration(2, viewModelThirdError);

                if (viewModelThirdError != null) {
                    // read viewModel.thirdError.getValue()
                    viewModelThirdErrorGetValue = viewModelThirdError.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstValue
                    viewModelFirstValue = viewModel.getFirstName();
                }
                updateLiveDataRegistration(3, viewModelFirstValue);

                if (viewModelFirstValue != null) {
                    // read viewModel.firstValue.getValue()
                    viewModelFirstValueGetValue = viewModelFirstValue.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isActionEnabled
                    viewModelIsActionEnabledLiveData = viewModel.getFormValid();
                }
                // getFormValid() is observed like the other values, so any change in it reaches
                // onFieldChange as id 4.
                updateLiveDataRegistration(4, viewModelIsActionEnabledLiveData);

                if (viewModelIsActionEnabledLiveData != null) {
                    // read viewModel.isActionEnabled.getValue()
                    viewModelIsActionEnabled = viewModelIsActionEnabledLiveData.getValue();
                }

                // a missing value counts as false
                viewModelIsActionEnabledAnd = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsActionEnabled);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thirdValue
                    viewModelThirdValue = viewModel.getPatronymic();
                }
                updateLiveDataRegistration(5, viewModelThirdValue);

                if (viewModelThirdValue != null) {
                    // read viewModel.thirdValue.getValue()
                    viewModelThirdValueGetValue = viewModelThirdValue.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondError
                    viewModelSecondError = viewModel.getLastNameError();
                }
                updateLiveDataRegistration(6, viewModelSecondError);

                if (viewModelSecondError != null) {
                    // read viewModel.secondError.getValue()
                    viewModelSecondErrorGetValue = viewModelSecondError.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The button is enabled only when getFormValid() holds Boolean true. A null model,
            // LiveData or value leaves it disabled.
            this.actionButton.setEnabled(viewModelIsActionEnabledAnd);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // TextViewBindingAdapter.setText skips unchanged text, so writing back what the
            // watcher just stored neither moves the cursor nor fires the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, viewModelFirstValueGetValue);
        }
        // Watchers are attached only on the initial bit, not for a new model. The listeners read
        // GeneralDetailsBinding.this.viewModel on each change, so they always write to the current
        // model.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.thirdInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, viewModelSecondValueGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, viewModelThirdValueGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Error values reach the layouts through TextInputHelper.setInputError, as null when
            // the model, the LiveData or its value is missing.
            TextInputHelper.setInputError(this.firstLayout, viewModelFirstErrorGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextInputHelper.setInputError(this.secondLayout, viewModelSecondErrorGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextInputHelper.setInputError(this.thirdLayout, viewModelThirdErrorGetValue);
        }
    }

    /**
     * Starts with every bit set; the constructor replaces it with 0x100 before the first pass.
     * After construction, it is read and changed only inside synchronized(this) blocks.
     */
    public long mDirtyFlags = -1;
}
// flag mapping
//   flag 0 (0x1L): viewModel.secondValue
//   flag 1 (0x2L): viewModel.firstError
//   flag 2 (0x4L): viewModel.thirdError
//   flag 3 (0x8L): viewModel.firstValue
//   flag 4 (0x10L): viewModel.isActionEnabled
//   flag 5 (0x20L): viewModel.thirdValue
//   flag 6 (0x40L): viewModel.secondError
//   flag 7 (0x80L): viewModel
//   flag 8 (0x100L): initial binding
