/*
 * Builds the steps screen binding. It maps the layout into eleven slots, passes them to the base
 * in the base's parameter order, clears the root's tag, stores the binding on the view and
 * requests one rebind. After that, the binding only records whether a rebind is pending.
 */
package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.zalrivex.client.R;

import zalrivex.client.views.VerticalTextView;

/**
 * Steps layout binding with no observed data: fieldCount is 0, onFieldChange() always returns false, and executeBindings()
 * only clears the flags.
 */
public class StepsBinding extends StepsBaseBinding {
    /**
     * Slots 1-10 cover the button, back image, step texts, separators and welcome text; slot 0 is
     * the tagged root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Holds -1 only until the constructor sets it to 1.
     */
    public long dirtyFlags = -1L;
    
    static {
        StepsBinding.viewIdMap.put(R.id.btnLogOut, 1);
        StepsBinding.viewIdMap.put(R.id.ivGoBack, 2);
        StepsBinding.viewIdMap.put(R.id.tvStepOne, 3);
        StepsBinding.viewIdMap.put(R.id.vSeparatorOneTwo, 4);
        StepsBinding.viewIdMap.put(R.id.tvStepTwo, 5);
        StepsBinding.viewIdMap.put(R.id.vSeparatorTwoThree, 6);
        StepsBinding.viewIdMap.put(R.id.tvStepThree, 7);
        StepsBinding.viewIdMap.put(R.id.vSeparatorThreeFour, 8);
        StepsBinding.viewIdMap.put(R.id.tvStepFour, 9);
        StepsBinding.viewIdMap.put(R.id.tvWelcome, 10);
    }
    
    public StepsBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view) {
        // 11 slots cover indexes 0-10.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, StepsBinding.viewIdMap));
    }

    private StepsBinding(final androidx.databinding.DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // Indexes follow the base's parameter order, not slot order: step four (9), one (3), three
        // (7), two (5), then separators 4, 8 and 6. A wrong index throws ClassCastException or
        // hands a view to the wrong parameter.
        super(dataBindingComponent, view, 0, (Button)bindings[1], (ConstraintLayout)bindings[0], (ImageView)bindings[2], (VerticalTextView)bindings[9], (VerticalTextView)bindings[3], (VerticalTextView)bindings[7], (VerticalTextView)bindings[5], (TextView)bindings[10], (View)bindings[4], (View)bindings[8], (View)bindings[6]);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 1 is the only flag this binding uses; hasPendingBindings treats any nonzero value as
            // pending.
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
            // Resets to 1, the same single bit set at construction.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // No variable ids exist for this layout, so any id is rejected.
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
