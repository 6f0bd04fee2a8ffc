package app.factories;

import fr.d_2;
import ms.a_2;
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
public final class FormParserFactory implements d_2<EcomChallengeViewModel> {

  /**
   * HtmlFormParser is the one dependency added to the usual StateStore, dispatcher, config,
   * metrics and flow set. It goes last in every signature, matching the EcomChallengeViewModel
   * constructor.
   */
  private final a_2<StateStore> threeDsFactoryProvider;
  private final a_2<ActionDispatcher> actionDispatcherProvider;
  private final a_2<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final a_2<MetricReporter> metricReporterProvider;
  private final a_2<PaymentFlowApi> paymentFlowApiProvider;
  private final a_2<HtmlFormParser> htmlFormParserProvider;

  /**
   * The sources are kept exactly as passed. None of them is called here, so creating the factory
   * creates no dependencies.
   */
  public FormParserFactory(
      a_2<StateStore> threeDsFactoryProvider,
      a_2<ActionDispatcher> actionDispatcherProvider,
      a_2<SdkConfigRepository> sdkConfigRepositoryProvider,
      a_2<MetricReporter> metricReporterProvider,
      a_2<PaymentFlowApi> paymentFlowApiProvider,
      a_2<HtmlFormParser> htmlFormParserProvider) {
    this.threeDsFactoryProvider = threeDsFactoryProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.metricReporterProvider = metricReporterProvider;
    this.paymentFlowApiProvider = paymentFlowApiProvider;
    this.htmlFormParserProvider = htmlFormParserProvider;
  }

  public static FormParserFactory create(a_2<StateStore> threeDsFactoryProvider, a_2<ActionDispatcher> actionDispatcherProvider, a_2<SdkConfigRepository> sdkConfigRepositoryProvider, a_2<MetricReporter> metricReporterProvider, a_2<PaymentFlowApi> paymentFlowApiProvider, a_2<HtmlFormParser> htmlFormParserProvider) {
    return new FormParserFactory(threeDsFactoryProvider, actionDispatcherProvider, sdkConfigRepositoryProvider, metricReporterProvider, paymentFlowApiProvider, htmlFormParserProvider);
  }

  public static EcomChallengeViewModel newInstance(StateStore threeDsFactory, ActionDispatcher actionDispatcher, SdkConfigRepository sdkConfigRepository, MetricReporter metricReporter, PaymentFlowApi paymentFlowApi, HtmlFormParser htmlFormParser) {
    return new EcomChallengeViewModel(threeDsFactory, actionDispatcher, sdkConfigRepository, metricReporter, paymentFlowApi, htmlFormParser);
  }

  /**
   * Each call builds a new EcomChallengeViewModel. The six get() calls run left to right, and an
   * exception from any of them stops construction.
   */
  @Override
  public EcomChallengeViewModel get() {
    return newInstance(threeDsFactoryProvider.get(), actionDispatcherProvider.get(), sdkConfigRepositoryProvider.get(), metricReporterProvider.get(), paymentFlowApiProvider.get(), htmlFormParserProvider.get());
  }
}
