/*
 * Abstract base for the language screen binding: it passes the component, root and observed-field
 * count to ViewDataBinding and stores none of the three buttons.
 */
package zalrivex.client.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class LanguageBaseBinding extends ViewDataBinding {
    public LanguageBaseBinding(final Object component, final View root, final int fieldCount, final Button enButton, final Button roButton, final Button ruButton) {
        super(component, root, fieldCount);
    }
}
