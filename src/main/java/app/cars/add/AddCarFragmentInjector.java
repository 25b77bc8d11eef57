package app.cars.add;

import zalrivex.client.screens.cars.add.AddCarFragment;

/**
 * The object returned by generatedComponent() must implement this, or inject() throws ClassCastException.
 */
public interface AddCarFragmentInjector {
    void injectAddCarFragment(AddCarFragment addCarFragment);
}
