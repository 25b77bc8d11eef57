/*
 * Holds the views and the view-model slot for a three-field form with an action button, and leaves
 * the binding work to a subclass such as GeneralDetailsBinding. The subclass finds the views and
 * passes them up through the constructor. It also implements setViewModel, which stores the model
 * and schedules a rebind.
 */
package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractGeneralDetailsBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    public final com.google.android.material.textfield.TextInputLayout firstLayout;
    public final com.google.android.material.textfield.TextInputLayout secondLayout;
    public final com.google.android.material.textfield.TextInputEditText thirdInput;
    public final com.google.android.material.textfield.TextInputLayout thirdLayout;
    public final android.widget.Button actionButton;
    // variables
    public zalrivex.client.screens.onboarding.general.GeneralDetailsViewModel viewModel;

    /**
     * Passes the binding component, the root and the count of observed fields on to
     * ViewDataBinding. It then keeps each input, each layout and the button in a final field, so
     * callers can reach them with no view lookups.
     */
    public AbstractGeneralDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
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
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    /**
     * GeneralDetailsBinding's version stores the model in viewModel, sets its view-model dirty bit
     * and requests a rebind. The next executeBindings pass then reads every value from the new
     * model.
     */
    public abstract void setViewModel(zalrivex.client.screens.onboarding.general.GeneralDetailsViewModel viewModel);

}
