/*
 * Builds ThreeDsMethodViewModel objects for Dagger from five providers. The constructor and create
 * store them unresolved. get() resolves each once in declaration order, and newInstance passes the
 * values to the view model constructor in that same order.
 */
package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import payment.state.StateStore;
import store.ActionDispatcher;
import app.payment.api.SdkConfigRepository;
import analytics2.MetricReporter;
import app.payment.api.PaymentFlowApi;

/**
 * Factory class for generating instances of ThreeDsMethodViewModel.
 *
 * Functionality:
 * - Fetches necessary dependencies and combines them to instantiate ThreeDsMethodViewModel.
 * - Offers static constructor methods for dependency injection.
 */
public final class SessionFactory implements Factory<ThreeDsMethodViewModel> {

  /**
   * Supplies the first argument of ThreeDsMethodViewModel.
   */
  private final Provider<StateStore> stateStoreProvider;
  /**
   * These are the second to fifth constructor arguments, in this order. Each type is distinct, so
   * a misplaced argument is rejected at compile time.
   */
  private final Provider<ActionDispatcher> actionDispatcherProvider;
  private final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final Provider<MetricReporter> metricReporterProvider;
  private final Provider<PaymentFlowApi> paymentFlowApiProvider;

  /**
   * No provider is invoked or null-checked here, so problems with a binding surface on the first
   * get().
   */
  public SessionFactory(Provider<StateStore> stateStoreProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<MetricReporter> metricReporterProvider, Provider<PaymentFlowApi> paymentFlowApiProvider) {
    this.stateStoreProvider = stateStoreProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.metricReporterProvider = metricReporterProvider;
    this.paymentFlowApiProvider = paymentFlowApiProvider;
  }

  public static SessionFactory create(Provider<StateStore> stateStoreProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<MetricReporter> metricReporterProvider, Provider<PaymentFlowApi> paymentFlowApiProvider) {
    return new SessionFactory(stateStoreProvider, actionDispatcherProvider, sdkConfigRepositoryProvider, metricReporterProvider, paymentFlowApiProvider);
  }

  /**
   * Bypasses the providers. Every call creates a fresh ThreeDsMethodViewModel from whatever values
   * the caller passes, nulls included.
   */
  public static ThreeDsMethodViewModel newInstance(StateStore stateStore, ActionDispatcher actionDispatcher, SdkConfigRepository sdkConfigRepository, MetricReporter metricReporter, PaymentFlowApi paymentFlowApi) {
    return new ThreeDsMethodViewModel(stateStore, actionDispatcher, sdkConfigRepository, metricReporter, paymentFlowApi);
  }

  /**
   * Makes five provider calls per invocation. Two calls yield two distinct view models, and
   * whether they share a StateStore depends only on what stateStoreProvider returns.
   */
  @Override
  public ThreeDsMethodViewModel get() {
    return newInstance(stateStoreProvider.get(), actionDispatcherProvider.get(), sdkConfigRepositoryProvider.get(), metricReporterProvider.get(), paymentFlowApiProvider.get());
  }
}
