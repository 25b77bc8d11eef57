/*
 * Abstract data binding for the main layout that keeps the drawer layout and navigation view; the
 * toolbar reaches the constructor but is not stored, and subclasses supply setViewModel.
 */
package zalrivex.client.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainBinding extends ViewDataBinding {

  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
  public final com.google.android.material.navigation.NavigationView navigationView;
  public zalrivex.client.screens.main.MainViewModel viewModel;

  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.drawerlayout.widget.DrawerLayout drawerLayout, com.google.android.material.navigation.NavigationView navigationView, com.google.android.material.appbar.MaterialToolbar tbMain) {
    // _localFieldCount goes to ViewDataBinding unchanged; MainBindingImpl passes 0, as it observes
    // no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }

  public abstract void setViewModel(zalrivex.client.screens.main.MainViewModel viewModel);
}
