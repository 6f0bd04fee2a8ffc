/*
 * Builds EcomAddNewCardViewModel objects for Dagger from six providers, including one for
 * CardDataManager. The constructor and create only record the providers. get() resolves all six in
 * declaration order, and newInstance passes them unchanged to the view model constructor.
 */
package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import store.ActionDispatcher;
import payment.PaymentSession;
import carddata.CardDataManager;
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
public final class TokenFactory implements Factory<EcomAddNewCardViewModel> {

  private final Provider<ActionDispatcher> actionDispatcherProvider;
  private final Provider<PaymentSession> paymentSessionProvider;
  /**
   * Supplies the third constructor argument. It is resolved on each get(), so the factory keeps no
   * CardDataManager of its own between calls.
   */
  private final Provider<CardDataManager> cardDataManagerProvider;
  private final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final Provider<MetricReporter> metricReporterProvider;
  private final Provider<PaymentFlowApi> paymentFlowApiProvider;

  /**
   * Stores the providers without invoking or checking them; a null provider throws
   * NullPointerException only when get() reaches it.
   */
  public TokenFactory(Provider<ActionDispatcher> actionDispatcherProvider, Provider<PaymentSession> paymentSessionProvider, Provider<CardDataManager> cardDataManagerProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<MetricReporter> metricReporterProvider, Provider<PaymentFlowApi> paymentFlowApiProvider) {
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.paymentSessionProvider = paymentSessionProvider;
    this.cardDataManagerProvider = cardDataManagerProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.metricReporterProvider = metricReporterProvider;
    this.paymentFlowApiProvider = paymentFlowApiProvider;
  }

  public static TokenFactory create(Provider<ActionDispatcher> actionDispatcherProvider, Provider<PaymentSession> paymentSessionProvider, Provider<CardDataManager> cardDataManagerProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<MetricReporter> metricReporterProvider, Provider<PaymentFlowApi> paymentFlowApiProvider) {
    return new TokenFactory(actionDispatcherProvider, paymentSessionProvider, cardDataManagerProvider, sdkConfigRepositoryProvider, metricReporterProvider, paymentFlowApiProvider);
  }

  /**
   * Direct construction from resolved values that skips the providers. One CardDataManager passed
   * to several calls is shared by all the resulting view models.
   */
  public static EcomAddNewCardViewModel newInstance(ActionDispatcher actionDispatcher, PaymentSession paymentSession, CardDataManager cardDataManager, SdkConfigRepository sdkConfigRepository, MetricReporter metricReporter, PaymentFlowApi paymentFlowApi) {
    return new EcomAddNewCardViewModel(actionDispatcher, paymentSession, cardDataManager, sdkConfigRepository, metricReporter, paymentFlowApi);
  }

  /**
   * Each invocation calls the six providers left to right. If cardDataManagerProvider, the third,
   * throws, the first two have run, the last three are skipped and no view model is built.
   */
  @Override
  public EcomAddNewCardViewModel get() {
    return newInstance(actionDispatcherProvider.get(), paymentSessionProvider.get(), cardDataManagerProvider.get(), sdkConfigRepositoryProvider.get(), metricReporterProvider.get(), paymentFlowApiProvider.get());
  }
}
