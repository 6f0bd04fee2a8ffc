package app.factories;

import fr.d_2;
import ms.a_2;
import store.ActionDispatcher;
import payment.PaymentSession;
import card.CardDataManager;
import app.payment.api.SdkConfigRepository;
import analytics2.MetricReporter;
import app.payment.api.PaymentFlowApi;

/**
 * Factory class responsible for creating instances of EcomAddNewCardViewModel.
 *
 * Functionality:
 * - Retrieves dependencies from the providers it was created with.
 * - Constructs a new EcomAddNewCardViewModel instance by supplying these dependencies.
 * - Offers static methods to initialize the factory and create instances.
 */
public final class TokenFactory implements d_2<EcomAddNewCardViewModel> {

  /**
   * The fields follow the order of the EcomAddNewCardViewModel constructor. All six types differ,
   * so a reordering shows up as a compile error rather than a silent swap of arguments.
   */
  private final a_2<ActionDispatcher> actionDispatcherProvider;
  private final a_2<PaymentSession> paymentSessionProvider;
  private final a_2<CardDataManager> cardDataManagerProvider;
  private final a_2<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final a_2<MetricReporter> metricReporterProvider;
  private final a_2<PaymentFlowApi> paymentFlowApiProvider;

  /**
   * The sources are stored as given, with no null check. A null source fails only when get() runs.
   */
  public TokenFactory(a_2<ActionDispatcher> actionDispatcherProvider, a_2<PaymentSession> paymentSessionProvider, a_2<CardDataManager> cardDataManagerProvider, a_2<SdkConfigRepository> sdkConfigRepositoryProvider, a_2<MetricReporter> metricReporterProvider, a_2<PaymentFlowApi> paymentFlowApiProvider) {
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.paymentSessionProvider = paymentSessionProvider;
    this.cardDataManagerProvider = cardDataManagerProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.metricReporterProvider = metricReporterProvider;
    this.paymentFlowApiProvider = paymentFlowApiProvider;
  }

  public static TokenFactory create(a_2<ActionDispatcher> actionDispatcherProvider, a_2<PaymentSession> paymentSessionProvider, a_2<CardDataManager> cardDataManagerProvider, a_2<SdkConfigRepository> sdkConfigRepositoryProvider, a_2<MetricReporter> metricReporterProvider, a_2<PaymentFlowApi> paymentFlowApiProvider) {
    return new TokenFactory(actionDispatcherProvider, paymentSessionProvider, cardDataManagerProvider, sdkConfigRepositoryProvider, metricReporterProvider, paymentFlowApiProvider);
  }

  /**
   * This builds the view model from ready instances without touching the fields, so callers that
   * already hold the dependencies can skip the factory.
   */
  public static EcomAddNewCardViewModel newInstance(ActionDispatcher actionDispatcher, PaymentSession paymentSession, CardDataManager cardDataManager, SdkConfigRepository sdkConfigRepository, MetricReporter metricReporter, PaymentFlowApi paymentFlowApi) {
    return new EcomAddNewCardViewModel(actionDispatcher, paymentSession, cardDataManager, sdkConfigRepository, metricReporter, paymentFlowApi);
  }

  /**
   * Every call returns a fresh view model. The six get() calls run in argument order before the
   * constructor.
   */
  @Override
  public EcomAddNewCardViewModel get() {
    return newInstance(actionDispatcherProvider.get(), paymentSessionProvider.get(), cardDataManagerProvider.get(), sdkConfigRepositoryProvider.get(), metricReporterProvider.get(), paymentFlowApiProvider.get());
  }
}
