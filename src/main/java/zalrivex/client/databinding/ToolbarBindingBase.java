/*
 * Base for the toolbar binding; it passes the component, root and field count to ViewDataBinding
 * and takes the toolbar without storing it.
 */
package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBindingBase extends ViewDataBinding {

  public ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , MaterialToolbar tbAuthorization
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
