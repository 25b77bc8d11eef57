/*
 * Abstract ViewDataBinding base that only forwards the component, the root view and the
 * observed-field count to its superclass.
 */
package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SosBindingBase extends ViewDataBinding {
    public SosBindingBase(final Object component, final View root, final int fieldCount) {
        super(component, root, fieldCount);
    }
}
