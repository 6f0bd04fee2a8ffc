package app.factories;

import fr.d_2;
import ms.a_2;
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
public final class PaymentFactory implements d_2<OperationStatusSuccessViewModel> {

  /**
   * PaymentSession leads here because the OperationStatusSuccessViewModel constructor takes it
   * first. No StateStore is passed to this view model.
   */
  private final a_2<PaymentSession> paymentSessionProvider;
  private final a_2<ActionDispatcher> actionDispatcherProvider;
  private final a_2<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final a_2<MetricReporter> metricReporterProvider;
  private final a_2<PaymentFlowApi> paymentFlowApiProvider;
  private final a_2<MediaPlayer> mediaPlayerProvider;

  /**
   * This stores the six sources unchecked. A null one fails at the first get(), not during
   * construction.
   */
  public PaymentFactory(a_2<PaymentSession> paymentSessionProvider, a_2<ActionDispatcher> actionDispatcherProvider, a_2<SdkConfigRepository> sdkConfigRepositoryProvider, a_2<MetricReporter> metricReporterProvider, a_2<PaymentFlowApi> paymentFlowApiProvider, a_2<MediaPlayer> mediaPlayerProvider) {
    this.paymentSessionProvider = paymentSessionProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.metricReporterProvider = metricReporterProvider;
    this.paymentFlowApiProvider = paymentFlowApiProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  public static PaymentFactory create(a_2<PaymentSession> paymentSessionProvider, a_2<ActionDispatcher> actionDispatcherProvider, a_2<SdkConfigRepository> sdkConfigRepositoryProvider, a_2<MetricReporter> metricReporterProvider, a_2<PaymentFlowApi> paymentFlowApiProvider, a_2<MediaPlayer> mediaPlayerProvider) {
    return new PaymentFactory(paymentSessionProvider, actionDispatcherProvider, sdkConfigRepositoryProvider, metricReporterProvider, paymentFlowApiProvider, mediaPlayerProvider);
  }

  /**
   * This is the static path that takes ready dependencies. It reads no fields, so it works without
   * a factory instance.
   */
  public static OperationStatusSuccessViewModel newInstance(PaymentSession paymentSession, ActionDispatcher actionDispatcher, SdkConfigRepository sdkConfigRepository, MetricReporter metricReporter, PaymentFlowApi paymentFlowApi, MediaPlayer mediaPlayer) {
    return new OperationStatusSuccessViewModel(paymentSession, actionDispatcher, sdkConfigRepository, metricReporter, paymentFlowApi, mediaPlayer);
  }

  /**
   * Each call fetches all six dependencies left to right and constructs a new
   * OperationStatusSuccessViewModel. If any source throws, the exception propagates and nothing is
   * built.
   */
  @Override
  public OperationStatusSuccessViewModel get() {
    return newInstance(paymentSessionProvider.get(), actionDispatcherProvider.get(), sdkConfigRepositoryProvider.get(), metricReporterProvider.get(), paymentFlowApiProvider.get(), mediaPlayerProvider.get());
  }
}
