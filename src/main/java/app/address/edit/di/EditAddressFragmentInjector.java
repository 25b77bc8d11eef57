package app.address.edit.di;

import zalrivex.client.screens.address.edit.EditAddressFragment;

/**
 * The object returned by generatedComponent() must implement this, or inject() throws ClassCastException.
 */
public interface EditAddressFragmentInjector {
    void injectEditAddressFragment(EditAddressFragment EditAddressFragment);
}
