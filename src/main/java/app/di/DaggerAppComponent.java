/*
 * Wires the app's shared objects and hands them to Android classes: an application-level component
 * keeps single instances of the preferences store, API clients, repositories, presenters and
 * socket client, and nests service, activity-retained, activity, view-model and fragment
 * components that read those instances. Each shared instance sits in a volatile holder that starts
 * as a sentinel; the first caller locks that sentinel, builds the object and whatever it depends
 * on, and replaces the sentinel, so later calls return the stored object without locking. Building
 * one object often calls other getters, so locks nest from a binding down to its dependencies, for
 * example authorized API, then authenticator, then preferences store, then shared preferences.
 * View models are reached through a map from view model class name to a provider of its factory,
 * which activity and fragment components wrap in a HiltViewModelFactory.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import zalrivex.client.App;
import zalrivex.client.geofence.GeofenceBroadcastReceiver;
import zalrivex.client.panic.services.PanicService;
import zalrivex.client.panic.services.PowerButtonService;
import zalrivex.client.screens.address.add.AddAddressFragment;
import zalrivex.client.screens.address.edit.EditAddressFragment;
import zalrivex.client.screens.authorization.AuthorizationActivity;
import zalrivex.client.screens.authorization.pin.PinEntryFragment;
import zalrivex.client.screens.cars.add.AddCarFragment;
import zalrivex.client.screens.cars.edit.EditCarFragment;
import zalrivex.client.screens.details.PanicDetailsActivity;
import zalrivex.client.screens.disabled.DisabledAccountFragment;
import zalrivex.client.screens.history.HistoryFragment;
import zalrivex.client.screens.main.MainActivity;
import zalrivex.client.screens.onboarding.OnboardingActivity;
import zalrivex.client.screens.onboarding.docs.DocsFragment;
import zalrivex.client.screens.onboarding.general.GeneralDetailsFragment;
import zalrivex.client.screens.onboarding.personal.PersonalDetailsFragment;
import zalrivex.client.screens.onboarding.selfie.SelfieFragment;
import zalrivex.client.screens.profile.edit.EditProfileFragment;
import zalrivex.client.screens.profile.view.ViewProfileFragment;
import zalrivex.client.screens.reset.ResetPasswordFragment;
import zalrivex.client.screens.settings.AuthorizedSettingsFragment;
import zalrivex.client.screens.sos.SosFragment;
import zalrivex.client.screens.splash.SplashActivity;
import zalrivex.client.screens.terms.TermsActivity;
import zalrivex.client.service.NotificationsService;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.account.data.ActivationRepository;
import app.account.data.AddressRepository;
import app.account.data.CarRepository;
import app.account.data.ProfileRepository;
import app.logging.OkHttpLogger;
import app.api.AuthApi;
import app.api.ZalrivexApi;
import app.api.WebMapApi;
import app.interceptor.BearerTokenInterceptor;
import app.interceptor.LogoutAuthenticator;
import app.panic.SocketClient;
import app.address.add.di.AddAddressViewModelFactory;
import app.address.edit.di.EditAddressViewModelFactory;
import app.auth.pin.PinEntryViewModelFactory;
import app.cars.add.AddCarViewModelFactory;
import app.cars.edit.EditCarViewModelFactory;
import app.di.disabledaccount.DisabledAccountViewModelFactory;
import app.di.history.HistoryInteractor;
import app.di.history.HistoryInteractorImpl;
import app.di.history.HistoryPresenter;
import app.di.main.MainViewModelFactory;
import app.di.onboarding.docs.DocsViewModelFactory;
import app.onboarding.general.GeneralDetailsViewModelFactory;
import app.onboarding.personal.PersonalDetailsViewModelFactory;
import app.onboarding.selfie.SelfieViewModelFactory;
import app.profile.edit.EditProfileViewModelFactory;
import app.profile.view.ViewProfileViewModelFactory;
import app.di.reset.ResetPasswordViewModelFactory;
import app.di.sos.SosPresenter;
import app.di.sos.SosRepository;
import app.di.sos.SosRepositoryImpl;
import app.panic.storage.AppPreferences;
import app.panic.storage.SharedPreferencesStore;
import app.logging.FileLogTree;
import app.rx.consumers.AppUtils;
import app.widget.ZalrivexAppWidget;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.MemoizedSentinel;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.SavedStateHandle;

import okhttp3.OkHttpClient;

import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.preference.PreferenceManager;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DaggerAppComponent extends AppComponentBase {
    /**
     * Providers in these fields are created on first request by the static getters and by
     * ViewModelProviderFactory, using a plain null check with no lock. Two racing threads can each
     * build a SwitchingProvider with the same id; both read the same memoized holder, so callers
     * still end up with one repository instance.
     */
    public volatile Provider<AddressRepository> addressRepositoryProvider;
    public volatile Provider<CarRepository> carRepositoryProvider;
    /**
     * Filled with SwitchingProvider id 0, which reads the Application from appContextModule on
     * every get and has no holder behind it.
     */
    public volatile Provider<Application> applicationProvider;
    public volatile Provider<ProfileRepository> profileRepositoryProvider;
    public volatile Provider<ActivationRepository> activationRepositoryProvider;
    /**
     * Filled with SwitchingProvider id 5, only by the reset-password case of
     * ViewModelProviderFactory; its get delegates to getUnauthorizedApi.
     */
    public volatile Provider<AuthApi> authApiProvider;
    // Scoped instances start as a sentinel and are replaced on first creation.
    public volatile Object fileLogTreeHolder = new MemoizedSentinel();
    public volatile Object sharedPreferencesHolder = new MemoizedSentinel();
    /**
     * Holds the AppPreferences wrapper, not the raw SharedPreferences; the raw preferences live in
     * sharedPreferencesHolder and are built first when this one is filled.
     */
    public volatile Object preferencesStore = new MemoizedSentinel();
    /**
     * The authenticator and interceptor are memoized apart from any client, so every OkHttpClient
     * built by createHttpClient would share the same two objects.
     */
    public volatile Object authenticatorHolder = new MemoizedSentinel();
    public volatile Object interceptorHolder = new MemoizedSentinel();
    public volatile Object authorizedApiHolder = new MemoizedSentinel();
    public volatile Object mapsMdApiHolder = new MemoizedSentinel();
    public volatile Object addressRepositoryHolder = new MemoizedSentinel();
    public volatile Object carRepositoryHolder = new MemoizedSentinel();
    public volatile Object profileRepositoryHolder = new MemoizedSentinel();
    /**
     * Read and written only inside getUnauthorizedApi, under that method's API lock.
     */
    public volatile Object unauthorizedClientHolder = new MemoizedSentinel();
    public volatile Object unauthorizedApiHolder = new MemoizedSentinel();
    public volatile Object activationRepositoryHolder = new MemoizedSentinel();
    public volatile Object historyInteractorHolder = new MemoizedSentinel();
    /**
     * Presenter holders live on the application component, so the presenters they cache outlive
     * any single fragment that receives them.
     */
    public volatile Object historyPresenterHolder = new MemoizedSentinel();
    public volatile Object sosRepositoryHolder = new MemoizedSentinel();
    public volatile Object sosPresenterHolder = new MemoizedSentinel();
    public volatile Object socketClientHolder = new MemoizedSentinel();
    /**
     * Source of the Context and Application for every binding that needs one; nested components
     * also read it through the ApplicationContextModule provide factories rather than through the
     * Android object they were built for.
     */
    public final ApplicationContextModule appContextModule;

    /**
     * Only the context module is stored; the ComponentModule argument is dropped and no holder is
     * filled, so construction builds nothing and each dependency is created on its first request.
     */
    public DaggerAppComponent(ApplicationContextModule appContextModule,
            ComponentModule componentModule) {
        this.appContextModule = appContextModule;
    }

    /**
     * Returns the cached id 3 provider, whose get calls getAuthorizedRepository, so it yields the
     * same ProfileRepository that AuthorizedSettingsFragment receives.
     */
    public static Provider getProfileRepositoryProvider(DaggerAppComponent component) {
        Provider<ProfileRepository> provider = component.profileRepositoryProvider;
        if (provider == null) {
            provider = component.new SwitchingProvider<>(3);
            component.profileRepositoryProvider = provider;
        }
        return provider;
    }

    /**
     * Returns the cached id 0 provider; since the Application is not memoized, each get asks the
     * context module again.
     */
    public static Provider getApplicationProvider(DaggerAppComponent component) {
        Provider<Application> provider = component.applicationProvider;
        if (provider == null) {
            provider = component.new SwitchingProvider<>(0);
            component.applicationProvider = provider;
        }
        return provider;
    }

    /**
     * The AddressRepository provider (id 1) is cached in addressRepositoryProvider. The instance it returns is
     * memoized in addressRepositoryHolder.
     */
    public static Provider getAddressRepositoryProvider(DaggerAppComponent component) {
        Provider<AddressRepository> provider = component.addressRepositoryProvider;
        if (provider == null) {
            provider = component.new SwitchingProvider<>(1);
            component.addressRepositoryProvider = provider;
        }
        return provider;
    }

    /**
     * The CarRepository provider (id 2) is cached in carRepositoryProvider. The instance it
     * returns is memoized in carRepositoryHolder.
     */
    public static Provider getCarRepositoryProvider(DaggerAppComponent component) {
        Provider<CarRepository> provider = component.carRepositoryProvider;
        if (provider == null) {
            provider = component.new SwitchingProvider<>(2);
            component.carRepositoryProvider = provider;
        }
        return provider;
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(null);
    }

    @Override
    public void initialize(App app) {
        Object current;
        Object instance = this.fileLogTreeHolder;
        // Fast path: once the holder stores the tree, no lock is taken. On the slow path the lock
        // is the sentinel object itself, unique to this holder, and the holder is read again under
        // the lock because another thread may have filled it in the meantime.
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                current = this.fileLogTreeHolder;
                if (current instanceof MemoizedSentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appContextModule);
                    Intrinsics.checkNotNullParameter(context, "context");
                    FileLogTree fileLogTree = new FileLogTree(context);
                    // reentrantCheck passes the new tree through while the holder still holds a
                    // sentinel, and throws IllegalStateException if a recursive request during
                    // construction already stored a different object. If construction throws, the
                    // holder keeps its sentinel and the next call tries again; every holder in
                    // this file follows this pattern.
                    DoubleCheck.reentrantCheck(this.fileLogTreeHolder, fileLogTree);
                    this.fileLogTreeHolder = fileLogTree;
                    current = fileLogTree;
                }
            }
            // Only the slow path needs this assignment; on the fast path instance already holds
            // the tree read from the volatile field.
            instance = current;
        }
        app.timberTree = (FileLogTree) instance;
    }

    @Override
    public void inject(ZalrivexAppWidget zalrivexAppWidget) {
        // The widget gets the shared authorized API and preferences store, the same instances that
        // services and activities receive from this component.
        zalrivexAppWidget.dataSource = getAuthorizedApi();
        zalrivexAppWidget.userStore = getPersistable();
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(null);
    }

    @Override
    public void injectGeofenceReceiver(GeofenceBroadcastReceiver geofenceBroadcastReceiver) {
        // The receiver gets the shared authorized API; the first receiver to be injected may
        // trigger building the whole authorized client chain.
        geofenceBroadcastReceiver.authorizedApi = getAuthorizedApi();
    }

    /**
     * Memoizes the default SharedPreferences of the application context, so every AppPreferences
     * built here reads and writes the same default preferences file.
     */
    public final SharedPreferences getSharedPreferences() {
        Object current;
        Object instance = this.sharedPreferencesHolder;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                current = this.sharedPreferencesHolder;
                if (current instanceof MemoizedSentinel) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appContextModule);
                    Intrinsics.checkNotNullParameter(context, "context");
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    // Fails fast with an exception if the framework returned null, before anything
                    // can be cached in the holder.
                    Intrinsics.checkNotNullExpressionValue(preferences, "PreferenceManager.getDef…haredPreferences(context)");
                    DoubleCheck.reentrantCheck(this.sharedPreferencesHolder, preferences);
                    this.sharedPreferencesHolder = preferences;
                    current = preferences;
                }
            }
            instance = current;
        }
        return (SharedPreferences) instance;
    }

    /**
     * Builds one SharedPreferencesStore over getSharedPreferences and returns it as
     * AppPreferences. Its lock is taken inside most other bindings' locks and it then takes the
     * shared-preferences lock, so these two sit deepest in any nesting and must never call back up
     * into other getters.
     */
    public final AppPreferences getPersistable() {
        Object current;
        Object instance = this.preferencesStore;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                current = this.preferencesStore;
                if (current instanceof MemoizedSentinel) {
                    SharedPreferences sharedPreferences = getSharedPreferences();
                    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                    SharedPreferencesStore sharedPreferencesStore = new SharedPreferencesStore(sharedPreferences);
                    DoubleCheck.reentrantCheck(this.preferencesStore, sharedPreferencesStore);
                    this.preferencesStore = sharedPreferencesStore;
                    current = sharedPreferencesStore;
                }
            }
            instance = current;
        }
        return (AppPreferences) instance;
    }

    /**
     * Builds the OkHttpClient for authorized calls; it is called only from getAuthorizedApi,
     * inside that holder's lock, so in practice one client is built per component.
     */
    public final OkHttpClient createHttpClient() {
        Object currentAuthenticator;
        Object authenticatorInstance = this.authenticatorHolder;
        // The authenticator is cached in authenticatorHolder, not a client; the client itself is
        // rebuilt on each call.
        if (authenticatorInstance instanceof MemoizedSentinel) {
            synchronized (authenticatorInstance) {
                currentAuthenticator = this.authenticatorHolder;
                if (currentAuthenticator instanceof MemoizedSentinel) {
                    // The authenticator is built on the same AppPreferences instance that
                    // getPersistable returns everywhere else, plus the application context from
                    // the module.
                    AppPreferences persistable = getPersistable();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appContextModule);
                    Intrinsics.checkNotNullParameter(persistable, "persistable");
                    Intrinsics.checkNotNullParameter(context, "context");
                    LogoutAuthenticator logoutAuthenticator = new LogoutAuthenticator(
                            persistable, context);
                    DoubleCheck.reentrantCheck(this.authenticatorHolder, logoutAuthenticator);
                    this.authenticatorHolder = logoutAuthenticator;
                    currentAuthenticator = logoutAuthenticator;
                }
            }
            authenticatorInstance = currentAuthenticator;
        }
        LogoutAuthenticator authenticator = (LogoutAuthenticator) authenticatorInstance;
        Object currentInterceptor;
        Object interceptorInstance = this.interceptorHolder;
        if (interceptorInstance instanceof MemoizedSentinel) {
            synchronized (interceptorInstance) {
                currentInterceptor = this.interceptorHolder;
                if (currentInterceptor instanceof MemoizedSentinel) {
                    // The interceptor also reads the shared store, so both authorized-call hooks
                    // work from the same preferences object as the rest of the app.
                    AppPreferences persistable = getPersistable();
                    Intrinsics.checkNotNullParameter(persistable, "persistable");
                    BearerTokenInterceptor bearerTokenInterceptor = new BearerTokenInterceptor(persistable);
                    DoubleCheck.reentrantCheck(this.interceptorHolder, bearerTokenInterceptor);
                    this.interceptorHolder = bearerTokenInterceptor;
                    currentInterceptor = bearerTokenInterceptor;
                }
            }
            interceptorInstance = currentInterceptor;
        }
        BearerTokenInterceptor interceptor = (BearerTokenInterceptor) interceptorInstance;
        Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        Intrinsics.checkNotNullParameter(interceptor, "interceptor");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The logging interceptor is added before the bearer interceptor, and OkHttp runs
        // application interceptors in the order added, so the log sees each request as the caller
        // built it; at BASIC level it records only request and response lines, not headers or
        // bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(OkHttpLogger.INSTANCE);
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        loggingInterceptor.level(level);
        builder.addInterceptor(loggingInterceptor);
        Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        // OkHttp calls the authenticator when a response comes back with 401, which is a separate
        // hook from the interceptors added around it.
        builder.authenticator(authenticator);
        builder.addInterceptor(interceptor);
        // Connect, read and write each get their own 20-second limit; these are per-operation
        // timeouts, so a response that keeps delivering data can take longer than 20 seconds in
        // total.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(20L, timeUnit);
        builder.readTimeout(20L, timeUnit);
        builder.writeTimeout(20L, timeUnit);
        // Constructing from the builder takes the builder's settings, as builder.build() would.
        return new OkHttpClient(builder);
    }

    /**
     * The single authorized API client for the component, made by AppUtils from the client
     * returned by createHttpClient. The widget, geofence receiver, services, splash and
     * panic-details activities and every authorized repository share it, and so share one
     * connection pool and one set of interceptors.
     */
    public final ZalrivexApi getAuthorizedApi() {
        Object current;
        Object instance = this.authorizedApiHolder;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                current = this.authorizedApiHolder;
                if (current instanceof MemoizedSentinel) {
                    // createHttpClient runs inside this lock, so the authenticator and interceptor
                    // locks, and the preferences locks beneath them, nest under
                    // authorizedApiHolder's lock.
                    ZalrivexApi authorizedApi = AppUtils.createAuthorizedApi(createHttpClient());
                    DoubleCheck.reentrantCheck(this.authorizedApiHolder, authorizedApi);
                    this.authorizedApiHolder = authorizedApi;
                    current = authorizedApi;
                }
            }
            instance = current;
        }
        return (ZalrivexApi) instance;
    }

    /**
     * Takes the component explicitly; SwitchingProvider case 3 and the settings fragment injection
     * both call it, so both get the one ProfileRepository stored in profileRepositoryHolder, built
     * on the authorized API and the shared store.
     */
    public static ProfileRepository getAuthorizedRepository(DaggerAppComponent component) {
        Object current;
        Object instance = component.profileRepositoryHolder;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                current = component.profileRepositoryHolder;
                if (current instanceof MemoizedSentinel) {
                    ZalrivexApi authorizedApi = component.getAuthorizedApi();
                    AppPreferences persistable = component.getPersistable();
                    Intrinsics.checkNotNullParameter(authorizedApi, "authorizedApi");
                    Intrinsics.checkNotNullParameter(persistable, "persistable");
                    ProfileRepository profileRepository = new ProfileRepository(authorizedApi, persistable);
                    DoubleCheck.reentrantCheck(component.profileRepositoryHolder, profileRepository);
                    component.profileRepositoryHolder = profileRepository;
                    current = profileRepository;
                }
            }
            instance = current;
        }
        return (ProfileRepository) instance;
    }

    /**
     * Built on a client from AppUtils.createUnauthorizedClient rather than createHttpClient, so it
     * shares neither the logout authenticator nor the bearer interceptor memoized above. The
     * activation repository and the reset-password factory reach it through SwitchingProvider ids
     * 4 and 5.
     */
    public final AuthApi getUnauthorizedApi() {
        Object current;
        Object instance = this.unauthorizedApiHolder;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                current = this.unauthorizedApiHolder;
                if (current instanceof MemoizedSentinel) {
                    // The unauthorized client has its own holder and is created only here, under
                    // the API's lock, so it is built at most once. The lock order is
                    // unauthorizedApiHolder, then unauthorizedClientHolder.
                    Object client = this.unauthorizedClientHolder;
                    if (client instanceof MemoizedSentinel) {
                        synchronized (client) {
                            Object currentClient = this.unauthorizedClientHolder;
                            if (currentClient instanceof MemoizedSentinel) {
                                currentClient = AppUtils.createUnauthorizedClient();
                                DoubleCheck.reentrantCheck(this.unauthorizedClientHolder, currentClient);
                                this.unauthorizedClientHolder = currentClient;
                            }
                            client = currentClient;
                        }
                    }
                    // The cast requires createUnauthorizedClient to return an OkHttpClient; any other type
                    // throws ClassCastException here.
                    AuthApi unauthorizedApi = AppUtils.createUnauthorizedApi((OkHttpClient) client);
                    DoubleCheck.reentrantCheck(this.unauthorizedApiHolder, unauthorizedApi);
                    this.unauthorizedApiHolder = unauthorizedApi;
                    current = unauthorizedApi;
                }
            }
            instance = current;
        }
        return (AuthApi) instance;
    }

    /**
     * Memoizes one HistoryInteractorImpl on the authorized API; only the history presenter binding
     * calls it, so the interactor lives as long as the component.
     */
    public final HistoryInteractor getPanicInteractor() {
        Object current;
        Object instance = this.historyInteractorHolder;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                current = this.historyInteractorHolder;
                if (current instanceof MemoizedSentinel) {
                    ZalrivexApi authorizedApi = getAuthorizedApi();
                    AppPreferences persistable = getPersistable();
                    Intrinsics.checkNotNullParameter(authorizedApi, "authorizedApi");
                    Intrinsics.checkNotNullParameter(persistable, "persistable");
                    HistoryInteractorImpl historyInteractorImpl = new HistoryInteractorImpl(authorizedApi);
                    DoubleCheck.reentrantCheck(this.historyInteractorHolder, historyInteractorImpl);
                    this.historyInteractorHolder = historyInteractorImpl;
                    current = historyInteractorImpl;
                }
            }
            instance = current;
        }
        return (HistoryInteractor) instance;
    }

    /**
     * Memoizes one SosRepositoryImpl over the authorized API and the preferences store; only the
     * SOS presenter binding calls it, under sosPresenterHolder's lock.
     */
    public final SosRepository getSosInteractor() {
        Object current;
        Object instance = this.sosRepositoryHolder;
        if (instance instanceof MemoizedSentinel) {
            synchronized (instance) {
                current = this.sosRepositoryHolder;
                if (current instanceof MemoizedSentinel) {
                    ZalrivexApi authorizedApi = getAuthorizedApi();
                    AppPreferences persistable = getPersistable();
                    Intrinsics.checkNotNullParameter(authorizedApi, "authorizedApi");
                    Intrinsics.checkNotNullParameter(persistable, "persistable");
                    SosRepositoryImpl sosRepositoryImpl = new SosRepositoryImpl(authorizedApi, persistable);
                    DoubleCheck.reentrantCheck(this.sosRepositoryHolder, sosRepositoryImpl);
                    this.sosRepositoryHolder = sosRepositoryImpl;
                    current = sosRepositoryImpl;
                }
            }
            instance = current;
        }
        return (SosRepository) instance;
    }

    /**
     * Per-service component: the service passed in is not kept, and each injection assigns
     * references to application-level instances, so two services receive the same API and store
     * objects.
     */
    public final class ServiceComponentImpl extends ServiceComponentBase {
        public ServiceComponentImpl(Service service) {}

        @Override
        public void injectPowerButtonService(PowerButtonService powerButtonService) {
            // The power button service gets the shared authorized API, not a client of its own.
            powerButtonService.authorizedApi = DaggerAppComponent.this.getAuthorizedApi();
        }

        @Override
        public void inject(NotificationsService notificationsService) {
            // Both getters may build their objects here on first use if no earlier caller has,
            // which pulls in the preferences and client chain.
            notificationsService.persistable = DaggerAppComponent.this.getPersistable();
            notificationsService.authorizedApi = DaggerAppComponent.this.getAuthorizedApi();
        }

        @Override
        public void injectPanicService(PanicService panicService) {
            // socketClientHolder caches the SocketClient, not the Gson. Every PanicService therefore
            // receives the same socket client.
            panicService.authorizedApi = DaggerAppComponent.this.getAuthorizedApi();
            DaggerAppComponent component = DaggerAppComponent.this;
            Object current;
            Object instance = component.socketClientHolder;
            if (instance instanceof MemoizedSentinel) {
                synchronized (instance) {
                    current = component.socketClientHolder;
                    if (current instanceof MemoizedSentinel) {
                        AppPreferences persistable = component.getPersistable();
                        Intrinsics.checkNotNullParameter(persistable, "persistable");
                        // Gson is lenient and pretty-printing; it is built once, inside the lock,
                        // and passed only to this SocketClient, so no other code in this component
                        // shares it.
                        Gson gson = new GsonBuilder().setLenient().setPrettyPrinting().create();
                        Intrinsics.checkNotNullExpressionValue(gson, "gson");
                        SocketClient socketClient = new SocketClient(gson, persistable);
                        DoubleCheck.reentrantCheck(component.socketClientHolder, socketClient);
                        component.socketClientHolder = socketClient;
                        current = socketClient;
                    }
                }
                instance = current;
            }
            panicService.panicSocket = (SocketClient) instance;
        }
    }

    /**
     * Hilt supplies the service through service, which rejects null with NullPointerException;
     * build throws IllegalStateException if service was never set.
     */
    public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public Service service;

        public ServiceComponentBuilder(ComponentModule componentModule) {}

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = (Service) Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ServiceComponent build() {
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceComponentImpl(this.service);
        }
    }

    // Resolves the application-level bindings by index.
    public final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Binding index: 0 Application, 1 AddressRepository, 2 CarRepository, 3 ProfileRepository,
         * 4 ActivationRepository, 5 AuthApi; any other value makes get throw AssertionError
         * carrying the id.
         */
        public final int id;

        public SwitchingProvider(int id) {
            this.id = id;
        }

        @Override
        public T get() {
            // The unchecked casts to T rely on each id being stored in a field of the matching
            // Provider type; a mismatched id would surface only as a ClassCastException where the
            // caller uses the result.
            switch (this.id) {
                case 0:
                    return (T) ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppComponent.this.appContextModule);
                // AddressRepository needs the authorized API, the store and the maps API; the
                // first two are fetched, and their locks released, before the maps lock is
                // entered.
                case 1: {
                    DaggerAppComponent component = DaggerAppComponent.this;
                    Object current;
                    Object instance = component.addressRepositoryHolder;
                    if (instance instanceof MemoizedSentinel) {
                        synchronized (instance) {
                            current = component.addressRepositoryHolder;
                            if (current instanceof MemoizedSentinel) {
                                ZalrivexApi authorizedApi = component.getAuthorizedApi();
                                AppPreferences persistable = component.getPersistable();
                                // mapsMdApiHolder is locked only here, and always while
                                // addressRepositoryHolder's lock is held. Keep that order if another path
                                // ever reads this holder.
                                Object mapsMdApi = component.mapsMdApiHolder;
                                if (mapsMdApi instanceof MemoizedSentinel) {
                                    synchronized (mapsMdApi) {
                                        Object currentMapsMdApi = component.mapsMdApiHolder;
                                        if (currentMapsMdApi instanceof MemoizedSentinel) {
                                            currentMapsMdApi = AppUtils.createMapsMdApi();
                                            DoubleCheck.reentrantCheck(component.mapsMdApiHolder, currentMapsMdApi);
                                            component.mapsMdApiHolder = currentMapsMdApi;
                                        }
                                        mapsMdApi = currentMapsMdApi;
                                    }
                                }
                                // The cast requires AppUtils.createMapsMdApi to return a
                                // WebMapApi; otherwise ClassCastException is thrown here after the
                                // maps holder is filled but while addressRepositoryHolder still
                                // holds its sentinel.
                                WebMapApi webMapApi = (WebMapApi) mapsMdApi;
                                Intrinsics.checkNotNullParameter(authorizedApi, "authorizedApi");
                                Intrinsics.checkNotNullParameter(persistable, "persistable");
                                Intrinsics.checkNotNullParameter(webMapApi, "mapsMdApi");
                                AddressRepository addressRepository = new AddressRepository(authorizedApi, webMapApi, persistable);
                                DoubleCheck.reentrantCheck(component.addressRepositoryHolder, addressRepository);
                                component.addressRepositoryHolder = addressRepository;
                                current = addressRepository;
                            }
                        }
                        instance = current;
                    }
                    return (T) instance;
                }
                case 2: {
                    // CarRepository is built on the authorized API and the shared store; its lock
                    // wraps those getters' locks.
                    DaggerAppComponent component = DaggerAppComponent.this;
                    Object current;
                    Object instance = component.carRepositoryHolder;
                    if (instance instanceof MemoizedSentinel) {
                        synchronized (instance) {
                            current = component.carRepositoryHolder;
                            if (current instanceof MemoizedSentinel) {
                                ZalrivexApi authorizedApi = component.getAuthorizedApi();
                                AppPreferences persistable = component.getPersistable();
                                Intrinsics.checkNotNullParameter(authorizedApi, "authorizedApi");
                                Intrinsics.checkNotNullParameter(persistable, "persistable");
                                CarRepository carRepository = new CarRepository(authorizedApi, persistable);
                                DoubleCheck.reentrantCheck(component.carRepositoryHolder, carRepository);
                                component.carRepositoryHolder = carRepository;
                                current = carRepository;
                            }
                        }
                        instance = current;
                    }
                    return (T) instance;
                }
                case 3:
                    // No holder here; getAuthorizedRepository memoizes, so every get returns the
                    // same ProfileRepository.
                    return (T) getAuthorizedRepository(DaggerAppComponent.this);
                case 4: {
                    // ActivationRepository uses the unauthorized API, so getUnauthorizedApi's
                    // locks, API then client, nest under activationRepositoryHolder's lock.
                    DaggerAppComponent component = DaggerAppComponent.this;
                    Object current;
                    Object instance = component.activationRepositoryHolder;
                    if (instance instanceof MemoizedSentinel) {
                        synchronized (instance) {
                            current = component.activationRepositoryHolder;
                            if (current instanceof MemoizedSentinel) {
                                AuthApi unauthorizedApi = component.getUnauthorizedApi();
                                AppPreferences persistable = component.getPersistable();
                                Intrinsics.checkNotNullParameter(unauthorizedApi, "unAuthorizedApi");
                                Intrinsics.checkNotNullParameter(persistable, "persistable");
                                ActivationRepository activationRepository = new ActivationRepository(unauthorizedApi, persistable);
                                DoubleCheck.reentrantCheck(component.activationRepositoryHolder, activationRepository);
                                component.activationRepositoryHolder = activationRepository;
                                current = activationRepository;
                            }
                        }
                        instance = current;
                    }
                    return (T) instance;
                }
                case 5:
                    // No holder of its own; getUnauthorizedApi already memoizes, so repeated get
                    // calls return the same AuthApi.
                    return (T) DaggerAppComponent.this.getUnauthorizedApi();
                default:
                    throw new AssertionError(this.id);
            }
        }
    }

    /**
     * build ignores any prior state and always returns a new retained component.
     */
    public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public ActivityRetainedComponentBuilder(ComponentModule componentModule) {}

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(null);
        }
    }

    /**
     * Holds only its lifecycle; the activity and view model components it builds read application
     * bindings straight from the outer component.
     */
    public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {

        /**
         * Memoized per retained component, so each one gets its own lifecycle while the outer
         * holders stay shared.
         */
        public volatile Object lifecycle = new MemoizedSentinel();

        public ActivityRetainedComponentImpl(ComponentModule componentModule) {}

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(null);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            Object current;
            Object instance = this.lifecycle;
            if (instance instanceof MemoizedSentinel) {
                synchronized (instance) {
                    current = this.lifecycle;
                    if (current instanceof MemoizedSentinel) {
                        ActivityRetainedLifecycle retainedLifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                        DoubleCheck.reentrantCheck(this.lifecycle, retainedLifecycle);
                        this.lifecycle = retainedLifecycle;
                        current = retainedLifecycle;
                    }
                }
                instance = current;
            }
            return (ActivityRetainedLifecycle) instance;
        }

        /**
         * The handle is not stored and the Hilt view model map is empty, so this component
         * supplies no view models; registered view models are created through the assisted factory
         * map from viewModelProviders.
         */
        public final class ViewModelComponentImpl extends ViewModelComponentBase {
            public ViewModelComponentImpl(SavedStateHandle handle) {}

            @Override
            public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
                return Collections.emptyMap();
            }
        }

        /**
         * savedStateHandle rejects null with NullPointerException, and build throws
         * IllegalStateException if no handle was set.
         */
        public final class ViewModelFactoryBuilder implements ViewModelComponentBuilder {
            public SavedStateHandle handle;

            public ViewModelFactoryBuilder(ComponentModule componentModule) {}

            @Override
            public ViewModelFactoryBuilder savedStateHandle(SavedStateHandle handle) {
                this.handle = (SavedStateHandle) Preconditions.checkNotNull(handle);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                Preconditions.checkBuilderRequirement(this.handle, SavedStateHandle.class);
                return new ViewModelComponentImpl(this.handle);
            }
        }

        /**
         * activity rejects null with NullPointerException, and build throws IllegalStateException
         * if no activity was set before it.
         */
        public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            public Activity activity;

            public ActivityComponentBuilder(ComponentModule componentModule) {}

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = (Activity) Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                Preconditions.checkBuilderRequirement(this.activity, Activity.class);
                return new ActivityComponentImpl(this.activity, null);
            }
        }

        /**
         * Per-activity component; its 14 provider fields cache the factory providers that
         * viewModelProviders puts in its map, so each activity component creates them once while
         * sharing repositories with the whole app.
         */
        public final class ActivityComponentImpl extends ActivityComponentBase {
            public volatile Provider<AddAddressViewModelFactory> addAddressViewModelProvider;
            public volatile Provider<AddCarViewModelFactory> addCarViewModelProvider;
            public volatile Provider<DisabledAccountViewModelFactory> disabledAccountViewModelProvider;
            public volatile Provider<DocsViewModelFactory> docsViewModelProvider;
            public volatile Provider<EditAddressViewModelFactory> editAddressViewModelProvider;
            public volatile Provider<EditCarViewModelFactory> editCarViewModelProvider;
            public volatile Provider<EditProfileViewModelFactory> editProfileViewModelProvider;
            public volatile Provider<GeneralDetailsViewModelFactory> generalDetailsViewModelProvider;
            public volatile Provider<MainViewModelFactory> mainViewModelProvider;
            public volatile Provider<PersonalDetailsViewModelFactory> personalDetailsViewModelProvider;
            public volatile Provider<PinEntryViewModelFactory> pinEntryViewModelProvider;
            public volatile Provider<ResetPasswordViewModelFactory> resetPasswordViewModelProvider;
            public volatile Provider<SelfieViewModelFactory> selfieViewModelProvider;
            public volatile Provider<ViewProfileViewModelFactory> viewProfileViewModelProvider;
            /**
             * Used by getViewModelMap as the saved-state owner and as the source of default
             * arguments, which requires it to be a ComponentActivity.
             */
            public final Activity activity;

            public ActivityComponentImpl(Activity activity, ComponentModule componentModule) {
                this.activity = activity;
            }

            @Override
            public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppComponent.this.appContextModule);
                Set<String> emptySet = Collections.emptySet();
                ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder(null);
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, emptySet, viewModelFactoryBuilder, getViewModelMap(), Collections.emptySet());
            }

            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
                return new FragmentComponentBuilder(null);
            }

            @Override
            public void inject(PanicDetailsActivity panicDetailsActivity) {
                // The panic details activity gets the shared authorized API.
                panicDetailsActivity.authorizedApi = DaggerAppComponent.this.getAuthorizedApi();
            }

            @Override
            public void injectAuthorizationActivity(AuthorizationActivity authorizationActivity) {
            }

            @Override
            public void inject(MainActivity mainActivity) {
            }

            @Override
            public void inject(TermsActivity termsActivity) {
                // The terms screen gets the shared preferences store.
                termsActivity.store = DaggerAppComponent.this.getPersistable();
            }

            @Override
            public void inject(OnboardingActivity onboardingActivity) {
                onboardingActivity.persistable = DaggerAppComponent.this.getPersistable();
            }

            @Override
            public void inject(SplashActivity splashActivity) {
                // The splash screen gets both the authorized API and the store, so its injection
                // may trigger building the whole authorized client chain.
                splashActivity.authorizedApi = DaggerAppComponent.this.getAuthorizedApi();
                splashActivity.persistable = DaggerAppComponent.this.getPersistable();
            }

            /**
             * Returns a one-element set holding a HiltViewModelFactory that looks up a requested
             * view model by its canonical class name in the map from viewModelProviders; a class
             * not found there goes to the SavedStateViewModelFactory delegate.
             */
            public final Set<ViewModelProvider.Factory> getViewModelMap() {
                Activity activity = this.activity;
                Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppComponent.this.appContextModule);
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelProviders = viewModelProviders();
                // Throws ClassCastException if the activity is not a ComponentActivity, since it
                // must act as saved-state and view model store owner for both factories.
                ComponentActivity componentActivity = (ComponentActivity) activity;
                // Default arguments for SavedStateHandle: the intent extras, or null when the
                // activity has no intent or its intent has no extras.
                Bundle bundle = null;
                if (activity.getIntent() != null) {
                    bundle = activity.getIntent().getExtras();
                }
                return Collections.singleton(new HiltViewModelFactory(componentActivity, bundle, new SavedStateViewModelFactory(application, componentActivity, bundle), viewModelProviders));
            }

            /**
             * Builds a 14-entry map keyed by view model class name. Keys must equal the canonical
             * names of the view model classes, because HiltViewModelFactory looks them up that
             * way; a renamed or moved view model whose key is not updated falls through to the
             * delegate factory. Provider objects are cached in fields, but the map itself is
             * rebuilt on every call.
             */
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelProviders() {
                // Presized for the 14 puts below; the index given to each ViewModelProviderFactory
                // selects its case in get, so an index and its key must stay paired.
                MapBuilder mapBuilder = MapBuilder.newMapBuilder(14);
                Provider<AddAddressViewModelFactory> addAddressProvider = this.addAddressViewModelProvider;
                if (addAddressProvider == null) {
                    // Same unlocked lazy caching as the application-level providers; a race only
                    // creates a duplicate factory provider, which builds factories the same way.
                    addAddressProvider = new ViewModelProviderFactory<>(0);
                    this.addAddressViewModelProvider = addAddressProvider;
                }
                mapBuilder.put("zalrivex.client.screens.address.add.AddAddressViewModel", addAddressProvider);
                Provider<AddCarViewModelFactory> addCarProvider = this.addCarViewModelProvider;
                if (addCarProvider == null) {
                    addCarProvider = new ViewModelProviderFactory<>(1);
                    this.addCarViewModelProvider = addCarProvider;
                }
                mapBuilder.put("zalrivex.client.screens.cars.add.AddCarViewModel", addCarProvider);
                Provider<DisabledAccountViewModelFactory> disabledAccountProvider = this.disabledAccountViewModelProvider;
                if (disabledAccountProvider == null) {
                    disabledAccountProvider = new ViewModelProviderFactory<>(2);
                    this.disabledAccountViewModelProvider = disabledAccountProvider;
                }
                mapBuilder.put("zalrivex.client.screens.disabled.DisabledAccountViewModel", disabledAccountProvider);
                Provider<DocsViewModelFactory> docsProvider = this.docsViewModelProvider;
                if (docsProvider == null) {
                    docsProvider = new ViewModelProviderFactory<>(3);
                    this.docsViewModelProvider = docsProvider;
                }
                mapBuilder.put("zalrivex.client.screens.onboarding.docs.DocsViewModel", docsProvider);
                Provider<EditAddressViewModelFactory> editAddressProvider = this.editAddressViewModelProvider;
                if (editAddressProvider == null) {
                    editAddressProvider = new ViewModelProviderFactory<>(4);
                    this.editAddressViewModelProvider = editAddressProvider;
                }
                mapBuilder.put("zalrivex.client.screens.address.edit.EditAddressViewModel", editAddressProvider);
                Provider<EditCarViewModelFactory> editCarProvider = this.editCarViewModelProvider;
                if (editCarProvider == null) {
                    editCarProvider = new ViewModelProviderFactory<>(5);
                    this.editCarViewModelProvider = editCarProvider;
                }
                mapBuilder.put("zalrivex.client.screens.cars.edit.EditCarViewModel", editCarProvider);
                Provider<EditProfileViewModelFactory> editProfileProvider = this.editProfileViewModelProvider;
                if (editProfileProvider == null) {
                    editProfileProvider = new ViewModelProviderFactory<>(6);
                    this.editProfileViewModelProvider = editProfileProvider;
                }
                mapBuilder.put("zalrivex.client.screens.profile.edit.EditProfileViewModel", editProfileProvider);
                Provider<GeneralDetailsViewModelFactory> generalDetailsProvider = this.generalDetailsViewModelProvider;
                if (generalDetailsProvider == null) {
                    generalDetailsProvider = new ViewModelProviderFactory<>(7);
                    this.generalDetailsViewModelProvider = generalDetailsProvider;
                }
                mapBuilder.put("zalrivex.client.screens.onboarding.general.GeneralDetailsViewModel", generalDetailsProvider);
                Provider<MainViewModelFactory> mainProvider = this.mainViewModelProvider;
                if (mainProvider == null) {
                    mainProvider = new ViewModelProviderFactory<>(8);
                    this.mainViewModelProvider = mainProvider;
                }
                mapBuilder.put("zalrivex.client.screens.main.MainViewModel", mainProvider);
                Provider<PersonalDetailsViewModelFactory> personalDetailsProvider = this.personalDetailsViewModelProvider;
                if (personalDetailsProvider == null) {
                    personalDetailsProvider = new ViewModelProviderFactory<>(9);
                    this.personalDetailsViewModelProvider = personalDetailsProvider;
                }
                mapBuilder.put("zalrivex.client.screens.onboarding.personal.PersonalDetailsViewModel", personalDetailsProvider);
                Provider<PinEntryViewModelFactory> pinEntryProvider = this.pinEntryViewModelProvider;
                if (pinEntryProvider == null) {
                    pinEntryProvider = new ViewModelProviderFactory<>(10);
                    this.pinEntryViewModelProvider = pinEntryProvider;
                }
                mapBuilder.put("zalrivex.client.screens.authorization.pin.PinEntryViewModel", pinEntryProvider);
                Provider<ResetPasswordViewModelFactory> resetPasswordProvider = this.resetPasswordViewModelProvider;
                if (resetPasswordProvider == null) {
                    resetPasswordProvider = new ViewModelProviderFactory<>(11);
                    this.resetPasswordViewModelProvider = resetPasswordProvider;
                }
                mapBuilder.put("zalrivex.client.screens.reset.ResetPasswordViewModel", resetPasswordProvider);
                Provider<SelfieViewModelFactory> selfieProvider = this.selfieViewModelProvider;
                if (selfieProvider == null) {
                    selfieProvider = new ViewModelProviderFactory<>(12);
                    this.selfieViewModelProvider = selfieProvider;
                }
                mapBuilder.put("zalrivex.client.screens.onboarding.selfie.SelfieViewModel", selfieProvider);
                Provider<ViewProfileViewModelFactory> viewProfileProvider = this.viewProfileViewModelProvider;
                if (viewProfileProvider == null) {
                    viewProfileProvider = new ViewModelProviderFactory<>(13);
                    this.viewProfileViewModelProvider = viewProfileProvider;
                }
                mapBuilder.put("zalrivex.client.screens.profile.view.ViewProfileViewModel", viewProfileProvider);
                return mapBuilder.build();
            }

            // Creates the view model factories registered in viewModelProviders().
            public final class ViewModelProviderFactory<T> implements Provider<T> {
                /**
                 * Ranges 0 to 13, in the order of the puts in viewModelProviders; any other value
                 * throws AssertionError.
                 */
                public final int id;

                public ViewModelProviderFactory(int id) {
                    this.id = id;
                }

                @Override
                public T get() {
                    DaggerAppComponent component = DaggerAppComponent.this;
                    switch (this.id) {
                        case 0:
                            return (T) new AddAddressViewModelFactory(getApplicationProvider(component), getAddressRepositoryProvider(component));
                        case 1:
                            return (T) new AddCarViewModelFactory(getApplicationProvider(component), getCarRepositoryProvider(component));
                        case 2:
                            return (T) new DisabledAccountViewModelFactory(getProfileRepositoryProvider(component));
                        case 3:
                            return (T) new DocsViewModelFactory(getApplicationProvider(component), getProfileRepositoryProvider(component));
                        case 4:
                            return (T) new EditAddressViewModelFactory(getApplicationProvider(component), getAddressRepositoryProvider(component));
                        case 5:
                            return (T) new EditCarViewModelFactory(getApplicationProvider(component), getCarRepositoryProvider(component));
                        case 6:
                            return (T) new EditProfileViewModelFactory(getApplicationProvider(component), getProfileRepositoryProvider(component));
                        case 7:
                            return (T) new GeneralDetailsViewModelFactory(getApplicationProvider(component));
                        case 8:
                            return (T) new MainViewModelFactory(getProfileRepositoryProvider(component));
                        case 9:
                            return (T) new PersonalDetailsViewModelFactory(getApplicationProvider(component));
                        case 10: {
                            // PIN entry needs the activation provider, SwitchingProvider id 4,
                            // cached here on first use, plus the profile, car and address
                            // providers, which share their instances with the other screens.
                            Provider<ActivationRepository> activationRepositoryProvider = component.activationRepositoryProvider;
                            if (activationRepositoryProvider == null) {
                                activationRepositoryProvider = component.new SwitchingProvider<>(4);
                                component.activationRepositoryProvider = activationRepositoryProvider;
                            }
                            Provider profileRepositoryProvider = getProfileRepositoryProvider(component);
                            Provider carRepositoryProvider = getCarRepositoryProvider(component);
                            Provider addressRepositoryProvider = getAddressRepositoryProvider(component);
                            return (T) new PinEntryViewModelFactory(activationRepositoryProvider, profileRepositoryProvider, carRepositoryProvider, addressRepositoryProvider);
                        }
                        case 11: {
                            // Reset password gets the unauthorized API provider, id 5, together
                            // with the application provider, and no authorized repository.
                            Provider<AuthApi> unauthorizedApiProvider = component.authApiProvider;
                            if (unauthorizedApiProvider == null) {
                                unauthorizedApiProvider = component.new SwitchingProvider<>(5);
                                component.authApiProvider = unauthorizedApiProvider;
                            }
                            return (T) new ResetPasswordViewModelFactory(unauthorizedApiProvider, getApplicationProvider(component));
                        }
                        case 12:
                            return (T) new SelfieViewModelFactory(getProfileRepositoryProvider(component));
                        case 13: {
                            Provider profileRepositoryProvider = getProfileRepositoryProvider(component);
                            Provider carRepositoryProvider = getCarRepositoryProvider(component);
                            Provider addressRepositoryProvider = getAddressRepositoryProvider(component);
                            Provider applicationProvider = getApplicationProvider(component);
                            return (T) new ViewProfileViewModelFactory(profileRepositoryProvider, carRepositoryProvider, addressRepositoryProvider, applicationProvider);
                        }
                        default:
                            throw new AssertionError(this.id);
                    }
                }
            }

            /**
             * fragment rejects null with NullPointerException, and build throws
             * IllegalStateException if no fragment was set.
             */
            public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentComponentBuilder(ComponentModule componentModule) {}

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
                    return this;
                }

                @Override
                public dagger.hilt.android.components.FragmentComponent build() {
                    Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
                    return new FragmentComponentImpl(this.fragment, null);
                }
            }

            /**
             * Per-fragment component; it keeps the fragment only to supply the saved-state owner
             * and default arguments for fragment-scoped view models.
             */
            public final class FragmentComponentImpl extends FragmentComponentBase {
                public final Fragment fragment;

                public FragmentComponentImpl(Fragment fragment, ComponentModule componentModule) {
                    this.fragment = fragment;
                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppComponent.this.appContextModule);
                    Set<String> emptySet = Collections.emptySet();
                    ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder(null);
                    Set<ViewModelProvider.Factory> viewModelMap = getViewModelMap();
                    Fragment fragment = this.fragment;
                    Application application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppComponent.this.appContextModule);
                    Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelProviders = viewModelProviders();
                    // getArguments returns null when no arguments were set; that null is passed as
                    // the default bundle to both factories.
                    Bundle arguments = fragment.getArguments();
                    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, emptySet, viewModelFactoryBuilder, viewModelMap, Collections.singleton(new HiltViewModelFactory(fragment, arguments, new SavedStateViewModelFactory(application2, fragment, arguments), viewModelProviders)));
                }

                @Override
                public void injectEditProfileFragment(EditProfileFragment editProfileFragment) {
                }

                @Override
                public void inject(AuthorizedSettingsFragment authorizedSettingsFragment) {
                    // Settings receive the same ProfileRepository as the profile, docs, selfie,
                    // main and PIN entry view model factories.
                    authorizedSettingsFragment.profileRepository = getAuthorizedRepository(DaggerAppComponent.this);
                }

                @Override
                public void injectGeneralDetailsFragment(GeneralDetailsFragment generalDetailsFragment) {
                }

                @Override
                public void injectSelfieFragment(SelfieFragment selfieFragment) {
                }

                @Override
                public void injectEditAddressFragment(EditAddressFragment editAddressFragment) {
                }

                @Override
                public void inject(SosFragment sosFragment) {
                    DaggerAppComponent component = DaggerAppComponent.this;
                    Object current;
                    Object instance = component.sosPresenterHolder;
                    if (instance instanceof MemoizedSentinel) {
                        synchronized (instance) {
                            current = component.sosPresenterHolder;
                            if (current instanceof MemoizedSentinel) {
                                // getSosInteractor takes its own lock while sosPresenterHolder's
                                // lock is held.
                                SosRepository sosInteractor = component.getSosInteractor();
                                AppPreferences persistable = component.getPersistable();
                                Intrinsics.checkNotNullParameter(sosInteractor, "interactor");
                                Intrinsics.checkNotNullParameter(persistable, "persistable");
                                SosPresenter sosPresenter = new SosPresenter(sosInteractor, persistable);
                                DoubleCheck.reentrantCheck(component.sosPresenterHolder, sosPresenter);
                                component.sosPresenterHolder = sosPresenter;
                                current = sosPresenter;
                            }
                        }
                        instance = current;
                    }
                    sosFragment.injectedPresenter = (SosPresenter) instance;
                }

                @Override
                public void injectPersonalDetailsFragment(PersonalDetailsFragment personalDetailsFragment) {
                }

                @Override
                public void inject(HistoryFragment historyFragment) {
                    DaggerAppComponent component = DaggerAppComponent.this;
                    Object current;
                    Object instance = component.historyPresenterHolder;
                    if (instance instanceof MemoizedSentinel) {
                        synchronized (instance) {
                            current = component.historyPresenterHolder;
                            if (current instanceof MemoizedSentinel) {
                                // getPanicInteractor's lock, then the authorized API's lock, nest
                                // under historyPresenterHolder's lock.
                                HistoryInteractor panicInteractor = component.getPanicInteractor();
                                Intrinsics.checkNotNullParameter(panicInteractor, "interactor");
                                HistoryPresenter historyPresenter = new HistoryPresenter(panicInteractor);
                                DoubleCheck.reentrantCheck(component.historyPresenterHolder, historyPresenter);
                                component.historyPresenterHolder = historyPresenter;
                                current = historyPresenter;
                            }
                        }
                        instance = current;
                    }
                    historyFragment.injectedPresenter = (HistoryPresenter) instance;
                }

                @Override
                public void inject(DocsFragment docsFragment) {
                }

                @Override
                public void inject(DisabledAccountFragment disabledAccountFragment) {
                }

                @Override
                public void inject(ResetPasswordFragment resetPasswordFragment) {
                }

                @Override
                public void injectViewProfileFragment(ViewProfileFragment viewProfileFragment) {
                }

                @Override
                public void injectPinEntryFragment(PinEntryFragment pinEntryFragment) {
                }

                @Override
                public void injectAddCarFragment(AddCarFragment addCarFragment) {
                }

                @Override
                public void inject(EditCarFragment editCarFragment) {
                }

                @Override
                public void injectAddAddressFragment(AddAddressFragment addAddressFragment) {
                }
            }
        }
    }
}
