package app.address.add.di;

import zalrivex.client.screens.address.add.AddAddressFragment;

/**
 * The object returned by generatedComponent() must implement this, or inject() throws ClassCastException.
 */
public interface AddAddressFragmentInjector {
    void injectAddAddressFragment(AddAddressFragment addAddressFragment);
}
