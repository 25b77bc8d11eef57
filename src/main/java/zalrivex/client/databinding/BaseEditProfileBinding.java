/*
 * Holds a fixed set of views from the edit-profile layout, handed in by a subclass constructor,
 * plus the view model that the subclass installs through setViewModel. The constructor passes the
 * component, root and local field count straight to ViewDataBinding. It then stores eleven of the
 * received views in public final fields, which never change afterwards.
 */
package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the edit-profile layout and the EditProfileViewModel variable. The subclass
 * fills the variable through setViewModel.
 */
public abstract class BaseEditProfileBinding extends ViewDataBinding {

    // views
    public final android.widget.Button saveButton;
    /**
     * Each view field is set once in the constructor, and its name differs from the parameter it
     * comes from, so check the constructor to see which view a field holds.
     */
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final com.google.android.material.textfield.TextInputEditText birthdayInput;
    public final com.google.android.material.textfield.TextInputEditText firstNameInput;
    public final com.google.android.material.textfield.TextInputEditText heightInput;
    public final com.google.android.material.textfield.TextInputEditText lastNameInput;
    public final com.google.android.material.textfield.TextInputEditText patronymicInput;
    public final com.google.android.material.textfield.TextInputEditText weightInput;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final com.google.android.material.textfield.TextInputLayout middleNameLayout;
    public final com.google.android.material.textfield.TextInputLayout birthDateLayout;
    // variables
    public zalrivex.client.screens.profile.edit.EditProfileViewModel viewModel;

    /**
     * Six parameters share the TextInputEditText type and six share TextInputLayout. A subclass
     * passing views in a different order would still compile but would put the wrong view into a
     * field.
     */
    public BaseEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnChangePhoto
        , de.hdodenhof.circleimageview.CircleImageView ivSelfie
        , androidx.core.widget.NestedScrollView nsvEditProfileContent
        , com.google.android.material.textfield.TextInputEditText tietBirthDate
        , com.google.android.material.textfield.TextInputEditText tietFirstName
        , com.google.android.material.textfield.TextInputEditText tietHeight
        , com.google.android.material.textfield.TextInputEditText tietLastName
        , com.google.android.material.textfield.TextInputEditText tietPatronymic
        , com.google.android.material.textfield.TextInputEditText tietWeight
        , com.google.android.material.textfield.TextInputLayout tilBirthDate
        , com.google.android.material.textfield.TextInputLayout tilFirstName
        , com.google.android.material.textfield.TextInputLayout tilHeight
        , com.google.android.material.textfield.TextInputLayout tilLastName
        , com.google.android.material.textfield.TextInputLayout tilPatronymic
        , com.google.android.material.textfield.TextInputLayout tilWeight
    ) {
        // The scroll view and the birth date, height and weight layouts are received as
        // parameters only.
        super(_bindingComponent, _root, _localFieldCount);
        // saveButton holds the button received as btnChangePhoto.
        this.saveButton = btnChangePhoto;
        this.avatarImage = ivSelfie;
        this.birthdayInput = tietBirthDate;
        this.firstNameInput = tietFirstName;
        this.heightInput = tietHeight;
        this.lastNameInput = tietLastName;
        this.patronymicInput = tietPatronymic;
        this.weightInput = tietWeight;
        // The layout fields take these parameters: nameLayout gets tilFirstName, middleNameLayout
        // gets tilLastName and birthDateLayout gets tilPatronymic.
        this.nameLayout = tilFirstName;
        this.middleNameLayout = tilLastName;
        this.birthDateLayout = tilPatronymic;
    }

    /**
     * This class never reads viewModel itself; only the subclass implementation assigns and uses
     * it.
     */
    public abstract void setViewModel(zalrivex.client.screens.profile.edit.EditProfileViewModel viewModel);

}
