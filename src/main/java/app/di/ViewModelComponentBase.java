/*
 * Abstract base for the view-model-scoped Hilt component, exposing Hilt's view model factories
 * entry point alongside the component markers.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent,
        ViewModelComponent {
}
