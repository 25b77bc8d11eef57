/*
 * Abstract base for a profile-view binding. It keeps four text views and a swipe-refresh layout as
 * fields plus a viewModel slot, and leaves setViewModel to a subclass. Its constructor takes many
 * more views than it stores, in a fixed parameter order.
 */
package zalrivex.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import zalrivex.client.screens.profile.view.ViewProfileViewModel;

public abstract class ViewProfileBinding extends ViewDataBinding {
    public final AppCompatTextView birthDateView;
    public final AppCompatTextView heightView;
    public final AppCompatTextView fullNameView;
    public final AppCompatTextView weightView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * This constructor never assigns it, so it stays null until a subclass sets it.
     */
    public ViewProfileViewModel viewModel;

    /**
     * o, v and idx are passed unchanged to ViewDataBinding, where idx is the count of observed
     * local fields.
     */
    public ViewProfileBinding(Object o, View v, int idx, ConstraintLayout container, AppCompatImageView firstIcon, AppCompatImageView secondIcon, CircleImageView avatar, AppCompatImageView thirdIcon, RecyclerView firstList, RecyclerView secondList, SwipeRefreshLayout refresh, AppCompatTextView firstText, AppCompatTextView birthDate, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView height, TextView firstLabel, TextView secondLabel, AppCompatTextView fullName, AppCompatTextView weight, View extraView) {
        // Of the views passed in, only birthDate, height, fullName, weight and refresh are stored as
        // fields. The rest are accepted to keep the parameter order.
        super(o, v, idx);
        birthDateView = birthDate;
        heightView = height;
        fullNameView = fullName;
        weightView = weight;
        refreshLayout = refresh;
    }
    /**
     * Subclasses bind the given view model; this class keeps no binding logic of its own.
     */
    public abstract void setViewModel(ViewProfileViewModel vm);
}
