/*
 * Abstract base for the steps screen binding: it forwards the component, root and observed-field
 * count to ViewDataBinding and exposes only the root ConstraintLayout as a field.
 */
package zalrivex.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import zalrivex.client.views.VerticalTextView;

public abstract class StepsBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    /**
     * The button, image, step texts, welcome text and separators are accepted here but not stored
     * by this class.
     */
    public StepsBaseBinding(final Object component, final View root, final int fieldCount, final Button logOutButton, final ConstraintLayout rootLayout, final ImageView goBackImage, final VerticalTextView stepFourText, final VerticalTextView stepOneText, final VerticalTextView stepThreeText, final VerticalTextView stepTwoText, final TextView welcomeText, final View separatorOneTwo, final View separatorThreeFour, final View separatorTwoThree) {
        super(component, root, fieldCount);
        this.rootLayout = rootLayout;
    }
}
