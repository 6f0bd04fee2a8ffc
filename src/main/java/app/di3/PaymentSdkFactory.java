package app.di3;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Supplies an EcomApiDataSource from module.provideUnsafeEcomNetworkDataSource().
 * EcomMockDataSourceFactory yields the same type, so only the wiring decides which one a consumer
 * receives.
 */
public final class PaymentSdkFactory implements Factory<datasource.EcomApiDataSource> {
  private final DataSourceModule module;

  private final ms.a_2<Context> context;

  private final ms.a_2<app.tracking.Tracker> settings;

  private final ms.a_2<app.payment.api.SdkOptionsRepository> config;

  public PaymentSdkFactory(DataSourceModule module, ms.a_2<Context> context,
      ms.a_2<app.tracking.Tracker> settings, ms.a_2<app.payment.api.SdkOptionsRepository> config) {
    this.module = module;
    this.context = context;
    this.settings = settings;
    this.config = config;
  }

  public static PaymentSdkFactory create(DataSourceModule module,
      ms.a_2<Context> context, ms.a_2<app.tracking.Tracker> settings,
      ms.a_2<app.payment.api.SdkOptionsRepository> config) {
    return (new PaymentSdkFactory(module, context, settings, config));
  }

  public static datasource.EcomApiDataSource provide(DataSourceModule module, Context context,
      app.tracking.Tracker settings, app.payment.api.SdkOptionsRepository config) {
    // Arguments follow the module's parameter order: context, tracker, then the options
    // repository.
    return fr.h_2.e(module.provideUnsafeEcomNetworkDataSource(context, settings, config));
  }

  @Override
  public datasource.EcomApiDataSource get() {
    // Java evaluates arguments left to right, so the three sources are read in this order on every
    // call.
    return provide(module, context.get(), settings.get(), config.get());
  }
}
