/*
 * Yields a datasource.EcomApiDataSource from an Android Context, a Tracker and the
 * SdkOptionsRepository via DataSourceModule.provideUnsafeEcomNetworkDataSource.
 * EcomMockDataSourceFactory yields the same type from a ConfigApi, so which one a consumer gets
 * depends on the provider wired into it.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;

public final class PaymentSdkFactory implements Factory<datasource.EcomApiDataSource> {
  private final DataSourceModule module;

  private final javax.inject.Provider<Context> context;

  private final javax.inject.Provider<app.tracking.Tracker> settings;

  /**
   * settings holds the Tracker and config the SdkOptionsRepository; both are passed after the
   * Context, in that order.
   */
  private final javax.inject.Provider<app.payment.api.SdkOptionsRepository> config;

  public PaymentSdkFactory(DataSourceModule module, javax.inject.Provider<Context> context,
      javax.inject.Provider<app.tracking.Tracker> settings, javax.inject.Provider<app.payment.api.SdkOptionsRepository> config) {
    this.module = module;
    this.context = context;
    this.settings = settings;
    this.config = config;
  }

  public static PaymentSdkFactory create(DataSourceModule module,
      javax.inject.Provider<Context> context, javax.inject.Provider<app.tracking.Tracker> settings,
      javax.inject.Provider<app.payment.api.SdkOptionsRepository> config) {
    return (new PaymentSdkFactory(module, context, settings, config));
  }

  public static datasource.EcomApiDataSource provide(DataSourceModule module, Context context,
      app.tracking.Tracker settings, app.payment.api.SdkOptionsRepository config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUnsafeEcomNetworkDataSource(context, settings, config));
  }

  /**
   * The Context, tracker and options are resolved per call, and the returned data source is
   * null-checked in provide.
   */
  @Override
  public datasource.EcomApiDataSource get() {
    return provide(module, context.get(), settings.get(), config.get());
  }
}
