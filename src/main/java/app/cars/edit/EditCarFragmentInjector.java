package app.cars.edit;

import zalrivex.client.screens.cars.edit.EditCarFragment;

/**
 * The object returned by EditCarFragmentBase.generatedComponent() is cast to this type before injecting.
 */
public interface EditCarFragmentInjector {
    public abstract void inject(EditCarFragment fragment);
}
