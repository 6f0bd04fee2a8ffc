package app.payment;

import android.content.Context;

import di.Checks;
import di.Instances;
import di.Provider;
import di.Providers;
import images.ImageLoader;
import inject.LazyProvider;

/**
 * Builds the whole dependency graph in the constructor. Each provider is created before any
 * provider that takes it, so reordering these lines breaks the wiring.
 */
public final class AppComponent implements MarkerInterfaceThree {
    public final AppComponent self = this;
    public final Context context;
    public final EmptyStateHolder emptyStateHolder;
    public final ConfigModule configModule;
    public final LazyProvider dfProvider;
    public final Provider contextProvider;
    public final LazyProvider signalProvider;
    public final LazyProvider resourceProvider;
    public final ContextHelper contextHelper;
    public final LazyProvider featureFlagsProvider;
    public final LazyProvider paymentStateProvider;
    public final LazyProvider preferencesStoreProvider;
    public final InjectorHolder injectorHolder;
    public final ComponentProvider componentProvider;
    public final LazyProvider responseProvider;
    public final LazyProvider responseFactory;
    public final SettingsProvider settingsProvider;
    public final LazyProvider sdkHttpClientProvider;
    public final LazyProvider networkClientProvider;
    public final LazyProvider sessionProvider;
    public final LazyProvider imageLoaderProvider;
    public final ErrorMapperProvider errorMapperProvider;
    public final ChainFactory chainFactory;
    public final PaymentViewModelProvider paymentViewModelProvider;
    public final LazyProvider imageProvider;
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
        dfProvider = Providers.doubleCheck(new DfProvider(miscModule));
        // Plain instance provider for the context; the other providers receive this rather than
        // the Context itself.
        contextProvider = Instances.of(context);
        signalProvider = Providers.doubleCheck(new SignalProvider(placeholder, contextProvider));
        resourceProvider = Providers.doubleCheck(new ResourceProvider(dataModule));
        contextHelper = new ContextHelper(contextProvider);
        featureFlagsProvider = Providers.doubleCheck(new ElementProvider(eventHolder));
        // Only the payment state provider needs this scope, so it stays a local instead of a
        // field.
        LazyProvider scopeProvider = Providers.doubleCheck(new ApiServiceProvider(appModule));
        paymentStateProvider = Providers.doubleCheck(new LinkProvider(dataModule, scopeProvider));
        preferencesStoreProvider = Providers.doubleCheck(new PreferencesStoreProvider(placeholder, contextProvider));
        injectorHolder = new InjectorHolder(contextProvider, preferencesStoreProvider);
        LazyProvider paymentStates;
        ComponentProvider component;
        Provider contexts;
        LazyProvider flags;
        // The chained assignments only alias existing providers: contexts, flags and paymentStates
        // are the same objects as the fields, and navigationHosts is componentProvider.
        ComponentProvider navigationHosts = component = new ComponentProvider(viewModule,
                contexts = contextProvider,
                flags = featureFlagsProvider,
                paymentStates = paymentStateProvider,
                injectorHolder
        );
        componentProvider = component;
        responseProvider = Providers.doubleCheck(new ResponseProvider(presenterModule, signalProvider, componentProvider));
        LazyProvider responseFactoryStub = Providers.doubleCheck(new ResponseFactoryStub(presenterModule));
        responseFactory = Providers.doubleCheck(new ResponseFactory(
                        presenterModule,
                        contextHelper,
                        responseProvider,
                        paymentStates,
                        responseFactoryStub,
                        injectorHolder
                )
        );
        YeProvider yeProvider = new YeProvider(configModule);
        // Not wrapped in doubleCheck, unlike most providers here. NetworkClientProvider casts what
        // it returns to ApiInterceptor.
        settingsProvider = new SettingsProvider(
                cookieInterceptor,
                responseFactory,
                yeProvider
        );
        sdkHttpClientProvider = Providers.doubleCheck(new SdkHttpClientProvider(
                        cookieInterceptor,
                        resourceProvider,
                        dfProvider
                )
        );
        LazyProvider stateProvider = Providers.doubleCheck(new StateProvider2(networkModule));
        // Argument order matters: NetworkClientProvider casts the third provider's value to
        // ConverterFactory and the fourth's to TlsConfig, so sdkHttpClientProvider and
        // stateProvider must yield those types.
        networkClientProvider = Providers.doubleCheck(new NetworkClientProvider(
                        cookieInterceptor,
                        settingsProvider,
                        sdkHttpClientProvider,
                        stateProvider
                )
        );
        // The image loader, cookie marker and handler provider all share this one sessionProvider,
        // which wraps the network client provider.
        sessionProvider = Providers.doubleCheck(new SessionProviderStub(
                        cookieInterceptor,
                        networkClientProvider
                )
        );
        imageLoaderProvider = Providers.doubleCheck(new LoaderProvider(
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
        // ErrorMapperProvider builds a new ErrorMapperImpl on every get().
        errorMapperProvider = new ErrorMapperProvider(configModule);
        HandlerFactory handlerFactory = new HandlerFactory(configModule);
        // paymentStates and navigationHosts are the same providers held in paymentStateProvider
        // and componentProvider.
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
        imageProvider = Providers.doubleCheck(new ImageProviderStub(
                eventHolder,
                contexts,
                flags
        ));
        providerFactory = new ProviderFactory(stateHolder);
    }

    /**
     * Each call returns a new Session over the image loader from imageLoaderProvider.
     */
    public final Session createSession() {
        return new Session(context, (ImageLoader) imageLoaderProvider.get());
    }

    /**
     * Each call builds a new NavigationHost and, through createPresenter, a new EventBus2; the
     * result is checked for null.
     */
    public final NavigationHost createController() {
        Context context = this.context;
        FeatureFlags flags = (FeatureFlags) featureFlagsProvider.get();
        PaymentState state = (PaymentState) paymentStateProvider.get();
        EventBus2 bus = createPresenter();

        NavigationHost host = new NavigationHost(context, flags, state, bus);
        return Checks.requireNonNull(host);
    }

    /**
     * A new EventBus2 per call, all reading the PreferencesStore from preferencesStoreProvider.
     */
    public final EventBus2 createPresenter() {
        PreferencesStore store = (PreferencesStore) preferencesStoreProvider.get();
        EventBus2 bus = new EventBus2(store);
        return Checks.requireNonNull(bus);
    }
}
