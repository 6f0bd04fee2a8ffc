/*
 * Builds EcomChallengeViewModel objects for Dagger from six providers, one of which supplies an
 * HtmlFormParser. The constructor and create only store the providers. get() resolves all six in
 * declaration order and passes them to newInstance, which calls the view model constructor in that
 * same order.
 */
package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import payment.state.StateStore;
import store.ActionDispatcher;
import app.payment.api.SdkConfigRepository;
import analytics2.MetricReporter;
import app.payment.api.PaymentFlowApi;
import modern.payments.ecomAndroid.util.htmlParser.HtmlFormParser;

/**
 * A dedicated factory class for the EcomChallengeViewModel.
 *
 * Functionality:
 * - Extracts dependencies and amalgamates them to initiate an EcomChallengeViewModel instance.
 * - Exposes static constructor methods for dependency injection.
 */
public final class FormParserFactory implements Factory<EcomChallengeViewModel> {

  private final Provider<StateStore> stateStoreProvider;
  private final Provider<ActionDispatcher> actionDispatcherProvider;
  private final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final Provider<MetricReporter> metricReporterProvider;
  private final Provider<PaymentFlowApi> paymentFlowApiProvider;
  private final Provider<HtmlFormParser> htmlFormParserProvider;

  /**
   * Keeps the providers unresolved, so an HtmlFormParser, like every other dependency here, is
   * only obtained when a view model is requested through get().
   */
  public FormParserFactory(
      Provider<StateStore> stateStoreProvider,
      Provider<ActionDispatcher> actionDispatcherProvider,
      Provider<SdkConfigRepository> sdkConfigRepositoryProvider,
      Provider<MetricReporter> metricReporterProvider,
      Provider<PaymentFlowApi> paymentFlowApiProvider,
      Provider<HtmlFormParser> htmlFormParserProvider) {
    this.stateStoreProvider = stateStoreProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.metricReporterProvider = metricReporterProvider;
    this.paymentFlowApiProvider = paymentFlowApiProvider;
    this.htmlFormParserProvider = htmlFormParserProvider;
  }

  public static FormParserFactory create(Provider<StateStore> stateStoreProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<MetricReporter> metricReporterProvider, Provider<PaymentFlowApi> paymentFlowApiProvider, Provider<HtmlFormParser> htmlFormParserProvider) {
    return new FormParserFactory(stateStoreProvider, actionDispatcherProvider, sdkConfigRepositoryProvider, metricReporterProvider, paymentFlowApiProvider, htmlFormParserProvider);
  }

  /**
   * Direct construction path that takes resolved values and skips the providers. Passing the same
   * HtmlFormParser to several calls shares that one parser across the resulting view models.
   */
  public static EcomChallengeViewModel newInstance(StateStore stateStore, ActionDispatcher actionDispatcher, SdkConfigRepository sdkConfigRepository, MetricReporter metricReporter, PaymentFlowApi paymentFlowApi, HtmlFormParser htmlFormParser) {
    return new EcomChallengeViewModel(stateStore, actionDispatcher, sdkConfigRepository, metricReporter, paymentFlowApi, htmlFormParser);
  }

  /**
   * Calls each of the six providers once per invocation, left to right. If htmlFormParserProvider,
   * the last one, throws, the other five have already been resolved and no view model is returned.
   */
  @Override
  public EcomChallengeViewModel get() {
    return newInstance(stateStoreProvider.get(), actionDispatcherProvider.get(), sdkConfigRepositoryProvider.get(), metricReporterProvider.get(), paymentFlowApiProvider.get(), htmlFormParserProvider.get());
  }
}
