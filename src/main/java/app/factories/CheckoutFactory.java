/*
 * Builds EcomBottomSheetViewModel objects for Dagger from twenty dependencies covering state,
 * dispatching, configuration, session ids, payment order and token use cases, 3DS and payment
 * completion, network, metrics, logging and tracking. The constructor or create only stores twenty
 * providers in final fields, and nothing is resolved until get(). Each get() asks every provider
 * once, left to right in declaration order, and passes the values to the static newInstance, which
 * forwards them unchanged to the view model constructor. The parameter order is repeated in the
 * constructor, create, newInstance and get(), so adding or removing a dependency means editing all
 * four in step.
 */
package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import payment.state.StateStore;
import store.ActionDispatcher;
import app.payment.api.SdkConfigRepository;
import app.store.MerchantDataStore;
import sessionid.SessionIdUseCase;
import useCase.PaymentOrderUseCase;
import useCase.PaymentTokenUseCase;
import useCase.FinishPaymentUseCase;
import useCase.Finish3dsMethodUseCase;
import sessionid.SessionIdSaver;
import payment.PaymentSession;
import useCase.GetIpAddressUseCase;
import analytics2.MetricReporter;
import useCase.DeactivateBindingUseCase;
import app.di2.LazyNetworkModule;
import app.payment.api.PaymentFlowApi;
import analytics.EcomMetricUtil;
import app.payment.api.SdkOptionsRepository;
import app.logging.LogFileManager;
import app.tracking.Tracker;

/**
 * A factory class for EcomBottomSheetViewModel that manages the instantiation process.
 * It takes the required dependencies from their respective providers.
 *
 * Functionality:
 * - Constructs the EcomBottomSheetViewModel using a collection of dependencies.
 * - Fetches each dependency from its provider when get() is called.
 *
 * Usage:
 * CheckoutFactory.create(...) is used to initialize the factory with all necessary dependencies.
 * Calling factory.get() provides an instance of EcomBottomSheetViewModel.
 */
public final class CheckoutFactory implements Factory<EcomBottomSheetViewModel> {

  /**
   * Each provider field maps one to one onto the view model constructor parameter in the same
   * position. All twenty types are distinct, so a misplaced argument in get() or newInstance is a
   * compile error rather than a silent swap.
   */
  private final Provider<StateStore> stateStoreProvider;
  private final Provider<ActionDispatcher> actionDispatcherProvider;
  private final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final Provider<MerchantDataStore> merchantDataStoreProvider;
  /**
   * Resolved independently of sessionIdSaverProvider. The factory does not link the two, so any
   * sharing between them comes only from their bindings.
   */
  private final Provider<SessionIdUseCase> sessionIdUseCaseProvider;
  private final Provider<PaymentOrderUseCase> paymentOrderUseCaseProvider;
  private final Provider<PaymentTokenUseCase> paymentTokenUseCaseProvider;
  /**
   * These two are typed by their classes, so the sources supplied must produce
   * FinishPaymentUseCase and Finish3dsMethodUseCase specifically.
   */
  private final Provider<FinishPaymentUseCase> finishPaymentUseCaseProvider;
  private final Provider<Finish3dsMethodUseCase> finish3dsMethodUseCaseProvider;
  private final Provider<SessionIdSaver> sessionIdSaverProvider;
  private final Provider<PaymentSession> paymentSessionProvider;
  /**
   * The factory only obtains this use case object and passes it on; it never invokes it while
   * building the view model.
   */
  private final Provider<GetIpAddressUseCase> getIpAddressUseCaseProvider;
  private final Provider<MetricReporter> metricReporterProvider;
  private final Provider<DeactivateBindingUseCase> deactivateBindingUseCaseProvider;
  /**
   * The name netWorkModuleProvider is kept as written across the constructor, create and get().
   * The provider is asked on every get(), and the factory itself keeps no resolved module between
   * calls.
   */
  private final Provider<LazyNetworkModule> netWorkModuleProvider;
  private final Provider<PaymentFlowApi> paymentFlowApiProvider;
  private final Provider<EcomMetricUtil> ecomMetricUtilProvider;
  private final Provider<SdkOptionsRepository> sdkOptionsRepositoryProvider;
  /**
   * The log file and tracker providers are resolved like the others on every get(), as the last
   * two arguments.
   */
  private final Provider<LogFileManager> logFileManagerProvider;
  private final Provider<Tracker> trackerProvider;

  /**
   * Stores the twenty providers without calling or null-checking them. A null provider only
   * surfaces as NullPointerException when get() reaches it, after the providers listed before it
   * have already been called.
   */
  public CheckoutFactory(Provider<StateStore> stateStoreProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<MerchantDataStore> merchantDataStoreProvider, Provider<SessionIdUseCase> sessionIdUseCaseProvider, Provider<PaymentOrderUseCase> paymentOrderUseCaseProvider, Provider<PaymentTokenUseCase> paymentTokenUseCaseProvider, Provider<FinishPaymentUseCase> finishPaymentUseCaseProvider, Provider<Finish3dsMethodUseCase> finish3dsMethodUseCaseProvider, Provider<SessionIdSaver> sessionIdSaverProvider, Provider<PaymentSession> paymentSessionProvider, Provider<GetIpAddressUseCase> getIpAddressUseCaseProvider, Provider<MetricReporter> metricReporterProvider, Provider<DeactivateBindingUseCase> deactivateBindingUseCaseProvider, Provider<LazyNetworkModule> netWorkModuleProvider, Provider<PaymentFlowApi> paymentFlowApiProvider, Provider<EcomMetricUtil> ecomMetricUtilProvider, Provider<SdkOptionsRepository> sdkOptionsRepositoryProvider, Provider<LogFileManager> logFileManagerProvider, Provider<Tracker> trackerProvider) {
    this.stateStoreProvider = stateStoreProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.merchantDataStoreProvider = merchantDataStoreProvider;
    this.sessionIdUseCaseProvider = sessionIdUseCaseProvider;
    this.paymentOrderUseCaseProvider = paymentOrderUseCaseProvider;
    this.paymentTokenUseCaseProvider = paymentTokenUseCaseProvider;
    this.finishPaymentUseCaseProvider = finishPaymentUseCaseProvider;
    this.finish3dsMethodUseCaseProvider = finish3dsMethodUseCaseProvider;
    this.sessionIdSaverProvider = sessionIdSaverProvider;
    this.paymentSessionProvider = paymentSessionProvider;
    this.getIpAddressUseCaseProvider = getIpAddressUseCaseProvider;
    this.metricReporterProvider = metricReporterProvider;
    this.deactivateBindingUseCaseProvider = deactivateBindingUseCaseProvider;
    this.netWorkModuleProvider = netWorkModuleProvider;
    this.paymentFlowApiProvider = paymentFlowApiProvider;
    this.ecomMetricUtilProvider = ecomMetricUtilProvider;
    this.sdkOptionsRepositoryProvider = sdkOptionsRepositoryProvider;
    this.logFileManagerProvider = logFileManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Pure delegation to the constructor, taking the same twenty providers in the same order. It
   * adds no checks of its own.
   */
  public static CheckoutFactory create(Provider<StateStore> stateStoreProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<MerchantDataStore> merchantDataStoreProvider, Provider<SessionIdUseCase> sessionIdUseCaseProvider, Provider<PaymentOrderUseCase> paymentOrderUseCaseProvider, Provider<PaymentTokenUseCase> paymentTokenUseCaseProvider, Provider<FinishPaymentUseCase> finishPaymentUseCaseProvider, Provider<Finish3dsMethodUseCase> finish3dsMethodUseCaseProvider, Provider<SessionIdSaver> sessionIdSaverProvider, Provider<PaymentSession> paymentSessionProvider, Provider<GetIpAddressUseCase> getIpAddressUseCaseProvider, Provider<MetricReporter> metricReporterProvider, Provider<DeactivateBindingUseCase> deactivateBindingUseCaseProvider, Provider<LazyNetworkModule> netWorkModuleProvider, Provider<PaymentFlowApi> paymentFlowApiProvider, Provider<EcomMetricUtil> ecomMetricUtilProvider, Provider<SdkOptionsRepository> sdkOptionsRepositoryProvider, Provider<LogFileManager> logFileManagerProvider, Provider<Tracker> trackerProvider) {
    return new CheckoutFactory(stateStoreProvider, actionDispatcherProvider, sdkConfigRepositoryProvider, merchantDataStoreProvider, sessionIdUseCaseProvider, paymentOrderUseCaseProvider, paymentTokenUseCaseProvider, finishPaymentUseCaseProvider, finish3dsMethodUseCaseProvider, sessionIdSaverProvider, paymentSessionProvider, getIpAddressUseCaseProvider, metricReporterProvider, deactivateBindingUseCaseProvider, netWorkModuleProvider, paymentFlowApiProvider, ecomMetricUtilProvider, sdkOptionsRepositoryProvider, logFileManagerProvider, trackerProvider);
  }

  /**
   * Lets a caller build the view model from already resolved values, bypassing the providers
   * entirely. It always creates a new instance and performs no validation, so nulls reach the view
   * model constructor as given.
   */
  public static EcomBottomSheetViewModel newInstance(StateStore stateStore, ActionDispatcher actionDispatcher, SdkConfigRepository sdkConfigRepository, MerchantDataStore merchantDataStore, SessionIdUseCase sessionIdUseCase, PaymentOrderUseCase paymentOrderUseCase, PaymentTokenUseCase paymentTokenUseCase, FinishPaymentUseCase finishPaymentUseCase, Finish3dsMethodUseCase finish3dsMethodUseCase, SessionIdSaver sessionIdSaver, PaymentSession paymentSession, GetIpAddressUseCase getIpAddressUseCase, MetricReporter metricReporter, DeactivateBindingUseCase deactivateBindingUseCase, LazyNetworkModule netWorkModule, PaymentFlowApi paymentFlowApi, EcomMetricUtil ecomMetricUtil, SdkOptionsRepository sdkOptionsRepository, LogFileManager logFileManager, Tracker tracker) {
    return new EcomBottomSheetViewModel(stateStore, actionDispatcher, sdkConfigRepository, merchantDataStore, sessionIdUseCase, paymentOrderUseCase, paymentTokenUseCase, finishPaymentUseCase, finish3dsMethodUseCase, sessionIdSaver, paymentSession, getIpAddressUseCase, metricReporter, deactivateBindingUseCase, netWorkModule, paymentFlowApi, ecomMetricUtil, sdkOptionsRepository, logFileManager, tracker);
  }

  /**
   * Arguments are evaluated left to right, so stateStoreProvider is called first and
   * trackerProvider last. If the eighth, finishPaymentUseCaseProvider, throws, the first seven
   * have already run, the last twelve are not called and no view model is created. Two get() calls
   * yield two distinct view models and forty provider calls in total.
   */
  @Override
  public EcomBottomSheetViewModel get() {
    return newInstance(stateStoreProvider.get(), actionDispatcherProvider.get(), sdkConfigRepositoryProvider.get(), merchantDataStoreProvider.get(), sessionIdUseCaseProvider.get(), paymentOrderUseCaseProvider.get(), paymentTokenUseCaseProvider.get(), finishPaymentUseCaseProvider.get(), finish3dsMethodUseCaseProvider.get(), sessionIdSaverProvider.get(), paymentSessionProvider.get(), getIpAddressUseCaseProvider.get(), metricReporterProvider.get(), deactivateBindingUseCaseProvider.get(), netWorkModuleProvider.get(), paymentFlowApiProvider.get(), ecomMetricUtilProvider.get(), sdkOptionsRepositoryProvider.get(), logFileManagerProvider.get(), trackerProvider.get());
  }
}
