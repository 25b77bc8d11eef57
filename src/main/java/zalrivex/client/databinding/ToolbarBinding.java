/*
 * Concrete binding for the toolbar layout with no variables: it maps the root ConstraintLayout to
 * slot 0 and the toolbar to slot 1, registers itself on the root view and keeps one full-rebind
 * bit in mDirtyFlags.
 */
package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.zalrivex.client.R;

import com.google.android.material.appbar.MaterialToolbar;

public class ToolbarBinding extends ToolbarBindingBase  {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tbAuthorization, 1);
  }
  /**
   * Kept here rather than in ToolbarBindingBase, which takes only the toolbar and stores nothing.
   */
  public final ConstraintLayout rootLayout;

  public ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 2 sizes the bindings array for slots 0 and 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (MaterialToolbar) bindings[1]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Replaces the all-ones initial value with just the full-rebind bit before requestRebind() is called.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Only clears the flags and updates no view, so a rebind just makes hasPendingBindings return
    // false again.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected, since this binding declares no variables.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }
  // 0x1: full rebind pending
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
