/*
 * Supplies a SessionIdUseCase built by UseCaseModule.provideMetricUseCase from eight dependencies.
 * These are a ConfigApi, the PaymentApi type ErrorHandlerFactory produces, an action dispatcher, a
 * merchant data store, a state store, a PaymentSession, a MetricReporter and an
 * SdkConfigRepository. Construction only stores the providers. Each get() resolves all eight in
 * field order, makes one module call and throws NullPointerException if it returns null.
 */
package app.di2;

import store.ActionDispatcher;
import app.payment.api.ConfigApi;
import app.payment.api.PaymentApi;
import app.payment.api.SdkConfigRepository;
import app.store.MerchantDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics2.MetricReporter;
import payment.PaymentSession;
import payment.state.StateStore;
import sessionid.SessionIdUseCase;

public final class ScreenFactory implements Factory<SessionIdUseCase> {
  private final UseCaseModule module;

  /**
   * Supplies the ConfigApi, which the module receives first.
   */
  private final Provider<ConfigApi> stateProvider;

  private final Provider<PaymentApi> presenterProvider;

  private final Provider<ActionDispatcher> sessionProvider;

  private final Provider<MerchantDataStore> storeProvider;

  private final Provider<StateStore> routerProvider;

  private final Provider<PaymentSession> repositoryProvider;

  /**
   * Supplies the MetricReporter passed to the module as its seventh argument, after the
   * PaymentSession.
   */
  private final Provider<MetricReporter> mapperProvider;

  /**
   * Carries SdkConfigRepository, a different type from the SdkOptionsRepository several other
   * factories here take. TokenParserFactory takes this same type.
   */
  private final Provider<SdkConfigRepository> configProvider;

  public ScreenFactory(UseCaseModule module, Provider<ConfigApi> stateProvider,
      Provider<PaymentApi> presenterProvider,
      Provider<ActionDispatcher> sessionProvider,
      Provider<MerchantDataStore> storeProvider, Provider<StateStore> routerProvider,
      Provider<PaymentSession> repositoryProvider,
      Provider<MetricReporter> mapperProvider,
      Provider<SdkConfigRepository> configProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.configProvider = configProvider;
  }

  public static ScreenFactory create(UseCaseModule module, Provider<ConfigApi> stateProvider,
      Provider<PaymentApi> presenterProvider,
      Provider<ActionDispatcher> sessionProvider,
      Provider<MerchantDataStore> storeProvider, Provider<StateStore> routerProvider,
      Provider<PaymentSession> repositoryProvider,
      Provider<MetricReporter> mapperProvider,
      Provider<SdkConfigRepository> configProvider) {
    return new ScreenFactory(module, stateProvider, presenterProvider, sessionProvider, storeProvider, routerProvider, repositoryProvider, mapperProvider, configProvider);
  }

  /**
   * Argument order is state, presenter, session, store, router, repository, mapper, config,
   * matching provideMetricUseCase. The eight types are distinct, so the compiler rejects a
   * misordering.
   */
  public static SessionIdUseCase provideScreen(UseCaseModule instance, ConfigApi state,
      PaymentApi presenter, ActionDispatcher session, MerchantDataStore store, StateStore router,
      PaymentSession repository, MetricReporter mapper, SdkConfigRepository config) {
    return Preconditions.checkNotNullFromProvides(instance.provideMetricUseCase(state, presenter, session, store, router, repository, mapper, config));
  }

  @Override
  public SessionIdUseCase get() {
    // Each call resolves all eight providers again; no instance is kept between calls.
    return provideScreen(module, stateProvider.get(), presenterProvider.get(), sessionProvider.get(), storeProvider.get(), routerProvider.get(), repositoryProvider.get(), mapperProvider.get(), configProvider.get());
  }
}
