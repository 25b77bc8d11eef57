package zalrivex.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.zalrivex.client.R;

public class MainBindingImpl extends MainBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tbMain, 1);
    // Slot 0 is the root drawer layout, tbMain is slot 1 and navView slot 2, so 3 slots.
    sViewsWithIds.put(R.id.navView, 2);
  }

  public MainBindingImpl(l0.k.d bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 3, sViewsWithIds));
  }
  private MainBindingImpl(l0.k.d bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
      , (com.google.android.material.navigation.NavigationView) bindings[2]
      , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
      );
    // Only the root's tag is cleared; the other views are looked up by id.
    this.drawerLayout.setTag(null);
    
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Sets only the full-rebind bit, replacing the all-ones initial value, before k() is
        // called.
        mDirtyFlags = 0x2L;
    }
    k();
  }

  @Override
  public boolean d() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean h(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }
  @Override
  public void setViewModel(zalrivex.client.screens.main.MainViewModel ViewModel) {
  }

  @Override
  public void b() {
    synchronized(this) {
        // No expressions are bound, so a rebind just clears the flags.
        mDirtyFlags = 0;
    }
  }
  // 0x2: full rebind pending
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
