/*
 * Exposes the three inputs and the action button of a personal-details form, plus a public
 * view-model slot, to a concrete binding that implements setViewModel. That subclass finds the
 * views and hands them to the constructor, which forwards the root and the observed-field count to
 * ViewDataBinding.
 */
package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPersonalDetailsBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    public final com.google.android.material.textfield.TextInputEditText thirdInput;
    public final android.widget.Button actionButton;
    // variables
    public zalrivex.client.screens.onboarding.personal.PersonalDetailsViewModel viewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The subclass must keep its
     * registration ids below it; GeneralDetailsBinding, for example, passes 7 and uses ids 0 to 6.
     */
    public AbstractPersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , com.google.android.material.textfield.TextInputEditText firstInput
        , com.google.android.material.textfield.TextInputEditText secondInput
        , com.google.android.material.textfield.TextInputEditText thirdInput
        , com.google.android.material.textfield.TextInputLayout firstLayout
        , com.google.android.material.textfield.TextInputLayout secondLayout
        , com.google.android.material.textfield.TextInputLayout thirdLayout
        , android.widget.TextView tvMessage
        , zalrivex.client.views.VerticalTextView tvStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    /**
     * Declared abstract, so the concrete binding decides how a new model is stored and when the
     * views are refreshed.
     */
    public abstract void setViewModel(zalrivex.client.screens.onboarding.personal.PersonalDetailsViewModel viewModel);

}
