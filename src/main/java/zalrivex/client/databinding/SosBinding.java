/*
 * A binding for a layout with no variables and no observed fields that keeps only its root
 * LinearLayout. Its single dirty bit 0x1 lets hasPendingBindings report a pending pass from
 * construction or invalidateAll until executeBindings clears it.
 */
package zalrivex.client.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.zalrivex.client.R;

public class SosBinding extends SosBindingBase {

    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public SosBinding(DataBindingComponent bindingComponent, View root) {
        // Uses one slot and no id map, so bindings[0] is the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);

        rootLayout = (LinearLayout) bindings[0];

        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is reported as not handled.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; no view is touched.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
