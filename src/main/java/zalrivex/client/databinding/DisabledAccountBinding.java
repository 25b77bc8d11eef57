/*
 * Abstract base binding for the disabled-account screen that keeps the SwipeRefreshLayout and a
 * public DisabledAccountViewModel field, takes two TextViews without storing them, and leaves
 * setViewModel() to a subclass.
 */
package zalrivex.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zalrivex.client.screens.disabled.DisabledAccountViewModel;

public abstract class DisabledAccountBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefresh;
    public DisabledAccountViewModel viewModel;

    public DisabledAccountBinding(Object object, View view, int localFieldCount,
                                  SwipeRefreshLayout swipeRefresh, TextView tvDisabled, TextView tvHint) {
        super(object, view, localFieldCount);
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(DisabledAccountViewModel viewModel);

}
