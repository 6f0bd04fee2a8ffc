/*
 * Yields an app.payment.api.PaymentFlowApi by handing a MerchantAnalyticManager to
 * ServiceModule.provideAnalyticsRepository. get() resolves the manager from its Provider on every
 * call and delegates to the static provide, whose result must be non-null.
 */
package app.di3;

import dagger.internal.Factory;

import modern.payments.ecomAndroid.api.analytic.MerchantAnalyticManager;

public final class AnalyticsFactory implements Factory<app.payment.api.PaymentFlowApi> {
  private final ServiceModule module;

  private final javax.inject.Provider<MerchantAnalyticManager> analyticManager;

  public AnalyticsFactory(ServiceModule module,
      javax.inject.Provider<MerchantAnalyticManager> analyticManager) {
    this.module = module;
    this.analyticManager = analyticManager;
  }

  public static AnalyticsFactory create(ServiceModule module,
      javax.inject.Provider<MerchantAnalyticManager> analyticManager) {
    return (new AnalyticsFactory(module, analyticManager));
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * a null PaymentFlowApi never reaches a caller.
   */
  public static app.payment.api.PaymentFlowApi provide(ServiceModule module,
      MerchantAnalyticManager analyticManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAnalyticsRepository(analyticManager));
  }

  @Override
  public app.payment.api.PaymentFlowApi get() {
    return provide(module, analyticManager.get());
  }
}
