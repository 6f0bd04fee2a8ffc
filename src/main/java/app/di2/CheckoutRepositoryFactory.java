/*
 * Supplies a DeactivateBindingUseCase by gathering six dependencies from their providers and
 * passing them to UseCaseModule.provideSessionUseCase. The constructor and create only store the
 * module and the providers; no dependency is resolved until get() runs. Each get() pulls a value
 * from every provider in the order session, payment API, state store, tracker, dispatcher,
 * options, and then calls the module once. If one provider throws, the build stops before the
 * module is reached. A null from the module is turned into a NullPointerException.
 */
package app.di2;

import store.ActionDispatcher;
import app.payment.api.PaymentApi;
import app.payment.api.SdkOptionsRepository;
import app.tracking.Tracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payment.PaymentSession;
import payment.state.StateStore;
import useCase.DeactivateBindingUseCase;

public final class CheckoutRepositoryFactory implements Factory<DeactivateBindingUseCase> {
  private final UseCaseModule module;

  private final Provider<PaymentSession> repositoryProvider;

  private final Provider<PaymentApi> presenterProvider;

  private final Provider<StateStore> routerProvider;

  private final Provider<Tracker> httpConfigProvider;

  private final Provider<ActionDispatcher> sessionProvider;

  private final Provider<SdkOptionsRepository> configProvider;

  public CheckoutRepositoryFactory(UseCaseModule module,
      Provider<PaymentSession> repositoryProvider,
      Provider<PaymentApi> presenterProvider,
      Provider<StateStore> routerProvider,
      Provider<Tracker> httpConfigProvider,
      Provider<ActionDispatcher> sessionProvider,
      Provider<SdkOptionsRepository> configProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.httpConfigProvider = httpConfigProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  public static CheckoutRepositoryFactory create(UseCaseModule module,
      Provider<PaymentSession> repositoryProvider,
      Provider<PaymentApi> presenterProvider, Provider<StateStore> routerProvider,
      Provider<Tracker> httpConfigProvider, Provider<ActionDispatcher> sessionProvider,
      Provider<SdkOptionsRepository> configProvider) {
    return new CheckoutRepositoryFactory(module, repositoryProvider, presenterProvider, routerProvider, httpConfigProvider, sessionProvider, configProvider);
  }

  /**
   * All six parameter types differ, so a reordering here or in get() fails to compile instead of
   * silently swapping values.
   */
  public static DeactivateBindingUseCase provideRepository(UseCaseModule instance,
      PaymentSession repository, PaymentApi presenter, StateStore router, Tracker httpConfig,
      ActionDispatcher session, SdkOptionsRepository config) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionUseCase(repository, presenter, router, httpConfig, session, config));
  }

  @Override
  public DeactivateBindingUseCase get() {
    // Every call repeats all six provider lookups and the module call; the factory keeps no cached
    // use case.
    return provideRepository(module, repositoryProvider.get(), presenterProvider.get(), routerProvider.get(), httpConfigProvider.get(), sessionProvider.get(), configProvider.get());
  }
}
