package app.factories;

import fr.d_2;
import ms.a_2;
import payment.state.StateStore;
import payment.PaymentSession;
import app.payment.api.SdkConfigRepository;
import store.ActionDispatcher;
import app.payment.api.PaymentFlowApi;

/**
 * Factory class for producing instances of the LoadingViewModel.
 * Injects all required dependencies via their respective providers.
 *
 * Functionality:
 * - Combines the necessary components to create an instance of LoadingViewModel.
 * - Supplies methods to initialize the factory and generate new instances.
 */
public final class CartFactory implements d_2<LoadingViewModel> {

  /**
   * Unlike most sibling factories, this one has no MetricReporter. The five fields follow the
   * LoadingViewModel constructor order, with PaymentSession second.
   */
  private final a_2<StateStore> threeDsFactoryProvider;
  private final a_2<PaymentSession> paymentSessionProvider;
  private final a_2<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final a_2<ActionDispatcher> actionDispatcherProvider;
  private final a_2<PaymentFlowApi> paymentFlowApiProvider;

  public CartFactory(a_2<StateStore> threeDsFactoryProvider, a_2<PaymentSession> paymentSessionProvider, a_2<SdkConfigRepository> sdkConfigRepositoryProvider, a_2<ActionDispatcher> actionDispatcherProvider, a_2<PaymentFlowApi> paymentFlowApiProvider) {
    this.threeDsFactoryProvider = threeDsFactoryProvider;
    this.paymentSessionProvider = paymentSessionProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.paymentFlowApiProvider = paymentFlowApiProvider;
  }

  /**
   * This is the static counterpart of the constructor. Each call yields a separate factory holding
   * the same sources.
   */
  public static CartFactory create(a_2<StateStore> threeDsFactoryProvider, a_2<PaymentSession> paymentSessionProvider, a_2<SdkConfigRepository> sdkConfigRepositoryProvider, a_2<ActionDispatcher> actionDispatcherProvider, a_2<PaymentFlowApi> paymentFlowApiProvider) {
    return new CartFactory(threeDsFactoryProvider, paymentSessionProvider, sdkConfigRepositoryProvider, actionDispatcherProvider, paymentFlowApiProvider);
  }

  public static LoadingViewModel newInstance(StateStore threeDsFactory, PaymentSession paymentSession, SdkConfigRepository sdkConfigRepository, ActionDispatcher actionDispatcher, PaymentFlowApi paymentFlowApi) {
    return new LoadingViewModel(threeDsFactory, paymentSession, sdkConfigRepository, actionDispatcher, paymentFlowApi);
  }

  /**
   * Every call makes a new LoadingViewModel from fresh get() calls, evaluated left to right. An
   * exception in any of them stops construction.
   */
  @Override
  public LoadingViewModel get() {
    return newInstance(threeDsFactoryProvider.get(), paymentSessionProvider.get(), sdkConfigRepositoryProvider.get(), actionDispatcherProvider.get(), paymentFlowApiProvider.get());
  }
}
