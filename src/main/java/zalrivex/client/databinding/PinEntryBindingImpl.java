package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.zalrivex.client.R;

public class PinEntryBindingImpl extends PinEntryBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The root (slot 0) and pinEntry (slot 1) have no entry here. The seven views listed fill
    // slots 2 to 8, so 9 slots in all.
    sViewsWithIds.put(R.id.glTop, 2);
    sViewsWithIds.put(R.id.glTop2, 3);
    sViewsWithIds.put(R.id.tvHeader, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.tvResendCode, 6);
    sViewsWithIds.put(R.id.pbProgress, 7);
    sViewsWithIds.put(R.id.tvRegister, 8);
  }

  public PinEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private PinEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: local field 0 tracks viewModel.isInputEnabled.
    super(bindingComponent, root, 1
      , (zalrivex.client.views.PinEntryEditText) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.Guideline) bindings[2]
      , (androidx.constraintlayout.widget.Guideline) bindings[3]
      , (android.widget.ProgressBar) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[6]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      );
    this.pinEntry.setTag(null);
    this.rootLayout.setTag(null);
    
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Sets only the full-rebind bit, 0x4, replacing the all-ones initial value.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (1 == variableId) {
      setViewModel((zalrivex.client.screens.authorization.pin.PinEntryViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsInputEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
        default:
            return false;
    }
  }
  private boolean onChangeViewModelIsInputEnabled(androidx.lifecycle.MutableLiveData ViewModelIsInputEnabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // Only property id 0 counts as a change. It marks bit 0x1 so the next executeBindings() rereads
                // isInputEnabled.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(zalrivex.client.screens.authorization.pin.PinEntryViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
          // Bit 0x2 makes the next executeBindings() read isInputEnabled from the new view model, which may be null.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(1);
      requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Flags are read and cleared under the lock, so a change that arrives while executeBindings() runs marks
        // a fresh rebind.
        mDirtyFlags = 0;
    }
    LiveData viewModelIsInputEnabled = null;
    zalrivex.client.screens.authorization.pin.PinEntryViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelIsInputEnabledGetValue = null;
    boolean inputEnabled = false;

    // 0x7 = 0x1 | 0x2 | 0x4, so any pending bit makes executeBindings() reread isInputEnabled and reset pinEntry's
    // enabled state.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isInputEnabled
                    viewModelIsInputEnabled = viewModel.isInputEnabled();
                }
                updateLiveDataRegistration(0, viewModelIsInputEnabled);


                // A null view model or a null LiveData leaves the value null when it is passed to
                // ViewDataBinding.safeUnbox.
                if (viewModelIsInputEnabled != null) {
                    // read viewModel.isInputEnabled.getValue()
                    viewModelIsInputEnabledGetValue = (java.lang.Boolean) viewModelIsInputEnabled.getValue();
                }


                inputEnabled = ViewDataBinding.safeUnbox(viewModelIsInputEnabledGetValue);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.pinEntry.setEnabled(inputEnabled);
    }
  }
  // 0x1: viewModel.isInputEnabled, 0x2: viewModel, 0x4: full rebind pending
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
