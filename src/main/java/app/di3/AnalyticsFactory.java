package app.di3;

import dagger.internal.Factory;

import modern.payments.ecomAndroid.api.analytic.MerchantAnalyticManager;

/**
 * Supplies app.payment.api.PaymentFlowApi, which module.provideAnalyticsRepository() builds from a
 * MerchantAnalyticManager. The class name follows the module method, not the result type.
 */
public final class AnalyticsFactory implements Factory<app.payment.api.PaymentFlowApi> {
  private final ServiceModule module;

  private final ms.a_2<MerchantAnalyticManager> analyticManager;

  public AnalyticsFactory(ServiceModule module,
      ms.a_2<MerchantAnalyticManager> analyticManager) {
    this.module = module;
    this.analyticManager = analyticManager;
  }

  public static AnalyticsFactory create(ServiceModule module,
      ms.a_2<MerchantAnalyticManager> analyticManager) {
    return (new AnalyticsFactory(module, analyticManager));
  }

  public static app.payment.api.PaymentFlowApi provide(ServiceModule module,
      MerchantAnalyticManager analyticManager) {
    return fr.h_2.e(module.provideAnalyticsRepository(analyticManager));
  }

  @Override
  public app.payment.api.PaymentFlowApi get() {
    return provide(module, analyticManager.get());
  }
}
