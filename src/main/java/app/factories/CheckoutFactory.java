package app.factories;

import fr.d_2;
import ms.a_2;
import payment.state.StateStore;
import store.ActionDispatcher;
import app.payment.api.SdkConfigRepository;
import app.store.MerchantDataStore;
import sessionid.SessionIdUseCase;
import useCase.PaymentOrderUseCase;
import useCase.PaymentTokenUseCase;
import useCase.FinishPaymentUseCaseImpl;
import useCase.Finish3dsMethodUseCaseImpl;
import sessionid.SessionIdSaver;
import payment.PaymentSession;
import useCase.GetIpAddressUseCase;
import analytics2.MetricReporter;
import useCase.DeactivateBindingUseCase;
import app.di2.LazyNetworkModule;
import app.payment.api.PaymentFlowApi;
import analytics.EcomMetricUtil;
import app.payment.api.SdkOptionsRepository;
import logging.LogFileManager;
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
public final class CheckoutFactory implements d_2<EcomBottomSheetViewModel> {

  /**
   * The twenty fields follow the parameter order of the EcomBottomSheetViewModel constructor from
   * first to last. The constructor, create, newInstance and get() all repeat that order, so adding
   * or moving a dependency means editing all four in step. Every type is distinct, so a mismatch
   * fails to compile instead of passing the wrong object.
   */
  private final a_2<StateStore> threeDsFactoryProvider;
  private final a_2<ActionDispatcher> actionDispatcherProvider;
  private final a_2<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final a_2<MerchantDataStore> merchantDataStoreProvider;
  private final a_2<SessionIdUseCase> sessionIdUseCaseProvider;
  private final a_2<PaymentOrderUseCase> paymentOrderUseCaseProvider;
  private final a_2<PaymentTokenUseCase> paymentTokenUseCaseProvider;
  /**
   * These two are typed by their Impl classes, so the sources supplied must produce
   * FinishPaymentUseCaseImpl and Finish3dsMethodUseCaseImpl specifically.
   */
  private final a_2<FinishPaymentUseCaseImpl> finishPaymentUseCaseProvider;
  private final a_2<Finish3dsMethodUseCaseImpl> finish3dsMethodUseCaseProvider;
  private final a_2<SessionIdSaver> sessionIdSaverProvider;
  private final a_2<PaymentSession> paymentSessionProvider;
  private final a_2<GetIpAddressUseCase> getIpAddressUseCaseProvider;
  private final a_2<MetricReporter> metricReporterProvider;
  private final a_2<DeactivateBindingUseCase> deactivateBindingUseCaseProvider;
  private final a_2<LazyNetworkModule> netWorkModuleProvider;
  private final a_2<PaymentFlowApi> paymentFlowApiProvider;
  private final a_2<EcomMetricUtil> ecomMetricUtilProvider;
  private final a_2<SdkOptionsRepository> sdkOptionsRepositoryProvider;
  private final a_2<LogFileManager> logFileManagerProvider;
  private final a_2<Tracker> trackerProvider;

  /**
   * This stores the twenty sources without checks. A null one surfaces as a NullPointerException
   * only at the first get(), not here.
   */
  public CheckoutFactory(a_2<StateStore> threeDsFactoryProvider, a_2<ActionDispatcher> actionDispatcherProvider, a_2<SdkConfigRepository> sdkConfigRepositoryProvider, a_2<MerchantDataStore> merchantDataStoreProvider, a_2<SessionIdUseCase> sessionIdUseCaseProvider, a_2<PaymentOrderUseCase> paymentOrderUseCaseProvider, a_2<PaymentTokenUseCase> paymentTokenUseCaseProvider, a_2<FinishPaymentUseCaseImpl> finishPaymentUseCaseProvider, a_2<Finish3dsMethodUseCaseImpl> finish3dsMethodUseCaseProvider, a_2<SessionIdSaver> sessionIdSaverProvider, a_2<PaymentSession> paymentSessionProvider, a_2<GetIpAddressUseCase> getIpAddressUseCaseProvider, a_2<MetricReporter> metricReporterProvider, a_2<DeactivateBindingUseCase> deactivateBindingUseCaseProvider, a_2<LazyNetworkModule> netWorkModuleProvider, a_2<PaymentFlowApi> paymentFlowApiProvider, a_2<EcomMetricUtil> ecomMetricUtilProvider, a_2<SdkOptionsRepository> sdkOptionsRepositoryProvider, a_2<LogFileManager> logFileManagerProvider, a_2<Tracker> trackerProvider) {
    this.threeDsFactoryProvider = threeDsFactoryProvider;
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
   * This is the static form of the constructor, with the same parameter order. Each call returns
   * an independent factory.
   */
  public static CheckoutFactory create(a_2<StateStore> threeDsFactoryProvider, a_2<ActionDispatcher> actionDispatcherProvider, a_2<SdkConfigRepository> sdkConfigRepositoryProvider, a_2<MerchantDataStore> merchantDataStoreProvider, a_2<SessionIdUseCase> sessionIdUseCaseProvider, a_2<PaymentOrderUseCase> paymentOrderUseCaseProvider, a_2<PaymentTokenUseCase> paymentTokenUseCaseProvider, a_2<FinishPaymentUseCaseImpl> finishPaymentUseCaseProvider, a_2<Finish3dsMethodUseCaseImpl> finish3dsMethodUseCaseProvider, a_2<SessionIdSaver> sessionIdSaverProvider, a_2<PaymentSession> paymentSessionProvider, a_2<GetIpAddressUseCase> getIpAddressUseCaseProvider, a_2<MetricReporter> metricReporterProvider, a_2<DeactivateBindingUseCase> deactivateBindingUseCaseProvider, a_2<LazyNetworkModule> netWorkModuleProvider, a_2<PaymentFlowApi> paymentFlowApiProvider, a_2<EcomMetricUtil> ecomMetricUtilProvider, a_2<SdkOptionsRepository> sdkOptionsRepositoryProvider, a_2<LogFileManager> logFileManagerProvider, a_2<Tracker> trackerProvider) {
    return new CheckoutFactory(threeDsFactoryProvider, actionDispatcherProvider, sdkConfigRepositoryProvider, merchantDataStoreProvider, sessionIdUseCaseProvider, paymentOrderUseCaseProvider, paymentTokenUseCaseProvider, finishPaymentUseCaseProvider, finish3dsMethodUseCaseProvider, sessionIdSaverProvider, paymentSessionProvider, getIpAddressUseCaseProvider, metricReporterProvider, deactivateBindingUseCaseProvider, netWorkModuleProvider, paymentFlowApiProvider, ecomMetricUtilProvider, sdkOptionsRepositoryProvider, logFileManagerProvider, trackerProvider);
  }

  /**
   * Despite its name, deactivateBindingUseCaseProvider here is the DeactivateBindingUseCase
   * instance itself, not a source. It is passed straight through as the fourteenth argument.
   */
  public static EcomBottomSheetViewModel newInstance(StateStore threeDsFactory, ActionDispatcher actionDispatcher, SdkConfigRepository sdkConfigRepository, MerchantDataStore merchantDataStore, SessionIdUseCase sessionIdUseCase, PaymentOrderUseCase paymentOrderUseCase, PaymentTokenUseCase paymentTokenUseCase, FinishPaymentUseCaseImpl finishPaymentUseCase, Finish3dsMethodUseCaseImpl finish3dsMethodUseCase, SessionIdSaver sessionIdSaver, PaymentSession paymentSession, GetIpAddressUseCase getIpAddressUseCase, MetricReporter metricReporter, DeactivateBindingUseCase deactivateBindingUseCaseProvider, LazyNetworkModule netWorkModule, PaymentFlowApi paymentFlowApi, EcomMetricUtil ecomMetricUtil, SdkOptionsRepository sdkOptionsRepository, LogFileManager logFileManager, Tracker tracker) {
    return new EcomBottomSheetViewModel(threeDsFactory, actionDispatcher, sdkConfigRepository, merchantDataStore, sessionIdUseCase, paymentOrderUseCase, paymentTokenUseCase, finishPaymentUseCase, finish3dsMethodUseCase, sessionIdSaver, paymentSession, getIpAddressUseCase, metricReporter, deactivateBindingUseCaseProvider, netWorkModule, paymentFlowApi, ecomMetricUtil, sdkOptionsRepository, logFileManager, tracker);
  }

  /**
   * Each call queries all twenty sources strictly left to right and constructs a new
   * EcomBottomSheetViewModel. Two calls therefore never share a view model, even if the sources
   * hand out the same dependencies. If any get() throws, the dependencies already fetched are
   * dropped and nothing is built.
   */
  @Override
  public EcomBottomSheetViewModel get() {
    return newInstance(threeDsFactoryProvider.get(), actionDispatcherProvider.get(), sdkConfigRepositoryProvider.get(), merchantDataStoreProvider.get(), sessionIdUseCaseProvider.get(), paymentOrderUseCaseProvider.get(), paymentTokenUseCaseProvider.get(), finishPaymentUseCaseProvider.get(), finish3dsMethodUseCaseProvider.get(), sessionIdSaverProvider.get(), paymentSessionProvider.get(), getIpAddressUseCaseProvider.get(), metricReporterProvider.get(), deactivateBindingUseCaseProvider.get(), netWorkModuleProvider.get(), paymentFlowApiProvider.get(), ecomMetricUtilProvider.get(), sdkOptionsRepositoryProvider.get(), logFileManagerProvider.get(), trackerProvider.get());
  }
}
