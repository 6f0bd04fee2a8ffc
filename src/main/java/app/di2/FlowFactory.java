/*
 * Supplies an EncryptedPaymentUseCase built by UseCaseModule.provideEncryptedPaymentUseCase from
 * nine dependencies. These include the PaymentApi type ErrorHandlerFactory produces, the
 * JweProvider type OrderRepositoryFactory produces, a PaymentSession, a merchant data store and
 * the SDK options. The constructor and create only store the providers. Each get() resolves all
 * nine in field order and makes a single module call, throwing NullPointerException if that call
 * returns null.
 */
package app.di2;

import store.ActionDispatcher;
import app.payment.api.PaymentApi;
import app.payment.api.PaymentFlowApi;
import app.payment.api.SdkOptionsRepository;
import app.store.MerchantDataStore;
import app.tracking.Tracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import secure.api.JweProvider;
import payment.PaymentSession;
import payment.state.StateStore;
import useCase.EncryptedPaymentUseCase;

public final class FlowFactory implements Factory<EncryptedPaymentUseCase> {
  private final UseCaseModule module;

  private final Provider<PaymentApi> presenterProvider;

  private final Provider<ActionDispatcher> sessionProvider;

  private final Provider<MerchantDataStore> storeProvider;

  private final Provider<StateStore> routerProvider;

  private final Provider<Tracker> httpConfigProvider;

  private final Provider<PaymentSession> repositoryProvider;

  /**
   * Carries the JweProvider, which the module receives as its eighth argument, between the
   * PaymentSession and the PaymentFlowApi.
   */
  private final Provider<JweProvider> mapperProvider;

  private final Provider<PaymentFlowApi> listenerProvider;

  private final Provider<SdkOptionsRepository> configProvider;

  public FlowFactory(UseCaseModule module,
      Provider<PaymentApi> presenterProvider,
      Provider<ActionDispatcher> sessionProvider,
      Provider<MerchantDataStore> storeProvider,
      Provider<StateStore> routerProvider,
      Provider<Tracker> httpConfigProvider,
      Provider<PaymentSession> repositoryProvider,
      Provider<JweProvider> mapperProvider,
      Provider<PaymentFlowApi> listenerProvider,
      Provider<SdkOptionsRepository> configProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.routerProvider = routerProvider;
    this.httpConfigProvider = httpConfigProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.listenerProvider = listenerProvider;
    this.configProvider = configProvider;
  }

  /**
   * Equivalent to the constructor; it resolves nothing and does not check the providers it stores.
   */
  public static FlowFactory create(UseCaseModule module,
      Provider<PaymentApi> presenterProvider,
      Provider<ActionDispatcher> sessionProvider,
      Provider<MerchantDataStore> storeProvider,
      Provider<StateStore> routerProvider,
      Provider<Tracker> httpConfigProvider,
      Provider<PaymentSession> repositoryProvider,
      Provider<JweProvider> mapperProvider,
      Provider<PaymentFlowApi> listenerProvider,
      Provider<SdkOptionsRepository> configProvider) {
    return new FlowFactory(module, presenterProvider, sessionProvider, storeProvider, routerProvider, httpConfigProvider, repositoryProvider, mapperProvider, listenerProvider, configProvider);
  }

  /**
   * Parameter order mirrors the module method: presenter, session, store, router, httpConfig,
   * repository, mapper, listener, config. All nine types differ, so a misordering is a compile
   * error rather than a silent swap.
   */
  public static EncryptedPaymentUseCase provideFlow(UseCaseModule instance, PaymentApi presenter,
      ActionDispatcher session, MerchantDataStore store, StateStore router, Tracker httpConfig,
      PaymentSession repository, JweProvider mapper, PaymentFlowApi listener,
      SdkOptionsRepository config) {
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedPaymentUseCase(presenter, session, store, router, httpConfig, repository, mapper, listener, config));
  }

  @Override
  public EncryptedPaymentUseCase get() {
    // Each call rebuilds the whole dependency set from the providers. If any provider throws, the
    // module method is never reached.
    return provideFlow(module, presenterProvider.get(), sessionProvider.get(), storeProvider.get(), routerProvider.get(), httpConfigProvider.get(), repositoryProvider.get(), mapperProvider.get(), listenerProvider.get(), configProvider.get());
  }
}
