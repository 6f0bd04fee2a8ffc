package app.di3;

import dagger.internal.Factory;

/**
 * Supplies the e10.a_2.c_2 that LoggingInterceptorFactory consumes. It is built from the SDK
 * options repository and logs.LogSettings.
 */
public final class CustomHttpLoggerFactory implements Factory<e10.a_2.c_2> {
  private final EcomNetworkModule module;

  private final javax.inject.Provider<app.payment.api.SdkOptionsRepository> config;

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

  public static e10.a_2.c_2 provide(EcomNetworkModule module, app.payment.api.SdkOptionsRepository config, logs.LogSettings options) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCustomHttpLogger(config, options));
  }

  @Override
  public e10.a_2.c_2 get() {
    // Both sources are read on every call. Nothing is kept between calls.
    return provide(module, config.get(), options.get());
  }
}
