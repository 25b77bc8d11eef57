/*
 * Abstract base for the onboarding docs screen binding. It receives every view of its layout
 * through the constructor and holds a subset of them as public final fields. Binding a
 * DocsViewModel is left to a subclass through setViewModel().
 */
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
 * Base binding for the onboarding docs screen. Of the views passed in, btnSubmit is kept as
 * submitButton, along with the two layouts, loaderImage, idnpInput and idnpLayout. The other views are
 * not stored. viewModel stays null until assigned.
 */
public abstract class DocsBinding extends ViewDataBinding {

    public DocsViewModel viewModel;
    public final Button submitButton;
    public final ConstraintLayout backDocLayout;
    public final ConstraintLayout frontDocLayout;
    public final ImageView loaderImage;
    public final TextInputEditText idnpInput;
    public final TextInputLayout idnpLayout;


    /**
     * Views arrive by position, so reordering, adding or removing a parameter means changing every
     * call that passes them; localFieldCount goes unchanged to ViewDataBinding.
     */
    public DocsBinding(Object object, View view, int localFieldCount,
                       Button btnSubmit, ConstraintLayout backDocLayout, ConstraintLayout frontDocLayout,
                       Guideline guideline, ImageView ivBackDoc, ImageView ivBackDocPlaceHolder, ImageView ivFrontDoc,
                       ImageView ivFrontDocPlaceHolder, ImageView loaderImage, TextInputEditText idnpInput,
                       TextInputLayout idnpLayout, TextView tvBackDoc, TextView tvFrontDoc,
                       TextView tvMessage, VerticalTextView tvStub, View vBackDoc,
                       View vFrontDoc) {
        super(object, view, localFieldCount);
        submitButton = btnSubmit;
        this.backDocLayout = backDocLayout;
        this.frontDocLayout = frontDocLayout;
        this.loaderImage = loaderImage;
        this.idnpInput = idnpInput;
        this.idnpLayout = idnpLayout;
    }

    /**
     * Left abstract so each subclass decides how a DocsViewModel reaches the views; this class
     * never assigns viewModel itself.
     */
    public abstract void setViewModel(DocsViewModel viewModel);

}
