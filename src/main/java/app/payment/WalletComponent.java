/*
 * Wires the wallet's payment screens. The constructor turns a parent component and ten modules
 * into a chain of factories: session token and network access first, then storage, the event
 * channel, use cases, interactors and finally one factory per view model. The view model factories
 * end up in a class-keyed map that backs one memoized ViewModelFactoryFactory. paymentController()
 * works outside that map: on each call it pulls live values from the parent and the memoized
 * providers to build a PaymentController with its own card data source.
 */
package app.payment;

/**
 * Builds the wallet object graph once, in the constructor, and keeps every intermediate in a field
 * so later factories and paymentController() can reuse the same instances. Fields typed javax.inject.Provider are
 * the ones passed through DoubleCheck.provider before being stored. All the others are stored exactly as
 * constructed.
 */
public final class WalletComponent implements WalletApi {
    /**
     * Retained so paymentController() can query the parent's providers and uiEventHolder() every
     * time it runs, long after construction has finished.
     */
    public final ParentComponent parentComponent;
    /**
     * Every factory here that takes this provider, and paymentController(), reads the same cached
     * SessionToken for the component's lifetime.
     */
    public final javax.inject.Provider sessionTokenProvider;
    public final ProfileFactory profileFactory;
    /**
     * The memoized repository is shared by the wallet state, loyalty, payment, order, bonuses,
     * checkout router, checkout, split, transfer, token and notifications factories.
     */
    public final javax.inject.Provider repositoryProvider;
    public final javax.inject.Provider interactorProvider;
    public final javax.inject.Provider cardStorageProvider;
    public final ClientBinding clientBinding;
    /**
     * paymentController() reads this directly to feed its CardsDataSourceImpl. The only other
     * consumer here is ListBinding.
     */
    public final javax.inject.Provider cardsRepositoryProvider;
    /**
     * Not memoized, yet it is handed to most use-case factories and several binders. Whether they
     * share one list object depends on what ListBinding.get() returns.
     */
    public final ListBinding listBinding;
    /**
     * The memoized event channel. It is built after sessionTokenProvider because its factory reads
     * that provider, and nearly every later factory takes it.
     */
    public final javax.inject.Provider eventChannelProvider;
    public final WalletStateFactory walletStateFactory;
    public final ErrorMapperFactory errorMapperFactory;
    public final CardListUseCaseFactory cardListUseCaseFactory;
    public final CardSelectUseCaseFactory cardSelectUseCaseFactory;
    public final PaymentUseCaseFactory paymentUseCaseFactory;
    public final OrderUseCaseFactory orderUseCaseFactory;
    public final BonusUseCaseFactory bonusUseCaseFactory;
    public final LimitUseCaseFactory limitUseCaseFactory;
    public final AuthUseCaseFactory authUseCaseFactory;
    public final OtpUseCaseFactory otpUseCaseFactory;
    public final PinUseCaseFactory pinUseCaseFactory;
    public final TokenUseCaseFactory tokenUseCaseFactory;
    public final javax.inject.Provider analyticsTrackerProvider;
    public final AuthInteractorFactory authInteractorFactory;
    public final javax.inject.Provider resultStoreProvider;
    public final FeatureUseCaseFactory featureUseCaseFactory;
    public final BiometryUseCaseFactory biometryUseCaseFactory;
    public final ConsentUseCaseFactory consentUseCaseFactory;
    public final javax.inject.Provider paymentServiceProvider;
    public final LoyaltyUseCaseFactory loyaltyUseCaseFactory;
    public final FeatureBinding featureBinding;
    public final SplitUseCaseFactory splitUseCaseFactory;
    public final ConfigReaderFactory configReaderFactory;
    public final PaymentViewModelFactory paymentViewModelFactory;
    public final CardsViewModelFactory cardsViewModelFactory;
    public final BnplOrderHolderFactory bnplOrderHolderFactory;
    public final OrderInfoBinder orderInfoBinder;
    public final InstallmentViewModelFactory installmentViewModelFactory;
    public final javax.inject.Provider navigatorProvider;
    public final DeeplinkUseCaseFactory deeplinkUseCaseFactory;
    public final OrderViewModelFactory orderViewModelFactory;
    public final AuthViewModelFactory authViewModelFactory;
    public final OtpViewModelFactory otpViewModelFactory;
    public final PinViewModelFactory pinViewModelFactory;
    public final BiometryViewModelFactory biometryViewModelFactory;
    public final ConsentViewModelFactory consentViewModelFactory;
    public final BonusesViewModelFactory bonusesViewModelFactory;
    public final LoyaltyViewModelFactory loyaltyViewModelFactory;
    public final ThemeReaderFactory themeReaderFactory;
    public final ProfileViewModelFactory profileViewModelFactory;
    public final HelpUseCaseFactory helpUseCaseFactory;
    public final HelpViewModelFactory helpViewModelFactory;
    public final CheckoutInteractorFactory checkoutInteractorFactory;
    public final CheckoutUseCaseFactory checkoutUseCaseFactory;
    public final CheckoutStateFactory checkoutStateFactory;
    public final CheckoutRouterFactory checkoutRouterFactory;
    public final CheckoutLoggerFactory checkoutLoggerFactory;
    public final ResponseConverter responseConverter;
    public final CheckoutViewModelFactory checkoutViewModelFactory;
    public final DependencyBinder dependencyBinder;
    public final ViewStateFactory viewStateFactory;
    public final SessionStateProvider sessionStateProvider;
    public final SplitInteractorFactory splitInteractorFactory;
    public final SplitViewModelFactory splitViewModelFactory;
    public final LogoutViewModelFactory logoutViewModelFactory;
    public final SuccessViewModelFactory successViewModelFactory;
    public final ErrorViewModelFactory errorViewModelFactory;
    public final OfflineViewModelFactory offlineViewModelFactory;
    public final LimitsViewModelFactory limitsViewModelFactory;
    public final AccountsViewModelFactory accountsViewModelFactory;
    public final WalletViewModelFactory walletViewModelFactory;
    public final TransferViewModelFactory transferViewModelFactory;
    public final TokenViewModelFactory tokenViewModelFactory;
    public final SettingsViewModelFactory settingsViewModelFactory;
    public final NotificationsViewModelFactory notificationsViewModelFactory;
    public final AboutViewModelFactory aboutViewModelFactory;
    public final FeedbackViewModelFactory feedbackViewModelFactory;
    public final ResultViewModelFactory resultViewModelFactory;
    /**
     * Keyed by view-model class; each value is the factory that builds that class on demand.
     */
    public final dagger.internal.MapProviderFactory viewModelProviders;
    /**
     * A memoized wrapper over viewModelProviders, so one ViewModelFactoryFactory result serves the
     * whole component.
     */
    public final javax.inject.Provider viewModelFactoryProvider;

    /**
     * Every field is assigned here in dependency order. Java rejects reading a blank final field
     * before its assignment, so any new step must come after each field it reads.
     */
    public WalletComponent(ParentComponent parent, FlowModule flowModule, WalletModule walletModule,
            SupportModule supportModule, ConfigModule configModule, ResultModule resultModule,
            StorageModule storageModule, RepositoryModule repositoryModule, NavigationModule navigationModule,
            NetworkModule networkModule, PaymentModule paymentModule) {
        parentComponent = parent;
        // DoubleCheck caches the first get() result, so later calls return that same instance;
        // callers still cast the raw result themselves.
        sessionTokenProvider = dagger.internal.DoubleCheck.provider(new SessionTokenFactory(walletModule));
        // ProfileFactory stays plain. It feeds ApiServiceFactory here and, later,
        // paymentViewModelFactory and checkoutViewModelFactory.
        profileFactory = new ProfileFactory(configModule, parent.contextProvider);
        // Kept as a local, not a field, because only RepositoryFactory consumes it. Memoizing it
        // means the repository is built over one API service.
        javax.inject.Provider apiServiceProvider = dagger.internal.DoubleCheck.provider(new ApiServiceFactory(networkModule, profileFactory, parent.scopeFactory));
        // The network chain runs API service, repository, interactor, then card storage. Each is
        // memoized and built from the one before it, so this order cannot change.
        repositoryProvider = dagger.internal.DoubleCheck.provider(new RepositoryFactory(networkModule, apiServiceProvider, parent.settingsProvider));
        interactorProvider = dagger.internal.DoubleCheck.provider(new InteractorFactory(repositoryModule, repositoryProvider));
        cardStorageProvider = dagger.internal.DoubleCheck.provider(new CardStorageFactory(storageModule, interactorProvider,
                parent.storageProvider, parent.merchantStoreProvider));
        // One ClientBinding is shared by CardsRepositoryFactory and, later, sessionStateProvider.
        clientBinding = new ClientBinding(configModule);
        cardsRepositoryProvider = dagger.internal.DoubleCheck.provider(new CardsRepositoryFactory(walletModule, parent.contextProvider,
                cardStorageProvider, clientBinding, parent.merchantStoreProvider));
        // ListBinding needs the cards repository, so it follows it. Most use-case factories below
        // need ListBinding in turn.
        listBinding = new ListBinding(walletModule, cardsRepositoryProvider, parent.paymentStateProvider,
                parent.merchantStoreProvider, parent.uiEventOwner, parent.resourcesFactory);
        eventChannelProvider = dagger.internal.DoubleCheck.provider(new EventChannelFactory(walletModule, sessionTokenProvider,
                parent.paymentStateProvider, parent.uiEventOwner));
        // Wallet state combines the list binding with the event channel and repository, so it must
        // follow both.
        walletStateFactory = new WalletStateFactory(walletModule, listBinding, parent.scopeFactory,
                eventChannelProvider, parent.paymentStateProvider, parent.merchantStoreProvider, repositoryProvider);
        // The error mapper depends only on the module and is shared by the card-list and payment
        // use cases.
        errorMapperFactory = new ErrorMapperFactory(walletModule);
        cardListUseCaseFactory = new CardListUseCaseFactory(walletModule, listBinding, eventChannelProvider,
                errorMapperFactory, parent.merchantStoreProvider);
        cardSelectUseCaseFactory = new CardSelectUseCaseFactory(walletModule, listBinding, eventChannelProvider,
                parent.merchantStoreProvider);
        paymentUseCaseFactory = new PaymentUseCaseFactory(walletModule, listBinding, eventChannelProvider,
                parent.paymentStateProvider, sessionTokenProvider, parent.merchantStoreProvider, errorMapperFactory);
        // The order and bonus use cases draw on parent.apiFactory rather than the memoized
        // repository chain above.
        orderUseCaseFactory = new OrderUseCaseFactory(walletModule, parent.apiFactory, sessionTokenProvider,
                eventChannelProvider, parent.uiEventOwner);
        bonusUseCaseFactory = new BonusUseCaseFactory(walletModule, parent.apiFactory, parent.paymentStateProvider);
        limitUseCaseFactory = new LimitUseCaseFactory(walletModule, parent.paymentStateProvider);
        authUseCaseFactory = new AuthUseCaseFactory(walletModule, listBinding, parent.paymentStateProvider);
        otpUseCaseFactory = new OtpUseCaseFactory(walletModule, listBinding, parent.paymentStateProvider);
        pinUseCaseFactory = new PinUseCaseFactory(listBinding, parent.paymentStateProvider);
        tokenUseCaseFactory = new TokenUseCaseFactory(listBinding, eventChannelProvider, parent.merchantStoreProvider);
        // The memoized analytics tracker is reused by AuthInteractorFactory,
        // orderViewModelFactory, walletViewModelFactory, transferViewModelFactory and
        // tokenViewModelFactory.
        analyticsTrackerProvider = dagger.internal.DoubleCheck.provider(new AnalyticsTrackerFactory(walletModule, parent.merchantStoreProvider,
                parent.paymentStateProvider, sessionTokenProvider, parent.analyticsProvider));
        // Composes the auth, OTP, PIN and token use-case factories made just above, so it must
        // follow all four.
        authInteractorFactory = new AuthInteractorFactory(authUseCaseFactory, otpUseCaseFactory, pinUseCaseFactory,
                tokenUseCaseFactory, parent.paymentStateProvider, sessionTokenProvider, analyticsTrackerProvider,
                parent.analyticsProvider);
        // The result store is memoized over the event channel. paymentViewModelFactory and
        // checkoutRouterFactory read it.
        resultStoreProvider = dagger.internal.DoubleCheck.provider(new ResultStoreFactory(resultModule, eventChannelProvider));
        featureUseCaseFactory = new FeatureUseCaseFactory(walletModule, listBinding, eventChannelProvider,
                parent.featureFlagsProvider, parent.loggerProvider);
        biometryUseCaseFactory = new BiometryUseCaseFactory(listBinding);
        consentUseCaseFactory = new ConsentUseCaseFactory(walletModule, eventChannelProvider);
        // The memoized payment service is shared by paymentViewModelFactory,
        // checkoutInteractorFactory and paymentController().
        paymentServiceProvider = dagger.internal.DoubleCheck.provider(new PaymentServiceFactory(paymentModule, parent.contextProvider));
        loyaltyUseCaseFactory = new LoyaltyUseCaseFactory(walletModule, listBinding, parent.scopeFactory,
                eventChannelProvider, parent.merchantStoreProvider, repositoryProvider);
        // FeatureBinding serves both paymentViewModelFactory and sessionStateProvider.
        featureBinding = new FeatureBinding(walletModule, listBinding, eventChannelProvider);
        splitUseCaseFactory = new SplitUseCaseFactory(walletModule, listBinding, eventChannelProvider);
        // The config reader goes to paymentViewModelFactory and checkoutViewModelFactory.
        configReaderFactory = new ConfigReaderFactory(configModule, parent.contextProvider);
        // The largest consumer. It reads nearly every use-case factory built above, from
        // walletStateFactory through configReaderFactory, plus the parent's error handler, so it
        // must stay below all of them.
        paymentViewModelFactory = new PaymentViewModelFactory(sessionTokenProvider, parent.paymentStateProvider,
                walletStateFactory, cardListUseCaseFactory, cardSelectUseCaseFactory, paymentUseCaseFactory,
                orderUseCaseFactory, bonusUseCaseFactory, limitUseCaseFactory, authInteractorFactory,
                parent.merchantStoreProvider, resultStoreProvider, eventChannelProvider, featureUseCaseFactory,
                parent.featureFlagsProvider, biometryUseCaseFactory, repositoryProvider, profileFactory,
                parent.uiEventOwner, interactorProvider, cardStorageProvider, consentUseCaseFactory,
                parent.analyticsProvider, paymentServiceProvider, loyaltyUseCaseFactory, featureBinding,
                splitUseCaseFactory, parent.errorHandlerProvider, configReaderFactory);
        cardsViewModelFactory = new CardsViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider, sessionTokenProvider);
        // One BnplOrderHolderFactory feeds both orderInfoBinder and installmentViewModelFactory,
        // which take the same first five arguments in the same order.
        bnplOrderHolderFactory = new BnplOrderHolderFactory(cardStorageProvider, parent.paymentStateProvider);
        // OrderInfoBinder is the map entry for BnplViewModel. Its raw provider arguments must keep
        // this order, because a swap surfaces only as a ClassCastException.
        orderInfoBinder = new OrderInfoBinder(parent.uiEventOwner, parent.paymentStateProvider, sessionTokenProvider,
                eventChannelProvider, parent.merchantStoreProvider, bnplOrderHolderFactory);
        installmentViewModelFactory = new InstallmentViewModelFactory(parent.uiEventOwner,
                parent.paymentStateProvider, sessionTokenProvider, eventChannelProvider, parent.merchantStoreProvider,
                parent.featureFlagsProvider, bnplOrderHolderFactory);
        // The memoized navigator is reused by orderViewModelFactory and checkoutStateFactory.
        navigatorProvider = dagger.internal.DoubleCheck.provider(new NavigatorFactory(navigationModule, sessionTokenProvider,
                parent.merchantStoreProvider));
        // Here the deeplink use case is consumed only by orderViewModelFactory.
        deeplinkUseCaseFactory = new DeeplinkUseCaseFactory(walletModule, parent.merchantStoreProvider,
                parent.paymentStateProvider, sessionTokenProvider, parent.analyticsProvider);
        orderViewModelFactory = new OrderViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                parent.merchantStoreProvider, sessionTokenProvider, eventChannelProvider, parent.featureFlagsProvider,
                analyticsTrackerProvider, repositoryProvider, navigatorProvider, deeplinkUseCaseFactory);
        // The auth, OTP, PIN, biometry, consent, bonuses and loyalty view model factories each
        // take the parent's UI event owner and payment state first, then some of the shared token,
        // channel, merchant and repository providers.
        authViewModelFactory = new AuthViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                sessionTokenProvider, eventChannelProvider, parent.merchantStoreProvider);
        otpViewModelFactory = new OtpViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                sessionTokenProvider, eventChannelProvider);
        pinViewModelFactory = new PinViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider, sessionTokenProvider);
        biometryViewModelFactory = new BiometryViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider, sessionTokenProvider);
        consentViewModelFactory = new ConsentViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider, sessionTokenProvider);
        bonusesViewModelFactory = new BonusesViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider, repositoryProvider);
        loyaltyViewModelFactory = new LoyaltyViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                sessionTokenProvider, eventChannelProvider, parent.merchantStoreProvider);
        // The theme reader goes only to profileViewModelFactory.
        themeReaderFactory = new ThemeReaderFactory(configModule, parent.contextProvider);
        profileViewModelFactory = new ProfileViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider, sessionTokenProvider, themeReaderFactory);
        // The help use case depends only on payment state and goes only to helpViewModelFactory.
        helpUseCaseFactory = new HelpUseCaseFactory(parent.paymentStateProvider);
        helpViewModelFactory = new HelpViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                helpUseCaseFactory, eventChannelProvider);
        // The checkout interactor is shared by the checkout, success, error, offline, limits,
        // accounts, wallet and transfer view model factories.
        checkoutInteractorFactory = new CheckoutInteractorFactory(flowModule, parent.paymentStateProvider,
                sessionTokenProvider, parent.merchantStoreProvider, parent.featureFlagsProvider, parent.loggerProvider,
                paymentServiceProvider, parent.uiEventOwner, listBinding);
        checkoutUseCaseFactory = new CheckoutUseCaseFactory(listBinding);
        // Checkout state reuses authUseCaseFactory and the navigator alongside the checkout use
        // case.
        checkoutStateFactory = new CheckoutStateFactory(authUseCaseFactory, eventChannelProvider,
                parent.paymentStateProvider, checkoutUseCaseFactory, parent.merchantStoreProvider, navigatorProvider,
                sessionTokenProvider);
        // The router is the only consumer of parent.deviceInfo here.
        checkoutRouterFactory = new CheckoutRouterFactory(parent.paymentStateProvider, parent.uiEventOwner,
                resultStoreProvider, parent.featureFlagsProvider, eventChannelProvider, repositoryProvider,
                parent.deviceInfo);
        checkoutLoggerFactory = new CheckoutLoggerFactory(parent.featureFlagsProvider, parent.uiEventOwner);
        // ResponseConverter is shared by checkoutViewModelFactory and sessionStateProvider.
        responseConverter = new ResponseConverter(listBinding, eventChannelProvider);
        // Besides the checkout chain, it reuses profileFactory, configReaderFactory and
        // bonusUseCaseFactory, and it is the only consumer of parent.localizer.
        checkoutViewModelFactory = new CheckoutViewModelFactory(sessionTokenProvider, parent.paymentStateProvider,
                eventChannelProvider, parent.uiEventOwner, checkoutInteractorFactory, parent.featureFlagsProvider,
                checkoutStateFactory, checkoutRouterFactory, checkoutLoggerFactory, responseConverter, profileFactory,
                configReaderFactory, bonusUseCaseFactory, parent.merchantStoreProvider, parent.analyticsProvider,
                repositoryProvider, parent.localizer);
        // DependencyBinder and ViewStateFactory exist only for sessionStateProvider. That provider
        // also takes responseConverter, featureBinding and clientBinding, so it must follow all
        // five.
        dependencyBinder = new DependencyBinder(listBinding, eventChannelProvider);
        viewStateFactory = new ViewStateFactory(walletModule, listBinding, eventChannelProvider);
        // Registered in the map under PaymentSessionHolder.class. The provider arguments follow
        // SessionStateProvider's own order, with eventChannel before sessionToken.
        sessionStateProvider = new SessionStateProvider(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider, sessionTokenProvider, dependencyBinder, responseConverter, featureBinding,
                viewStateFactory, clientBinding);
        // The split interactor is used only by splitViewModelFactory, which also takes the logger
        // and repository.
        splitInteractorFactory = new SplitInteractorFactory(listBinding, sessionTokenProvider, eventChannelProvider,
                parent.paymentStateProvider);
        splitViewModelFactory = new SplitViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider, sessionTokenProvider, parent.featureFlagsProvider, splitInteractorFactory,
                parent.loggerProvider, repositoryProvider);
        // The remaining view model factories all take the parent's UI event owner and payment
        // state first. After that comes some mix of the checkout interactor, event channel,
        // session token, analytics tracker, repository, merchant store and feature flags.
        logoutViewModelFactory = new LogoutViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider);
        successViewModelFactory = new SuccessViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                checkoutInteractorFactory, eventChannelProvider, sessionTokenProvider);
        errorViewModelFactory = new ErrorViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                checkoutInteractorFactory, eventChannelProvider, sessionTokenProvider, parent.merchantStoreProvider,
                parent.featureFlagsProvider);
        offlineViewModelFactory = new OfflineViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                checkoutInteractorFactory, eventChannelProvider, sessionTokenProvider);
        limitsViewModelFactory = new LimitsViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                checkoutInteractorFactory, eventChannelProvider, sessionTokenProvider);
        accountsViewModelFactory = new AccountsViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                checkoutInteractorFactory, eventChannelProvider, sessionTokenProvider);
        walletViewModelFactory = new WalletViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                checkoutInteractorFactory, eventChannelProvider, sessionTokenProvider, analyticsTrackerProvider);
        transferViewModelFactory = new TransferViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                checkoutInteractorFactory, eventChannelProvider, sessionTokenProvider, analyticsTrackerProvider,
                repositoryProvider, parent.merchantStoreProvider);
        tokenViewModelFactory = new TokenViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider, analyticsTrackerProvider, parent.merchantStoreProvider, sessionTokenProvider,
                repositoryProvider);
        settingsViewModelFactory = new SettingsViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider, sessionTokenProvider);
        notificationsViewModelFactory = new NotificationsViewModelFactory(parent.uiEventOwner,
                parent.paymentStateProvider, eventChannelProvider, repositoryProvider);
        aboutViewModelFactory = new AboutViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider);
        feedbackViewModelFactory = new FeedbackViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider);
        // This is the last factory built; the map that follows reads every view model factory, so
        // each must be constructed before it.
        resultViewModelFactory = new ResultViewModelFactory(parent.uiEventOwner, parent.paymentStateProvider,
                eventChannelProvider, sessionTokenProvider, parent.featureFlagsProvider);
        // View model class -> provider of that view model
        viewModelProviders = dagger.internal.MapProviderFactory.builder(31).put(PaymentViewModel.class, paymentViewModelFactory)
                .put(CardsViewModel.class, cardsViewModelFactory).put(BnplViewModel.class, orderInfoBinder)
                .put(InstallmentViewModel.class, installmentViewModelFactory)
                .put(OrderViewModel.class, orderViewModelFactory).put(AuthViewModel.class, authViewModelFactory)
                .put(OtpViewModel.class, otpViewModelFactory).put(PinViewModel.class, pinViewModelFactory)
                .put(BiometryViewModel.class, biometryViewModelFactory)
                .put(ConsentViewModel.class, consentViewModelFactory)
                .put(BonusesViewModel.class, bonusesViewModelFactory)
                .put(LoyaltyViewModel.class, loyaltyViewModelFactory)
                .put(ProfileViewModel.class, profileViewModelFactory).put(HelpViewModel.class, helpViewModelFactory)
                .put(CheckoutViewModel.class, checkoutViewModelFactory)
                .put(PaymentSessionHolder.class, sessionStateProvider).put(SplitViewModel.class, splitViewModelFactory)
                .put(LogoutViewModel.class, logoutViewModelFactory).put(SuccessViewModel.class, successViewModelFactory)
                .put(ErrorViewModel.class, errorViewModelFactory).put(OfflineViewModel.class, offlineViewModelFactory)
                .put(LimitsViewModel.class, limitsViewModelFactory)
                .put(AccountsViewModel.class, accountsViewModelFactory)
                .put(WalletViewModel.class, walletViewModelFactory)
                .put(TransferViewModel.class, transferViewModelFactory).put(TokenViewModel.class, tokenViewModelFactory)
                .put(SettingsViewModel.class, settingsViewModelFactory)
                .put(NotificationsViewModel.class, notificationsViewModelFactory)
                .put(AboutViewModel.class, aboutViewModelFactory).put(FeedbackViewModel.class, feedbackViewModelFactory)
                .put(ResultViewModel.class, resultViewModelFactory).build();
        // The map above has 31 entries, matching the 31 passed to MapProviderFactory.builder, so adding or removing
        // a view model means changing both. Each class appears once. This provider is built last
        // because it takes the finished map.
        viewModelFactoryProvider = dagger.internal.DoubleCheck.provider(new ViewModelFactoryFactory(viewModelProviders));
    }

    /**
     * Builds a new PaymentController on each call, fetching dependencies now rather than at
     * construction. Each call also makes a fresh CardsDataSourceImpl, two CardMapper objects and a
     * CardSorter.
     */
    public final PaymentController paymentController() {
        // Payment state is read here for the controller and again below for the data source. The
        // two reads share an instance only if the parent provider returns the same one.
        PaymentState paymentState = (PaymentState) parentComponent.paymentStateProvider.get();
        SessionToken sessionToken = (SessionToken) sessionTokenProvider.get();
        MerchantStore merchantStore = (MerchantStore) parentComponent.merchantStoreProvider.get();
        FeatureFlags featureFlags = (FeatureFlags) parentComponent.featureFlagsProvider.get();
        Logger logger = (Logger) parentComponent.loggerProvider.get();
        // This comes from the memoized provider, so it is the same service the payment and
        // checkout factories use.
        PaymentService paymentService = (PaymentService) paymentServiceProvider.get();
        // uiEventHolder() is called twice, once for the controller and once for the data source,
        // mirroring the paired payment state and merchant store reads.
        UiEventHolder uiEventHolder = parentComponent.uiEventHolder();
        // The memoized cards repository, which ListBinding also receives.
        CardsRepository cardsRepository = (CardsRepository) cardsRepositoryProvider.get();
        PaymentState cardsPaymentState = (PaymentState) parentComponent.paymentStateProvider.get();
        MerchantStore cardsMerchantStore = (MerchantStore) parentComponent.merchantStoreProvider.get();
        UiEventHolder cardsUiEventHolder = parentComponent.uiEventHolder();
        SessionConfig sessionConfig = parentComponent.sessionConfig;
        // This CardMapper fills the CardItemMapper parameter. checkNotNullFromProvides throws
        // NullPointerException on null.
        CardItemMapper cardItemMapper = dagger.internal.Preconditions.checkNotNullFromProvides(new CardMapper());
        // A second, distinct CardMapper fills the data source's cardMapper parameter.
        CardMapper cardMapper = new CardMapper();
        CardSorter cardSorter = new CardSorter();
        // The data source takes the cards-side values fetched just above, in this order, and is
        // null-checked the same way.
        CardsDataSource cardsDataSource = dagger.internal.Preconditions.checkNotNullFromProvides(new CardsDataSourceImpl(cardsRepository, cardsPaymentState,
                cardsMerchantStore, cardsUiEventHolder, cardItemMapper, cardMapper, cardSorter));
        // The data source is the controller's last argument. The other seven are the values read
        // first in this method.
        return dagger.internal.Preconditions.checkNotNullFromProvides(new PaymentController(paymentState, sessionToken, merchantStore, featureFlags, logger,
                paymentService, uiEventHolder, cardsDataSource));
    }
}
