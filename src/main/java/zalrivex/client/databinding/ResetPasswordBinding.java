/*
 * Abstract data binding for the reset-password layout. It exposes the submit button, phone input,
 * root layout and progress bar as final fields and holds the view model, leaving setViewModel to
 * subclasses.
 */
package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import zalrivex.client.screens.reset.ResetPasswordViewModel;

public abstract class ResetPasswordBinding extends ViewDataBinding {

  public final android.widget.Button submitButton;
  public final com.google.android.material.textfield.TextInputEditText phoneInput;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public final android.widget.ProgressBar progressBar;

  /**
   * Stays null until a subclass's setViewModel assigns it; getViewModel returns it as is.
   */
  public ResetPasswordViewModel mViewModel;

  /**
   * codeInput, the guidelines, ivAppName and the text views are accepted but not stored. Only
   * submitButton, phoneInput, rootLayout and progressBar stay as fields.
   */
  public ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.Button submitButton, android.widget.EditText codeInput, com.google.android.material.textfield.TextInputEditText phoneInput
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.constraintlayout.widget.Guideline glTop, androidx.constraintlayout.widget.Guideline glTop2
 , androidx.appcompat.widget.AppCompatImageView ivAppName, android.widget.ProgressBar progressBar, androidx.appcompat.widget.AppCompatTextView tvHeader
 , androidx.appcompat.widget.AppCompatTextView tvTitle) {
    // _localFieldCount is handed to ViewDataBinding unchanged and sizes its table of observed
    // fields, so it has to cover every local field id a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
  }

  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(zalrivex.client.screens.reset.ResetPasswordViewModel viewModel);
}
