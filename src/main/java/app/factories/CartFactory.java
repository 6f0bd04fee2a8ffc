/*
 * Builds LoadingViewModel objects for Dagger. The constructor or create stores five providers, and
 * each get() call resolves all five in a fixed order and hands the results to newInstance, which
 * calls the view model constructor. The providers are the only state and are final, so one factory
 * can serve any number of get() calls.
 */
package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import payment.state.StateStore;
import payment.PaymentSession;
import app.payment.api.SdkConfigRepository;
import store.ActionDispatcher;
import app.payment.api.PaymentFlowApi;

/**
 * Factory class for producing instances of the LoadingViewModel.
 * Injects all required dependencies via their respective providers.
 *
 * Functionality:
 * - Combines the necessary components to create an instance of LoadingViewModel.
 * - Supplies methods to initialize the factory and generate new instances.
 */
public final class CartFactory implements Factory<LoadingViewModel> {

  /**
   * Held unresolved: the provider is only asked for a StateStore inside get(). A null provider
   * passed in here therefore fails with NullPointerException on the first get(), not at
   * construction.
   */
  private final Provider<StateStore> stateStoreProvider;
  private final Provider<PaymentSession> paymentSessionProvider;
  private final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final Provider<ActionDispatcher> actionDispatcherProvider;
  private final Provider<PaymentFlowApi> paymentFlowApiProvider;

  public CartFactory(Provider<StateStore> stateStoreProvider, Provider<PaymentSession> paymentSessionProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<PaymentFlowApi> paymentFlowApiProvider) {
    this.stateStoreProvider = stateStoreProvider;
    this.paymentSessionProvider = paymentSessionProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.paymentFlowApiProvider = paymentFlowApiProvider;
  }

  /**
   * Only delegates to the constructor, so both entry points yield an equivalent factory.
   */
  public static CartFactory create(Provider<StateStore> stateStoreProvider, Provider<PaymentSession> paymentSessionProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<PaymentFlowApi> paymentFlowApiProvider) {
    return new CartFactory(stateStoreProvider, paymentSessionProvider, sdkConfigRepositoryProvider, actionDispatcherProvider, paymentFlowApiProvider);
  }

  public static LoadingViewModel newInstance(StateStore stateStore, PaymentSession paymentSession, SdkConfigRepository sdkConfigRepository, ActionDispatcher actionDispatcher, PaymentFlowApi paymentFlowApi) {
    return new LoadingViewModel(stateStore, paymentSession, sdkConfigRepository, actionDispatcher, paymentFlowApi);
  }

  /**
   * Each call creates a new LoadingViewModel. For example, two calls ask each of the five
   * providers twice. Whether the two view models share a StateStore depends only on what that
   * provider returns.
   */
  @Override
  public LoadingViewModel get() {
    return newInstance(stateStoreProvider.get(), paymentSessionProvider.get(), sdkConfigRepositoryProvider.get(), actionDispatcherProvider.get(), paymentFlowApiProvider.get());
  }
}
