/*
 * Builds the use case on demand. The constructor and create just keep the module and five
 * providers, and each get() resolves the payment API, dispatcher, state store, tracker and options
 * in that order before one call to UseCaseModule. The PaymentApi input is the type
 * ErrorHandlerFactory produces. A null from the module raises NullPointerException instead of
 * reaching the caller.
 */
package app.di2;

import store.ActionDispatcher;
import app.payment.api.PaymentApi;
import app.payment.api.SdkOptionsRepository;
import app.tracking.Tracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payment.state.StateStore;
import useCase.FinishPaymentUseCase;

/**
 * Supplies a FinishPaymentUseCase through provideRefundUseCase. It has the same five inputs as
 * PresenterFactory and differs only in the module method it calls.
 */
public final class InteractorFactory implements Factory<FinishPaymentUseCase> {
  private final UseCaseModule module;

  /**
   * Supplies the first module argument; the remaining four follow in field declaration order.
   */
  private final Provider<PaymentApi> presenterProvider;

  private final Provider<ActionDispatcher> sessionProvider;

  private final Provider<StateStore> routerProvider;

  private final Provider<Tracker> httpConfigProvider;

  private final Provider<SdkOptionsRepository> configProvider;

  public InteractorFactory(UseCaseModule module,
      Provider<PaymentApi> presenterProvider,
      Provider<ActionDispatcher> sessionProvider,
      Provider<StateStore> routerProvider,
      Provider<Tracker> httpConfigProvider,
      Provider<SdkOptionsRepository> configProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.routerProvider = routerProvider;
    this.httpConfigProvider = httpConfigProvider;
    this.configProvider = configProvider;
  }

  public static InteractorFactory create(UseCaseModule module,
      Provider<PaymentApi> presenterProvider,
      Provider<ActionDispatcher> sessionProvider,
      Provider<StateStore> routerProvider,
      Provider<Tracker> httpConfigProvider,
      Provider<SdkOptionsRepository> configProvider) {
    return new InteractorFactory(module, presenterProvider, sessionProvider, routerProvider, httpConfigProvider, configProvider);
  }

  /**
   * The module method is the only difference from PresenterFactory, so code copied between the two
   * must keep the provideRefundUseCase call here. The five parameter types are distinct, so the
   * compiler checks their order.
   */
  public static FinishPaymentUseCase provideInteractor(UseCaseModule instance,
      PaymentApi presenter, ActionDispatcher session, StateStore router, Tracker httpConfig,
      SdkOptionsRepository config) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefundUseCase(presenter, session, router, httpConfig, config));
  }

  @Override
  public FinishPaymentUseCase get() {
    // No result is kept between calls.
    return provideInteractor(module, presenterProvider.get(), sessionProvider.get(), routerProvider.get(), httpConfigProvider.get(), configProvider.get());
  }
}
