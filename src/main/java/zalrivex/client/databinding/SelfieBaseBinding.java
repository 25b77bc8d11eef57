/*
 * Abstract base for the selfie onboarding screen binding: it hands the component, root and
 * observed-field count to ViewDataBinding and keeps as final fields the two buttons and the image
 * holder, the views that SelfieBinding updates.
 */
package zalrivex.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import zalrivex.client.screens.onboarding.selfie.SelfieViewModel;
import zalrivex.client.views.VerticalTextView;

public abstract class SelfieBaseBinding extends ViewDataBinding {
    /**
     * Public and non-final; SelfieBinding's setViewModel writes it and its executeBindings reads
     * it.
     */
    public SelfieViewModel viewModel;
    public final Button buttonPrimary;
    public final Button buttonSecondary;
    public final ImageView imageHolder;

    /**
     * Seven of the views passed here are not stored by this class.
     */
    public SelfieBaseBinding(final Object component, final View root, final int fieldCount, final Button buttonPrimary, final Button buttonSecondary, final TextView takeSelfieText, final ConstraintLayout placeholderLayout, final ImageView imageHolder, final ImageView placeholderImage, final CircleImageView selfieImage, final TextView messageText, final TextView placeholderText, final VerticalTextView stubText) {
        super(component, root, fieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.imageHolder = imageHolder;
    }

    public abstract void setViewModel(final SelfieViewModel viewModel);
}
