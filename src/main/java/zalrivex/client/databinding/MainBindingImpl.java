/*
 * Concrete binding for the main layout: it maps the inflated views into slots 0 to 2, tags the
 * root with itself and tracks pending work in mDirtyFlags. No view model value reaches the views,
 * since setViewModel ignores its argument and executeBindings only clears the flags.
 */
package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.zalrivex.client.R;

public class MainBindingImpl extends MainBinding  {

  /**
   * Maps view ids to bindings-array slots, the toolbar to 1 and the navigation view to 2; slot 0,
   * cast to DrawerLayout, has no entry here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tbMain, 1);
    sViewsWithIds.put(R.id.navView, 2);
  }

  public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 3 sizes the bindings array to cover slots 0 through 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (com.google.android.material.navigation.NavigationView) bindings[2]
      , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
      );
    this.drawerLayout.setTag(null);
    
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Sets only the full-rebind bit, replacing the all-ones initial value, before requestRebind() is
        // called.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable id 1 goes to setViewModel; every other id returns false, meaning this binding has
    // no such variable.
    if (1 == variableId) {
      setViewModel((zalrivex.client.screens.main.MainViewModel) variable);
      return true;
    }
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
  @Override
  public void setViewModel(zalrivex.client.screens.main.MainViewModel ViewModel) {
  }

  @Override
  public void executeBindings() {
    // No view is written; clearing the flags makes hasPendingBindings return false until
    // invalidateAll sets bit 0x2 again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // 0x2: full rebind pending
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
