/*
 * Supplies a MerchantDataUseCase built by UseCaseModule.provideMerchantDataUseCase from a payment
 * API, an action dispatcher, a merchant data store, a ParamsDecryptor and a state store. The
 * ParamsDecryptor is the type SessionFactory produces, and the PaymentApi is the type
 * ErrorHandlerFactory produces. Nothing is resolved at construction. Each get() pulls all five
 * providers in declaration order and then calls the module once.
 */
package app.di2;

import store.ActionDispatcher;
import app.payment.api.PaymentApi;
import app.store.MerchantDataStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.ParamsDecryptor;
import payment.state.StateStore;
import useCase.MerchantDataUseCase;

public final class ControllerFactory implements Factory<MerchantDataUseCase> {
  private final UseCaseModule module;

  private final Provider<PaymentApi> presenterProvider;

  private final Provider<ActionDispatcher> sessionProvider;

  private final Provider<MerchantDataStore> storeProvider;

  /**
   * Supplies the ParamsDecryptor that is passed to the module as its fourth argument.
   */
  private final Provider<ParamsDecryptor> tokenProvider;

  private final Provider<StateStore> routerProvider;

  public ControllerFactory(UseCaseModule module,
      Provider<PaymentApi> presenterProvider,
      Provider<ActionDispatcher> sessionProvider,
      Provider<MerchantDataStore> storeProvider,
      Provider<ParamsDecryptor> tokenProvider,
      Provider<StateStore> routerProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.tokenProvider = tokenProvider;
    this.routerProvider = routerProvider;
  }

  public static ControllerFactory create(UseCaseModule module,
      Provider<PaymentApi> presenterProvider,
      Provider<ActionDispatcher> sessionProvider,
      Provider<MerchantDataStore> storeProvider,
      Provider<ParamsDecryptor> tokenProvider,
      Provider<StateStore> routerProvider) {
    return new ControllerFactory(module, presenterProvider, sessionProvider, storeProvider, tokenProvider, routerProvider);
  }

  /**
   * The five parameter types are all distinct, so a mismatched argument order fails to compile. A
   * null result from the module becomes a NullPointerException.
   */
  public static MerchantDataUseCase provideController(UseCaseModule instance,
      PaymentApi presenter, ActionDispatcher session, MerchantDataStore store,
      ParamsDecryptor tokenProvider, StateStore router) {
    return Preconditions.checkNotNullFromProvides(instance.provideMerchantDataUseCase(presenter, session, store, tokenProvider, router));
  }

  @Override
  public MerchantDataUseCase get() {
    return provideController(module, presenterProvider.get(), sessionProvider.get(), storeProvider.get(), tokenProvider.get(), routerProvider.get());
  }
}
