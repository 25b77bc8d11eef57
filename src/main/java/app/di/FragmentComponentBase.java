/*
 * Abstract base for the fragment-scoped Hilt component. It joins Hilt's fragment entry point for
 * default view model factories with the component marker interfaces and sixteen screen injector
 * interfaces. A concrete subclass has to implement every method those interfaces declare.
 */
package app.di;

import app.address.add.di.AddAddressFragmentInjector;
import app.address.edit.di.EditAddressFragmentInjector;
import app.auth.pin.PinEntryFragmentInjector;
import app.cars.add.AddCarFragmentInjector;
import app.cars.edit.EditCarFragmentInjector;
import app.di.disabledaccount.DisabledAccountInjector;
import app.di.history.HistoryFragmentInjector;
import app.di.onboarding.docs.DocsFragmentInjector;
import app.onboarding.general.GeneralDetailsFragmentInjector;
import app.onboarding.personal.PersonalDetailsFragmentInjector;
import app.onboarding.selfie.SelfieFragmentInjector;
import app.profile.edit.EditProfileFragmentInjector;
import app.profile.view.ViewProfileFragmentInjector;
import app.di.reset.ResetPasswordFragmentInjector;
import app.di.settings.AuthorizedSettingsFragmentInjector;
import app.di.sos.SosFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A fragment that needs its own injector interface on this component has to be added to this list,
 * and the concrete subclass then has to provide that interface's methods as well.
 */
public abstract class FragmentComponentBase implements
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        FragmentComponent,
        AddAddressFragmentInjector,
        EditAddressFragmentInjector,
        PinEntryFragmentInjector,
        AddCarFragmentInjector,
        EditCarFragmentInjector,
        DisabledAccountInjector,
        HistoryFragmentInjector,
        DocsFragmentInjector,
        GeneralDetailsFragmentInjector,
        PersonalDetailsFragmentInjector,
        SelfieFragmentInjector,
        EditProfileFragmentInjector,
        ViewProfileFragmentInjector,
        ResetPasswordFragmentInjector,
        AuthorizedSettingsFragmentInjector,
        SosFragmentInjector {
}
