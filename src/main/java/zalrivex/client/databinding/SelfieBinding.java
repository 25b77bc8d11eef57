/*
 * Binds the selfie screen to SelfieViewModel through four LiveData values: loader, placeholder and
 * add-button visibility, plus a can-submit flag. A LiveData change reaches onFieldChange, and a
 * new view model reaches setViewModel. Both set bits in dirtyFlags, and requestRebind then
 * schedules executeBindings. That pass snapshots and clears the flags, rereads only the LiveData
 * whose masks match, re-registers observers in slots 0-3, and applies the values to buttonPrimary,
 * buttonSecondary and imageHolder.
 */
package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.zalrivex.client.R;

import de.hdodenhof.circleimageview.CircleImageView;

import zalrivex.client.screens.onboarding.selfie.SelfieViewModel;
import zalrivex.client.views.VerticalTextView;

public class SelfieBinding extends SelfieBaseBinding {
    /**
     * Maps untagged view ids to bindings slots 4-10. Slots 0-3 are the tagged root, the two
     * buttons and the image holder, which the constructor then untags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Holds -1 only until the constructor replaces it with 0x20.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        SelfieBinding.viewIdMap.put(R.id.tvMessage, 4);
        SelfieBinding.viewIdMap.put(R.id.tvStub, 5);
        SelfieBinding.viewIdMap.put(R.id.ivSelfie, 6);
        SelfieBinding.viewIdMap.put(R.id.clPlaceHolder, 7);
        SelfieBinding.viewIdMap.put(R.id.ivPlaceholder, 8);
        SelfieBinding.viewIdMap.put(R.id.tvPlaceHolder, 9);
        SelfieBinding.viewIdMap.put(R.id.btnTakeSelfie, 10);
    }

    public SelfieBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // 11 is the slot count, one more than the highest index used (10).
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, SelfieBinding.viewIdMap));
    }

    private SelfieBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Cast indexes must agree with viewIdMap and the tagged slots. The 4 matches the observed
        // slots 0-3 handled in onFieldChange().
        super(dataBindingComponent, view, 4, (Button)bindings[1], (Button)bindings[2], (TextView)bindings[10], (ConstraintLayout)bindings[7], (ImageView)bindings[3], (ImageView)bindings[8], (CircleImageView)bindings[6], (TextView)bindings[4], (TextView)bindings[9], (VerticalTextView)bindings[5]);
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.imageHolder.setTag(null);
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 32 = 0x20, which is in every mask in executeBindings(), so the first pass reads all four fields
            // and sets every bound view.
            this.dirtyFlags = 32L;
        }
        // Schedules the first executeBindings pass instead of running it inline.
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means that a change arriving during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works from the same model reference.
        final SelfieViewModel viewModel = this.viewModel;
        // With no model, or with a null LiveData value, safeUnbox gives 0 and false. A view whose
        // mask bit is set then becomes VISIBLE (0), and both buttons become disabled.
        int imageHolderVisibility = 0;
        int primaryButtonVisibility = 0;
        boolean buttonsEnabled = false;
        int secondaryButtonVisibility = 0;
        // Bits 0x1-0x8 mark the observed LiveData fields, 0x10 a new view model, 0x20 the first binding
        if ((0x3FL & dirtyFlags) != 0L) {
            // 0x31 is slot 0's bit plus the new-model and first-binding bits. Example: if only
            // getCanSubmit changed, the flags are 0x4, so this branch is skipped and only the 0x34
            // branch and its setEnabled calls run.
            if ((dirtyFlags & 0x31L) != 0x0L) {
                LiveData imageHolderVisibilityData;
                if (viewModel != null) {
                    imageHolderVisibilityData = viewModel.getLoaderVisibility();
                } else {
                    imageHolderVisibilityData = null;
                }
                // Slot 0 pairs with the first branch of onFieldChange(), which sets bit 0x1. Null is passed
                // when there is no view model.
                this.updateLiveDataRegistration(0, imageHolderVisibilityData);
                Integer imageHolderVisibilityValue;
                if (imageHolderVisibilityData != null) {
                    // The cast throws ClassCastException if the LiveData holds something other
                    // than an Integer.
                    imageHolderVisibilityValue = (Integer)imageHolderVisibilityData.getValue();
                } else {
                    imageHolderVisibilityValue = null;
                }
                imageHolderVisibility = ViewDataBinding.safeUnbox(imageHolderVisibilityValue);
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                LiveData primaryButtonVisibilityData;
                if (viewModel != null) {
                    // Placeholder visibility is what drives buttonPrimary's visibility below.
                    primaryButtonVisibilityData = viewModel.getPlaceholderVisibility();
                } else {
                    primaryButtonVisibilityData = null;
                }
                // Passing null, which happens when there is no model, drops any observer left in
                // slot 1.
                this.updateLiveDataRegistration(1, primaryButtonVisibilityData);
                Integer primaryButtonVisibilityValue;
                if (primaryButtonVisibilityData != null) {
                    primaryButtonVisibilityValue = (Integer)primaryButtonVisibilityData.getValue();
                } else {
                    primaryButtonVisibilityValue = null;
                }
                primaryButtonVisibility = ViewDataBinding.safeUnbox(primaryButtonVisibilityValue);
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                LiveData buttonsEnabledData;
                if (viewModel != null) {
                    // One flag drives the enabled state of both buttons.
                    buttonsEnabledData = viewModel.getCanSubmit();
                } else {
                    buttonsEnabledData = null;
                }
                this.updateLiveDataRegistration(2, buttonsEnabledData);
                Boolean buttonsEnabledValue;
                if (buttonsEnabledData != null) {
                    buttonsEnabledValue = (Boolean)buttonsEnabledData.getValue();
                } else {
                    buttonsEnabledValue = null;
                }
                buttonsEnabled = ViewDataBinding.safeUnbox(buttonsEnabledValue);
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                LiveData secondaryButtonVisibilityData;
                if (viewModel != null) {
                    // Add-button visibility drives buttonSecondary's visibility.
                    secondaryButtonVisibilityData = viewModel.getAddButtonVisibility();
                } else {
                    secondaryButtonVisibilityData = null;
                }
                // Registering in slot 3 replaces the previous model's LiveData observer, if there
                // is one.
                this.updateLiveDataRegistration(3, secondaryButtonVisibilityData);
                Integer secondaryButtonVisibilityValue;
                if (secondaryButtonVisibilityData != null) {
                    secondaryButtonVisibilityValue = (Integer)secondaryButtonVisibilityData.getValue();
                } else {
                    secondaryButtonVisibilityValue = null;
                }
                secondaryButtonVisibility = ViewDataBinding.safeUnbox(secondaryButtonVisibilityValue);
            }
        }
        // Views are set after all reads, each under the same mask that guarded its read, so a view
        // is touched only when its source may have changed.
        if ((0x34L & dirtyFlags) != 0x0L) {
            this.buttonPrimary.setEnabled(buttonsEnabled);
            this.buttonSecondary.setEnabled(buttonsEnabled);
        }
        if ((0x32L & dirtyFlags) != 0x0L) {
            this.buttonPrimary.setVisibility(primaryButtonVisibility);
        }
        if ((0x38L & dirtyFlags) != 0x0L) {
            this.buttonSecondary.setVisibility(secondaryButtonVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            // imageHolder follows the loader visibility read from slot 0.
            this.imageHolder.setVisibility(imageHolderVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone selects every read and every view
            // update.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 1 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            // A value that is not a SelfieViewModel throws ClassCastException here.
            this.setViewModel((SelfieViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True until a pass clears the flags, and again once onFieldChange() or setViewModel marks a bit.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the observed slot. With fieldId == 0, slots 0-3 set bits 0x1, 0x2, 0x4 and 0x8; any
        // other slot or fieldId returns false and marks nothing.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    } else {
                        // The unused cast still runs, so a value of another type throws
                        // ClassCastException. Slot 2 expects androidx.lifecycle.MediatorLiveData, the others androidx.lifecycle.MutableLiveData.
                        final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                        if (fieldId != 0) {
                            return false;
                        } else {
                            synchronized (this) {
                                // Bit 0x8 selects the add-button read and buttonSecondary's
                                // visibility on the next pass.
                                this.dirtyFlags |= 0x8L;
                                return true;
                            }
                        }
                    }
                } else {
                    final androidx.lifecycle.MediatorLiveData liveData = (androidx.lifecycle.MediatorLiveData) object;
                    if (fieldId != 0) {
                        return false;
                    } else {
                        synchronized (this) {
                            // Bit 0x4 selects the can-submit read and both setEnabled calls.
                            this.dirtyFlags |= 0x4L;
                            return true;
                        }
                    }
                }
            } else {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        // Bit 0x2 selects the placeholder read and buttonPrimary's visibility.
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
            }
        } else {
            final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    // Bit 0x1 selects the loader read and imageHolder's visibility.
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    public void setViewModel(final SelfieViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in all four read masks, so the next pass rereads every field from the new
            // model and moves each observer slot to the new model's LiveData. A null model clears
            // the slots and leaves the views VISIBLE and the buttons disabled.
            this.dirtyFlags |= 0x10L;
        }
        // Notifies the property-change callbacks on this binding that variable 1 changed.
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }
}
