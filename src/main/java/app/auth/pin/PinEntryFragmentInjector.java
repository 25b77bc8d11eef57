package app.auth.pin;

import zalrivex.client.screens.authorization.pin.PinEntryFragment;

/**
 * The object returned by generatedComponent() must implement this, or inject() throws ClassCastException.
 */
public interface PinEntryFragmentInjector {
    void injectPinEntryFragment(PinEntryFragment pinEntryFragment);
}
