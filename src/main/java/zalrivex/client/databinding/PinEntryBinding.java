/*
 * Abstract data binding for the PIN entry layout, keeping the PIN field, root layout and view
 * model; the guidelines, progress bar and text views reach the constructor but are not stored.
 */
package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import zalrivex.client.screens.authorization.pin.PinEntryViewModel;

public abstract class PinEntryBinding extends ViewDataBinding {

  public final zalrivex.client.views.PinEntryEditText pinEntry;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Assigned by the subclass's setViewModel and read by its executeBindings, which copes with it
   * being null.
   */
  public PinEntryViewModel mViewModel;

  public PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
    , zalrivex.client.views.PinEntryEditText pinEntry, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.constraintlayout.widget.Guideline glTop 
    , androidx.constraintlayout.widget.Guideline glTop2 , android.widget.ProgressBar pbProgress, androidx.appcompat.widget.AppCompatTextView tvHeader 
    , android.widget.TextView tvRegister , android.widget.TextView tvResendCode, androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinEntry = pinEntry;
    this.rootLayout = rootLayout;
  }

  /**
   * Returns the last view model set, or null if none has been set yet.
   */
  public PinEntryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(zalrivex.client.screens.authorization.pin.PinEntryViewModel viewModel);
}
