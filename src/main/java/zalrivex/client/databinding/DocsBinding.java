package zalrivex.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import zalrivex.client.screens.onboarding.docs.DocsViewModel;
import zalrivex.client.views.VerticalTextView;

/**
 * Base binding for the onboarding docs screen. Of the views passed in, btnCreate is kept as
 * button, along with the two layouts, imageView, inputText and inputLayout. The other views are
 * not stored. viewModel stays null until assigned.
 */
public abstract class DocsBinding extends ViewDataBinding {

    public DocsViewModel viewModel;
    public final Button button;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutSecond;
    public final ImageView imageView;
    public final TextInputEditText inputText;
    public final TextInputLayout inputLayout;


    public DocsBinding(Object object, View view, int viewId,
                       Button btnCreate, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond,
                       Guideline guideline, ImageView camshaft, ImageView ivCar, ImageView ivCheckBody,
                       ImageView ivCheckCar, ImageView imageView, TextInputEditText inputText,
                       TextInputLayout inputLayout, TextView textView, TextView textView2,
                       TextView textView3, VerticalTextView verticalTextView, View view2,
                       View view3) {
        super(object, view, viewId);
        button = btnCreate;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.imageView = imageView;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(DocsViewModel viewModel);

}
