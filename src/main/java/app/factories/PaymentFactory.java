/*
 * Builds OperationStatusSuccessViewModel objects for Dagger from six providers, starting with
 * PaymentSession. The constructor and create keep the providers as final fields without resolving
 * them. get() asks each once, in declaration order, and newInstance passes the results straight to
 * the view model constructor.
 */
package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import payment.PaymentSession;
import store.ActionDispatcher;
import app.payment.api.SdkConfigRepository;
import analytics2.MetricReporter;
import app.payment.api.PaymentFlowApi;
import media.MediaPlayer;

/**
 * A Factory class responsible for producing instances of OperationStatusSuccessViewModel.
 * Takes the necessary dependencies from their providers.
 *
 * Functionality:
 * - Obtains dependencies from their providers.
 * - Generates a new instance of OperationStatusSuccessViewModel with the specified dependencies.
 * - Contains static factory and provider methods for instantiation.
 */
public final class PaymentFactory implements Factory<OperationStatusSuccessViewModel> {

  /**
   * Comes first to match the view model constructor's first parameter. As a result, get() resolves
   * the session before any other dependency.
   */
  private final Provider<PaymentSession> paymentSessionProvider;
  private final Provider<ActionDispatcher> actionDispatcherProvider;
  private final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final Provider<MetricReporter> metricReporterProvider;
  private final Provider<PaymentFlowApi> paymentFlowApiProvider;
  private final Provider<MediaPlayer> mediaPlayerProvider;

  /**
   * Stores the providers without calling or checking them. A null provider shows up only when
   * get() reaches it, as NullPointerException.
   */
  public PaymentFactory(Provider<PaymentSession> paymentSessionProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<MetricReporter> metricReporterProvider, Provider<PaymentFlowApi> paymentFlowApiProvider, Provider<MediaPlayer> mediaPlayerProvider) {
    this.paymentSessionProvider = paymentSessionProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.metricReporterProvider = metricReporterProvider;
    this.paymentFlowApiProvider = paymentFlowApiProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  public static PaymentFactory create(Provider<PaymentSession> paymentSessionProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<MetricReporter> metricReporterProvider, Provider<PaymentFlowApi> paymentFlowApiProvider, Provider<MediaPlayer> mediaPlayerProvider) {
    return new PaymentFactory(paymentSessionProvider, actionDispatcherProvider, sdkConfigRepositoryProvider, metricReporterProvider, paymentFlowApiProvider, mediaPlayerProvider);
  }

  /**
   * Creates a new view model on each call from the given values. Passing the same MediaPlayer or
   * PaymentSession to several calls shares it between the view models.
   */
  public static OperationStatusSuccessViewModel newInstance(PaymentSession paymentSession, ActionDispatcher actionDispatcher, SdkConfigRepository sdkConfigRepository, MetricReporter metricReporter, PaymentFlowApi paymentFlowApi, MediaPlayer mediaPlayer) {
    return new OperationStatusSuccessViewModel(paymentSession, actionDispatcher, sdkConfigRepository, metricReporter, paymentFlowApi, mediaPlayer);
  }

  /**
   * Makes six provider calls per invocation. For example, three calls to get() give three separate
   * view models and eighteen provider calls, with each provider asked three times.
   */
  @Override
  public OperationStatusSuccessViewModel get() {
    return newInstance(paymentSessionProvider.get(), actionDispatcherProvider.get(), sdkConfigRepositoryProvider.get(), metricReporterProvider.get(), paymentFlowApiProvider.get(), mediaPlayerProvider.get());
  }
}
