/*
 * Defers all work to get(); construction and create only store the module and five providers. Each
 * get() resolves the payment API, dispatcher, state store, tracker and options in that order and
 * hands them to UseCaseModule in one call. The PaymentApi input has the type ErrorHandlerFactory
 * produces. A null from the module surfaces as NullPointerException, so the caller gets either a
 * use case or an exception.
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
import useCase.Finish3dsMethodUseCase;

/**
 * Supplies a Finish3dsMethodUseCase through provideBalanceUseCase. It has the same five inputs
 * as InteractorFactory and differs only in the module method it calls.
 */
public final class PresenterFactory implements Factory<Finish3dsMethodUseCase> {
  private final UseCaseModule module;

  /**
   * Its value is the first argument to provideBalanceUseCase; the other four follow in field
   * order.
   */
  private final Provider<PaymentApi> presenterProvider;

  private final Provider<ActionDispatcher> sessionProvider;

  private final Provider<StateStore> routerProvider;

  private final Provider<Tracker> httpConfigProvider;

  private final Provider<SdkOptionsRepository> configProvider;

  public PresenterFactory(UseCaseModule module,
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

  public static PresenterFactory create(UseCaseModule module,
      Provider<PaymentApi> presenterProvider,
      Provider<ActionDispatcher> sessionProvider, Provider<StateStore> routerProvider,
      Provider<Tracker> httpConfigProvider,
      Provider<SdkOptionsRepository> configProvider) {
    return new PresenterFactory(module, presenterProvider, sessionProvider, routerProvider, httpConfigProvider, configProvider);
  }

  /**
   * The module method name is the only difference from InteractorFactory.provideInteractor, so
   * edits copied between them must keep provideBalanceUseCase here. All five parameter types
   * differ, so a reordering fails to compile.
   */
  public static Finish3dsMethodUseCase providePresenter(UseCaseModule instance,
      PaymentApi presenter, ActionDispatcher session, StateStore router, Tracker httpConfig,
      SdkOptionsRepository config) {
    return Preconditions.checkNotNullFromProvides(instance.provideBalanceUseCase(presenter, session, router, httpConfig, config));
  }

  @Override
  public Finish3dsMethodUseCase get() {
    return providePresenter(module, presenterProvider.get(), sessionProvider.get(), routerProvider.get(), httpConfigProvider.get(), configProvider.get());
  }
}
