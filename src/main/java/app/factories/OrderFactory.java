/*
 * Builds DefaultErrorViewModel objects for Dagger from seven providers, with ActionDispatcher
 * first in every parameter list here rather than StateStore. Construction stores the providers
 * untouched. get() resolves all seven in that order and hands them to newInstance, which forwards
 * them to the view model constructor.
 */
package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import store.ActionDispatcher;
import payment.state.StateStore;
import app.payment.api.SdkConfigRepository;
import payment.PaymentSession;
import analytics2.MetricReporter;
import app.payment.api.PaymentFlowApi;
import media.MediaPlayer;

/**
 * Factory for constructing instances of DefaultErrorViewModel.
 *
 * Functionality:
 * - Retrieves and equips the DefaultErrorViewModel with the required dependencies.
 * - Offers static constructor methods for structured dependency injection.
 */
public final class OrderFactory implements Factory<DefaultErrorViewModel> {

  /**
   * Field order mirrors the view model constructor. The seven types are all distinct, so a
   * reordered argument anywhere in this class fails to compile instead of crossing dependencies.
   */
  private final Provider<ActionDispatcher> actionDispatcherProvider;
  private final Provider<StateStore> stateStoreProvider;
  private final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final Provider<PaymentSession> paymentSessionProvider;
  private final Provider<MetricReporter> metricReporterProvider;
  private final Provider<PaymentFlowApi> paymentFlowApiProvider;
  private final Provider<MediaPlayer> mediaPlayerProvider;

  public OrderFactory(Provider<ActionDispatcher> actionDispatcherProvider, Provider<StateStore> stateStoreProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<PaymentSession> paymentSessionProvider, Provider<MetricReporter> metricReporterProvider, Provider<PaymentFlowApi> paymentFlowApiProvider, Provider<MediaPlayer> mediaPlayerProvider) {
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.paymentSessionProvider = paymentSessionProvider;
    this.metricReporterProvider = metricReporterProvider;
    this.paymentFlowApiProvider = paymentFlowApiProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  /**
   * Only delegates to the constructor, with the same seven providers in the same order.
   */
  public static OrderFactory create(Provider<ActionDispatcher> actionDispatcherProvider, Provider<StateStore> stateStoreProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<PaymentSession> paymentSessionProvider, Provider<MetricReporter> metricReporterProvider, Provider<PaymentFlowApi> paymentFlowApiProvider, Provider<MediaPlayer> mediaPlayerProvider) {
    return new OrderFactory(actionDispatcherProvider, stateStoreProvider, sdkConfigRepositoryProvider, paymentSessionProvider, metricReporterProvider, paymentFlowApiProvider, mediaPlayerProvider);
  }


  /**
   * Takes already resolved values and bypasses the providers. Nothing is null-checked, so a null
   * argument is passed on to the view model constructor as is.
   */
  public static DefaultErrorViewModel newInstance(ActionDispatcher actionDispatcher, StateStore stateStore, SdkConfigRepository sdkConfigRepository, PaymentSession paymentSession, MetricReporter metricReporter, PaymentFlowApi paymentFlowApi, MediaPlayer mediaPlayer) {
    return new DefaultErrorViewModel(actionDispatcher, stateStore, sdkConfigRepository, paymentSession, metricReporter, paymentFlowApi, mediaPlayer);
  }

  /**
   * Makes seven provider calls per invocation, left to right from actionDispatcherProvider to
   * mediaPlayerProvider. If the fifth, metricReporterProvider, throws, the first four have run and
   * the last two are skipped.
   */
  @Override
  public DefaultErrorViewModel get() {
    return newInstance(actionDispatcherProvider.get(), stateStoreProvider.get(), sdkConfigRepositoryProvider.get(), paymentSessionProvider.get(), metricReporterProvider.get(), paymentFlowApiProvider.get(), mediaPlayerProvider.get());
  }
}
