/*
 * Builds the language picker binding by mapping the layout's views into a four-slot array,
 * clearing the root's tag, storing the binding on the view and scheduling one rebind; after that
 * the binding only tracks whether a rebind is pending.
 */
package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.zalrivex.client.R;

/**
 * Language picker binding. Nothing is observed, so the only dirty bit is the initial 1 that executeBindings()
 * clears.
 */
public class LanguageBinding extends LanguageBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // Slots 1-3 hold en, ru and ro; slot 0 is the root layout, which is found through its
        // binding tag rather than through this map.
        LanguageBinding.viewIdMap.put(R.id.en, 1);
        LanguageBinding.viewIdMap.put(R.id.ru, 2);
        LanguageBinding.viewIdMap.put(R.id.ro, 3);
    }

    public LanguageBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, LanguageBinding.viewIdMap));
    }

    private LanguageBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The base parameters run en, ro, ru, so slot 3 (ro) is passed before slot 2 (ru) here.
        super(dataBindingComponent, view, 0, (Button) bindings[1], (Button) bindings[3], (Button) bindings[2]);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding so that it can be retrieved
        // from the view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variable id is accepted, so every call reports false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
