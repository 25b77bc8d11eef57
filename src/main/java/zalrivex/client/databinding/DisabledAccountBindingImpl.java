/*
 * Binds no data: the constructor locates the three views and schedules one pass, and each
 * executeBindings() pass only clears the dirty flags.
 */
package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.zalrivex.client.R;

import zalrivex.client.screens.disabled.DisabledAccountViewModel;

public class DisabledAccountBindingImpl extends DisabledAccountBinding {

    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // Slots 1 and 2 of the 3-slot bindings array hold the two text views; slot 0 is the
        // SwipeRefreshLayout root.
        sViewIds.put(R.id.textView2, 1);
        sViewIds.put(R.id.textView, 2);
    }

    /**
     * Only bit 0x2 is ever set, by the constructor and by invalidateAll(); the constructor
     * replaces -1 before any pass.
     */
    public long mDirtyFlags = -1L;

    public DisabledAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private DisabledAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 matches onFieldChange(), which observes no fields.
        super(bindingComponent, root, 0
                , ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0])
                , ((android.widget.TextView) bindings[2])
                , ((android.widget.TextView) bindings[1])
        );
        this.swipeRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // hasPendingBindings() reports true from here until the scheduled pass clears the flags.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // nothing is bound; just clear the dirty flags
        synchronized (this) {
            // With nothing bound, a pass only zeroes the flags, which is what makes
            // hasPendingBindings() return false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted; a value of another type fails the cast, and other ids
        // return false.
        if (1 == variableId) {
            setViewModel((DisabledAccountViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public void setViewModel(DisabledAccountViewModel viewModel) {}
}
