/*
 * First link of the OkHttp chain in this package. Its Logger goes into LoggingInterceptorFactory,
 * whose interceptor goes into OkHttpBuilderFactory, then OkHttpClientFactory and RetrofitFactory.
 * Each link only delegates to one EcomNetworkModule method and checks its result for null.
 */
package app.di3;

import dagger.internal.Factory;

/**
 * Supplies the okhttp3.logging.HttpLoggingInterceptor.Logger that LoggingInterceptorFactory consumes. It is built from the SDK
 * options repository and logs.LogSettings.
 */
public final class CustomHttpLoggerFactory implements Factory<okhttp3.logging.HttpLoggingInterceptor.Logger> {
  private final EcomNetworkModule module;

  private final javax.inject.Provider<app.payment.api.SdkOptionsRepository> config;

  /**
   * options holds the logs.LogSettings and config the SdkOptionsRepository; provide passes them to
   * provideCustomHttpLogger with config first and options second.
   */
  private final javax.inject.Provider<logs.LogSettings> options;

  public CustomHttpLoggerFactory(EcomNetworkModule module, javax.inject.Provider<app.payment.api.SdkOptionsRepository> config,
      javax.inject.Provider<logs.LogSettings> options) {
    this.module = module;
    this.config = config;
    this.options = options;
  }

  public static CustomHttpLoggerFactory create(EcomNetworkModule module,
      javax.inject.Provider<app.payment.api.SdkOptionsRepository> config, javax.inject.Provider<logs.LogSettings> options) {
    return (new CustomHttpLoggerFactory(module, config, options));
  }

  public static okhttp3.logging.HttpLoggingInterceptor.Logger provide(EcomNetworkModule module, app.payment.api.SdkOptionsRepository config, logs.LogSettings options) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCustomHttpLogger(config, options));
  }

  /**
   * Both providers are read on every call, before provideCustomHttpLogger runs, and any exception
   * from them propagates unchanged.
   */
  @Override
  public okhttp3.logging.HttpLoggingInterceptor.Logger get() {
    return provide(module, config.get(), options.get());
  }
}
