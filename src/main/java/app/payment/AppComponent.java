/*
 * Dagger component that wires the payment SDK's object graph from the given modules and the app
 * Context. The constructor builds each provider after the ones it depends on and passes the
 * earlier providers into the later ones. Many are wrapped in DoubleCheck so they yield one
 * memoized instance per component; the others are used as constructed. Three methods then assemble
 * a Session, a NavigationHost and an EventBus2 on demand, creating a new object on each call while
 * sharing the memoized dependencies.
 */
package app.payment;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import coil.ImageLoader;

public final class AppComponent implements MarkerInterfaceThree {
    public final AppComponent self = this;
    public final Context context;
    public final EmptyStateHolder emptyStateHolder;
    public final ConfigModule configModule;
    /**
     * Fields wrapped in DoubleCheck return the same instance on every get() after the first; the
     * others are stored as built.
     */
    public final Provider dfProvider;
    public final Provider contextProvider;
    public final Provider signalProvider;
    public final Provider resourceProvider;
    public final ContextHelper contextHelper;
    public final Provider featureFlagsProvider;
    public final Provider paymentStateProvider;
    public final Provider preferencesStoreProvider;
    public final InjectorHolder injectorHolder;
    public final ComponentProvider componentProvider;
    public final Provider responseProvider;
    public final Provider responseFactory;
    public final SettingsProvider settingsProvider;
    public final Provider sdkHttpClientProvider;
    public final Provider networkClientProvider;
    public final Provider sessionProvider;
    public final Provider imageLoaderProvider;
    public final ErrorMapperProvider errorMapperProvider;
    public final ChainFactory chainFactory;
    public final PaymentViewModelProvider paymentViewModelProvider;
    public final Provider imageProvider;
    public final ProviderFactory providerFactory;

    public AppComponent(
            AppModule appModule,
            NetworkModule networkModule,
            DataModule dataModule,
            ConfigModule configModule,
            Placeholder placeholder,
            StateModule stateModule,
            PaymentSdkFactory paymentSdkFactory,
            CookieStickyInterceptor cookieInterceptor,
            InteractorModule interactorModule,
            MiscModule miscModule,
            ViewModule viewModule,
            EmptyEventHolder eventHolder,
            EmptyStateHolder stateHolder,
            PresenterModule presenterModule,
            EmptyHolderTwo holderTwo,
            Context context
    ) {
        this.context = context;
        emptyStateHolder = stateHolder;
        this.configModule = configModule;
        // DoubleCheck.provider memoizes lazily: the wrapped provider runs only on the first get(),
        // guarded by double-checked locking.
        dfProvider = DoubleCheck.provider(new DfProvider(miscModule));
        // InstanceFactory hands back the given Context itself on every get().
        contextProvider = InstanceFactory.create(context);
        // Each provider receives its dependencies by reference at construction, so it must be
        // built after them; Java rejects reading these final fields before they are assigned.
        signalProvider = DoubleCheck.provider(new SignalProvider(placeholder, contextProvider));
        resourceProvider = DoubleCheck.provider(new ResourceProvider(dataModule));
        contextHelper = new ContextHelper(contextProvider);
        featureFlagsProvider = DoubleCheck.provider(new ElementProvider(eventHolder));
        // Kept local: the memoized coroutine scope is passed only to the payment state provider
        // built next, which therefore gets one shared scope.
        Provider scopeProvider = DoubleCheck.provider(new ApiServiceProvider(appModule));
        paymentStateProvider = DoubleCheck.provider(new LinkProvider(dataModule, scopeProvider));
        preferencesStoreProvider = DoubleCheck.provider(new PreferencesStoreProvider(placeholder, contextProvider));
        injectorHolder = new InjectorHolder(contextProvider, preferencesStoreProvider);
        Provider paymentStates;
        ComponentProvider component;
        Provider contexts;
        Provider flags;
        // The chained assignments make contexts, flags, paymentStates and navigationHosts aliases
        // of contextProvider, featureFlagsProvider, paymentStateProvider and componentProvider, so
        // later consumers share the same instances.
        ComponentProvider navigationHosts = component = new ComponentProvider(viewModule,
                contexts = contextProvider,
                flags = featureFlagsProvider,
                paymentStates = paymentStateProvider,
                injectorHolder
        );
        componentProvider = component;
        responseProvider = DoubleCheck.provider(new ResponseProvider(presenterModule, signalProvider, componentProvider));
        // A second memoized provider from presenterModule, passed only into responseFactory.
        Provider responseFactoryStub = DoubleCheck.provider(new ResponseFactoryStub(presenterModule));
        responseFactory = DoubleCheck.provider(new ResponseFactory(
                        presenterModule,
                        contextHelper,
                        responseProvider,
                        paymentStates,
                        responseFactoryStub,
                        injectorHolder
                )
        );
        // YeProvider, cookieMarker, chainHolder, handlerFactory, handlerProvider and
        // storageProvider stay local and reach the graph only through the objects they are passed
        // into.
        YeProvider yeProvider = new YeProvider(configModule);
        settingsProvider = new SettingsProvider(
                cookieInterceptor,
                responseFactory,
                yeProvider
        );
        sdkHttpClientProvider = DoubleCheck.provider(new SdkHttpClientProvider(
                        cookieInterceptor,
                        resourceProvider,
                        dfProvider
                )
        );
        Provider stateProvider = DoubleCheck.provider(new StateProvider2(networkModule));
        // Combines the settings provider, the SDK HTTP client provider and the network state
        // provider; the session provider below takes this one, and the image loader provider takes
        // the session provider.
        networkClientProvider = DoubleCheck.provider(new NetworkClientProvider(
                        cookieInterceptor,
                        settingsProvider,
                        sdkHttpClientProvider,
                        stateProvider
                )
        );
        sessionProvider = DoubleCheck.provider(new SessionProviderStub(
                        cookieInterceptor,
                        networkClientProvider
                )
        );
        imageLoaderProvider = DoubleCheck.provider(new LoaderProvider(
                        interactorModule,
                        contexts,
                        sessionProvider
                )
        );
        CookieMarker cookieMarker = new CookieMarker(
                cookieInterceptor,
                sessionProvider
        );
        ChainHolder chainHolder = new ChainHolder(
                cookieInterceptor,
                cookieMarker
        );
        errorMapperProvider = new ErrorMapperProvider(configModule);
        HandlerFactory handlerFactory = new HandlerFactory(configModule);
        chainFactory = new ChainFactory(
                stateModule,
                chainHolder,
                errorMapperProvider,
                handlerFactory,
                paymentStates,
                navigationHosts
        );
        HandlerProvider handlerProvider = new HandlerProvider(
                paymentSdkFactory,
                contexts,
                sessionProvider
        );
        StorageProvider storageProvider = new StorageProvider(paymentSdkFactory);
        paymentViewModelProvider = new PaymentViewModelProvider(
                paymentSdkFactory,
                handlerProvider,
                storageProvider
        );
        imageProvider = DoubleCheck.provider(new ImageProviderStub(
                eventHolder,
                contexts,
                flags
        ));
        // Built from the same stateHolder that is also stored in emptyStateHolder.
        providerFactory = new ProviderFactory(stateHolder);
    }

    /**
     * Each call makes a new Session; the ImageLoader is memoized, so all sessions from this
     * component share one.
     */
    public final Session createSession() {
        return new Session(context, (ImageLoader) imageLoaderProvider.get());
    }

    /**
     * Builds a new NavigationHost per call from the shared feature flags and payment state plus a
     * fresh EventBus2 from createPresenter; throws if the host is null.
     */
    public final NavigationHost createController() {
        Context context = this.context;
        FeatureFlags flags = (FeatureFlags) featureFlagsProvider.get();
        PaymentState state = (PaymentState) paymentStateProvider.get();
        EventBus2 bus = createPresenter();

        NavigationHost host = new NavigationHost(context, flags, state, bus);
        return Preconditions.checkNotNullFromProvides(host);
    }

    /**
     * Returns a new EventBus2 on every call, all backed by the one memoized PreferencesStore.
     */
    public final EventBus2 createPresenter() {
        PreferencesStore store = (PreferencesStore) preferencesStoreProvider.get();
        EventBus2 bus = new EventBus2(store);
        return Preconditions.checkNotNullFromProvides(bus);
    }
}
