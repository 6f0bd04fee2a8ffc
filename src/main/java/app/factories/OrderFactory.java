package app.factories;

import fr.d_2;
import ms.a_2;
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
public final class OrderFactory implements d_2<DefaultErrorViewModel> {

  /**
   * Unlike most sibling factories, ActionDispatcher comes first and StateStore second here. This
   * is the order the DefaultErrorViewModel constructor takes.
   */
  private final a_2<ActionDispatcher> actionDispatcherProvider;
  private final a_2<StateStore> threeDsFactoryProvider;
  private final a_2<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final a_2<PaymentSession> paymentSessionProvider;
  private final a_2<MetricReporter> metricReporterProvider;
  private final a_2<PaymentFlowApi> paymentFlowApiProvider;
  private final a_2<MediaPlayer> mediaPlayerProvider;

  /**
   * There are no null checks. A null source is noticed only when get() dereferences it.
   */
  public OrderFactory(a_2<ActionDispatcher> actionDispatcherProvider, a_2<StateStore> threeDsFactoryProvider, a_2<SdkConfigRepository> sdkConfigRepositoryProvider, a_2<PaymentSession> paymentSessionProvider, a_2<MetricReporter> metricReporterProvider, a_2<PaymentFlowApi> paymentFlowApiProvider, a_2<MediaPlayer> mediaPlayerProvider) {
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.threeDsFactoryProvider = threeDsFactoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.paymentSessionProvider = paymentSessionProvider;
    this.metricReporterProvider = metricReporterProvider;
    this.paymentFlowApiProvider = paymentFlowApiProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  public static OrderFactory create(a_2<ActionDispatcher> actionDispatcherProvider, a_2<StateStore> threeDsFactoryProvider, a_2<SdkConfigRepository> sdkConfigRepositoryProvider, a_2<PaymentSession> paymentSessionProvider, a_2<MetricReporter> metricReporterProvider, a_2<PaymentFlowApi> paymentFlowApiProvider, a_2<MediaPlayer> mediaPlayerProvider) {
    return new OrderFactory(actionDispatcherProvider, threeDsFactoryProvider, sdkConfigRepositoryProvider, paymentSessionProvider, metricReporterProvider, paymentFlowApiProvider, mediaPlayerProvider);
  }


  /**
   * This is the static path for callers that already hold the seven dependencies. It ignores the
   * fields entirely.
   */
  public static DefaultErrorViewModel newInstance(ActionDispatcher actionDispatcher, StateStore threeDsFactory, SdkConfigRepository sdkConfigRepository, PaymentSession paymentSession, MetricReporter metricReporter, PaymentFlowApi paymentFlowApi, MediaPlayer mediaPlayer) {
    return new DefaultErrorViewModel(actionDispatcher, threeDsFactory, sdkConfigRepository, paymentSession, metricReporter, paymentFlowApi, mediaPlayer);
  }

  /**
   * Every call returns a new DefaultErrorViewModel, fetching each dependency from its source in
   * argument order first. If any source throws, no view model is built.
   */
  @Override
  public DefaultErrorViewModel get() {
    return newInstance(actionDispatcherProvider.get(), threeDsFactoryProvider.get(), sdkConfigRepositoryProvider.get(), paymentSessionProvider.get(), metricReporterProvider.get(), paymentFlowApiProvider.get(), mediaPlayerProvider.get());
  }
}
