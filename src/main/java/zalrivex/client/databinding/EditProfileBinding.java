/*
 * Keeps an edit-profile form and an EditProfileViewModel in step in both directions. Each of ten
 * LiveData values in mDirtyFlags gets its own bit: six field texts, three hint texts and one
 * enabled flag. A change to any of them, a new model, or invalidateAll sets bits and requests a
 * rebind. executeBindings then takes and clears the bits under the lock, re-reads only the values
 * whose masks match, and pushes them into the views. Going the other way, text watchers attached
 * on the first pass call the InverseBindingListener fields, which write typed text back into the
 * matching MutableLiveData.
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
 * The view fields and viewModel written here come from BaseEditProfileBinding. This class adds
 * only the root layout, the listeners and the binding logic.
 */
public class EditProfileBinding extends BaseEditProfileBinding {

    /**
     * Gives the views found by id, not by binding tag, their slots in the bindings array. These
     * are slots 12 to 15; slots 0 to 11 hold the tagged views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsvEditProfileContent, 12);
        sViewsWithIds.put(R.id.tilBirthDate, 13);
        sViewsWithIds.put(R.id.tilHeight, 14);
        sViewsWithIds.put(R.id.tilWeight, 15);
    }

    // views
    public final android.widget.RelativeLayout rootLayout;
    // listeners
    public InverseBindingListener birthdayInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in birthdayInput once executeBindings has attached it. It reads
        // the current text and stores it in getBirthdayText(). If the view model or that LiveData
        // is null, the text is dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of viewModel.birthdayText.getValue()
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(birthdayInput);
            // Is the current variable not null?
            zalrivex.client.screens.profile.edit.EditProfileViewModel viewModel = EditProfileBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Is the current variable not null?
                boolean viewModelBirthdayTextJavaLangObjectNull = false;
                MutableLiveData<String> viewModelBirthdayText = null;
                viewModelBirthdayText = viewModel.getBirthdayText();

                viewModelBirthdayTextJavaLangObjectNull = (viewModelBirthdayText) != (null);
                if (viewModelBirthdayTextJavaLangObjectNull) {
                    // LiveData.setValue must run on the main thread, and text watchers fire there.
                    // The value is set at once, and the observer registered as id 1 marks bit 0x2
                    // for the next pass.
                    viewModelBirthdayText.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for firstNameInput, writing to getFirstName(). The observer registered as id 8
     * on that LiveData then sets bit 0x100.
     */
    public InverseBindingListener firstNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.getValue()
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // Is the current variable not null?
            zalrivex.client.screens.profile.edit.EditProfileViewModel viewModel = EditProfileBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Is the current variable not null?
                boolean viewModelFirstNameJavaLangObjectNull = false;
                MutableLiveData<String> viewModelFirstName = null;
                viewModelFirstName = viewModel.getFirstName();

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {
                    viewModelFirstName.setValue(text);
                }
            }
        }
    };
    /**
     * Example round trip: the user types "180". This listener stores "180" in getHeightText(), and
     * the observer on id 0 sets bit 0x1. The next pass re-reads "180" and hands it back to
     * heightInput through setText.
     */
    public InverseBindingListener heightInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.heightText.getValue()
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(heightInput);
            // Is the current variable not null?
            zalrivex.client.screens.profile.edit.EditProfileViewModel viewModel = EditProfileBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Is the current variable not null?
                boolean viewModelHeightTextJavaLangObjectNull = false;
                MutableLiveData<String> viewModelHeightText = null;
                viewModelHeightText = viewModel.getHeightText();

                viewModelHeightTextJavaLangObjectNull = (viewModelHeightText) != (null);
                if (viewModelHeightTextJavaLangObjectNull) {
                    viewModelHeightText.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for lastNameInput, writing to getLastName(); the observer on id 6 sets bit
     * 0x40.
     */
    public InverseBindingListener lastNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.getValue()
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // Is the current variable not null?
            zalrivex.client.screens.profile.edit.EditProfileViewModel viewModel = EditProfileBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Is the current variable not null?
                boolean viewModelLastNameJavaLangObjectNull = false;
                MutableLiveData<String> viewModelLastName = null;
                viewModelLastName = viewModel.getLastName();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {
                    viewModelLastName.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for patronymicInput, writing to getPatronymic(); the observer on id 2 sets bit
     * 0x4.
     */
    public InverseBindingListener patronymicInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.patronymic.getValue()
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(patronymicInput);
            // Is the current variable not null?
            zalrivex.client.screens.profile.edit.EditProfileViewModel viewModel = EditProfileBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Is the current variable not null?
                boolean viewModelPatronymicJavaLangObjectNull = false;
                MutableLiveData<String> viewModelPatronymic = null;
                viewModelPatronymic = viewModel.getPatronymic();

                viewModelPatronymicJavaLangObjectNull = (viewModelPatronymic) != (null);
                if (viewModelPatronymicJavaLangObjectNull) {
                    viewModelPatronymic.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for weightInput, writing to getWeightText(); the observer on id 4 sets bit
     * 0x10.
     */
    public InverseBindingListener weightInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.weightText.getValue()
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(weightInput);
            // Is the current variable not null?
            zalrivex.client.screens.profile.edit.EditProfileViewModel viewModel = EditProfileBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Is the current variable not null?
                boolean viewModelWeightTextJavaLangObjectNull = false;
                MutableLiveData<String> viewModelWeightText = null;
                viewModelWeightText = viewModel.getWeightText();

                viewModelWeightTextJavaLangObjectNull = (viewModelWeightText) != (null);
                if (viewModelWeightTextJavaLangObjectNull) {
                    viewModelWeightText.setValue(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 16-slot array. Tagged views go in by
     * their tag index, and the views listed in sViewsWithIds go into the slots given there. The
     * private constructor then casts each slot to its view type.
     */
    public EditProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of LiveData values this class observes, as ids 0 to 9 in onFieldChange
        // and executeBindings. An id of 10 or more would fall outside the base class's listener
        // table.
        super(bindingComponent, root, 10
                , (android.widget.Button) bindings[2]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
        );
        // Clears the tags that mapBindings matched on, so these views hold no binding markers
        // after setup.
        this.saveButton.setTag(null);
        this.avatarImage.setTag(null);
        // Slot 0 is the layout's root view; the cast throws if that root is not a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.birthdayInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.heightInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.patronymicInput.setTag(null);
        this.weightInput.setTag(null);
        this.nameLayout.setTag(null);
        this.middleNameLayout.setTag(null);
        this.birthDateLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, which is where
        // DataBindingUtil.getBinding looks for it.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the -1 set by the field initializer with only the initial-binding bit,
            // 0x800. Every mask in executeBindings includes 0x800, so the first pass reads every
            // value and attaches the text watchers.
            mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it now, so the views show no model data
        // until that pass runs.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x800 instead of OR-ing it in. Every branch still runs because each mask
        // contains that bit, and the text watchers are attached again as well.
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the view model. Any other id returns false, meaning this layout has no
        // such variable. An object that is not an EditProfileViewModel under id 1 throws
        // ClassCastException.
        if (1 == variableId) {
            setViewModel((zalrivex.client.screens.profile.edit.EditProfileViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x800 start state before the first pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(zalrivex.client.screens.profile.edit.EditProfileViewModel viewModel) {
        // Bit 0x400 is in every LiveData mask, so the next pass re-reads all ten values from the
        // new model and moves each observer to its LiveData. With null, every registration is
        // dropped, setText and setInputError receive null, and isEnabled becomes false.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies property callbacks on this binding that variable 1 changed; the view update
        // itself comes from the requestRebind that follows.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when an observed LiveData fires, with localFieldId equal to
        // the id given to updateLiveDataRegistration. The cases must therefore match the ids used
        // in executeBindings. A true result makes the base class request a rebind, and unknown ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHeightText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelBirthdayText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelPatronymic((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelBirthdayHint((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelWeightText((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelMiddleNameHint((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelLastName((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeViewModelIsEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelFirstName((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeViewModelNameHint((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHeightText(MutableLiveData<String> viewModelHeightText, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData observer reports, sets the heightText
        // bit 0x1. Other ids leave the flags alone and return false; the handlers below follow the
        // same rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBirthdayText(MutableLiveData<String> viewModelBirthdayText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPatronymic(MutableLiveData<String> viewModelPatronymic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBirthdayHint(MutableLiveData<String> viewModelBirthdayHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWeightText(MutableLiveData<String> viewModelWeightText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMiddleNameHint(MutableLiveData<String> viewModelMiddleNameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastName(MutableLiveData<String> viewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * isEnabled is a Boolean LiveData and gets bit 0x80. One change to it refreshes the enabled or
     * clickable state of eight views.
     */
    private boolean onChangeViewModelIsEnabled(MutableLiveData<Boolean> viewModelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstName(MutableLiveData<String> viewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * nameHint gets bit 0x200, the highest LiveData bit, below the view-model bit 0x400 and the
     * initial bit 0x800.
     */
    private boolean onChangeViewModelNameHint(MutableLiveData<String> viewModelNameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the field in one locked step. A change that arrives while
        // the views are updated then sets fresh bits and causes another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeightTextGetValue = null;
        java.lang.String viewModelBirthdayTextGetValue = null;
        java.lang.String viewModelPatronymicGetValue = null;
        java.lang.String viewModelBirthdayHintGetValue = null;
        java.lang.String viewModelWeightTextGetValue = null;
        java.lang.String viewModelMiddleNameHintGetValue = null;
        java.lang.String viewModelLastNameGetValue = null;
        java.lang.Boolean viewModelIsEnabledGetValue = null;
        boolean viewModelIsEnabledSafeUnbox = false;
        java.lang.String viewModelFirstNameGetValue = null;
        java.lang.String viewModelNameHintGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeightText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBirthdayText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPatronymic = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBirthdayHint = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWeightText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMiddleNameHint = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLastName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFirstName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNameHint = null;
        // Read once into a local, so a setViewModel call during this pass cannot mix two models in
        // one update.
        zalrivex.client.screens.profile.edit.EditProfileViewModel viewModel = this.viewModel;

        // 0xfff covers all twelve bits; with no bit set, no value is read and no view below is
        // touched.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask here is the value's own bit plus 0xc00, the view-model and initial bits.
            // For example, typing in heightInput sets 0x1. Then 0x1 & 0xc01 is non-zero, so height
            // is re-read, while 0x1 & 0xc02 is zero, so birthday is skipped.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.heightText
                    viewModelHeightText = viewModel.getHeightText();
                }
                // Runs even when viewModel is null. Passing null drops the observer on the old
                // LiveData, and passing a new object moves the observer to it, so only the current
                // model's values reach onFieldChange.
                updateLiveDataRegistration(0, viewModelHeightText);

                if (viewModelHeightText != null) {
                    // read viewModel.heightText.getValue()
                    viewModelHeightTextGetValue = viewModelHeightText.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    // read viewModel.birthdayText
                    viewModelBirthdayText = viewModel.getBirthdayText();
                }
                updateLiveDataRegistration(1, viewModelBirthdayText);

                if (viewModelBirthdayText != null) {
                    // read viewModel.birthdayText.getValue()
                    viewModelBirthdayTextGetValue = viewModelBirthdayText.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    // read viewModel.patronymic
                    viewModelPatronymic = viewModel.getPatronymic();
                }
                updateLiveDataRegistration(2, viewModelPatronymic);

                if (viewModelPatronymic != null) {
                    // read viewModel.patronymic.getValue()
                    viewModelPatronymicGetValue = viewModelPatronymic.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // read viewModel.birthdayHint
                    viewModelBirthdayHint = viewModel.getBirthdayHint();
                }
                updateLiveDataRegistration(3, viewModelBirthdayHint);

                if (viewModelBirthdayHint != null) {
                    // read viewModel.birthdayHint.getValue()
                    viewModelBirthdayHintGetValue = viewModelBirthdayHint.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.weightText
                    viewModelWeightText = viewModel.getWeightText();
                }
                updateLiveDataRegistration(4, viewModelWeightText);

                if (viewModelWeightText != null) {
                    // read viewModel.weightText.getValue()
                    viewModelWeightTextGetValue = viewModelWeightText.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModel != null) {
                    // read viewModel.middleNameHint
                    viewModelMiddleNameHint = viewModel.getMiddleNameHint();
                }
                updateLiveDataRegistration(5, viewModelMiddleNameHint);

                if (viewModelMiddleNameHint != null) {
                    // read viewModel.middleNameHint.getValue()
                    viewModelMiddleNameHintGetValue = viewModelMiddleNameHint.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                updateLiveDataRegistration(6, viewModelLastName);

                if (viewModelLastName != null) {
                    // read viewModel.lastName.getValue()
                    viewModelLastNameGetValue = viewModelLastName.getValue();
                }
            }
            // Reading isEnabled also fills viewModelIsEnabledSafeUnbox, which every view state
            // below uses in place of the raw Boolean.
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEnabled
                    viewModelIsEnabled = viewModel.isEnabled();
                }
                updateLiveDataRegistration(7, viewModelIsEnabled);

                if (viewModelIsEnabled != null) {
                    // read viewModel.isEnabled.getValue()
                    viewModelIsEnabledGetValue = viewModelIsEnabled.getValue();
                }

                // a missing value counts as false
                viewModelIsEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnabledGetValue);
            }
            // 0xd00 is 0x800 | 0x400 | 0x100, because firstName's own bit 0x100 does not fit under
            // 0xc00. nameHint's mask 0xe00 is built the same way from bit 0x200.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateLiveDataRegistration(8, viewModelFirstName);

                if (viewModelFirstName != null) {
                    // read viewModel.firstName.getValue()
                    viewModelFirstNameGetValue = viewModelFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nameHint
                    viewModelNameHint = viewModel.getNameHint();
                }
                updateLiveDataRegistration(9, viewModelNameHint);

                if (viewModelNameHint != null) {
                    // read viewModel.nameHint.getValue()
                    viewModelNameHintGetValue = viewModelNameHint.getValue();
                }
            }
        }
        // One isEnabled value drives the save button, the avatar's clickability and all six
        // inputs. A null view model or null value gives false to all of them.
        if ((dirtyFlags & 0xc80L) != 0) {
            this.saveButton.setEnabled(viewModelIsEnabledSafeUnbox);
            this.avatarImage.setClickable(viewModelIsEnabledSafeUnbox);
            this.birthdayInput.setEnabled(viewModelIsEnabledSafeUnbox);
            this.firstNameInput.setEnabled(viewModelIsEnabledSafeUnbox);
            this.heightInput.setEnabled(viewModelIsEnabledSafeUnbox);
            this.lastNameInput.setEnabled(viewModelIsEnabledSafeUnbox);
            this.patronymicInput.setEnabled(viewModelIsEnabledSafeUnbox);
            this.weightInput.setEnabled(viewModelIsEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // Writing back the value the watcher just stored therefore neither moves the cursor
            // nor fires the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayInput, viewModelBirthdayTextGetValue);
        }
        // Only the initial bit attaches the watchers; a new view model does not attach them again.
        // Each listener reads EditProfileBinding.this.viewModel on every change, so it writes to
        // whichever model is current.
        if ((dirtyFlags & 0x800L) != 0) {
            // The three nulls leave the before, on and after text callbacks unset, so only the
            // inverse listener is notified of edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.birthdayInput, null, null, null, this.birthdayInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, this.firstNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.heightInput, null, null, null, this.heightInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, this.lastNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.patronymicInput, null, null, null, this.patronymicInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.weightInput, null, null, null, this.weightInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightInput, viewModelHeightTextGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.patronymicInput, viewModelPatronymicGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weightInput, viewModelWeightTextGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // The hint values reach the three layouts through TextInputHelper.setInputError. The
            // value is null when the view model, the LiveData or its value is missing.
            TextInputHelper.setInputError(this.nameLayout, viewModelNameHintGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextInputHelper.setInputError(this.middleNameLayout, viewModelMiddleNameHintGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextInputHelper.setInputError(this.birthDateLayout, viewModelBirthdayHintGetValue);
        }
    }

    /**
     * Starts with every bit set; the constructor replaces it with 0x800 before the first pass.
     * After construction, it is read and changed only inside synchronized(this) blocks.
     */
    public long mDirtyFlags = -1;
}
// flag mapping
//   flag 0 (0x1L): viewModel.heightText
//   flag 1 (0x2L): viewModel.birthdayText
//   flag 2 (0x4L): viewModel.patronymic
//   flag 3 (0x8L): viewModel.birthdayHint
//   flag 4 (0x10L): viewModel.weightText
//   flag 5 (0x20L): viewModel.middleNameHint
//   flag 6 (0x40L): viewModel.lastName
//   flag 7 (0x80L): viewModel.isEnabled
//   flag 8 (0x100L): viewModel.firstName
//   flag 9 (0x200L): viewModel.nameHint
//   flag 10 (0x400L): viewModel
//   flag 11 (0x800L): initial binding
