/*
 * Second step of the logging path: the Logger type that CustomHttpLoggerFactory yields goes in,
 * and EcomNetworkModule.provideLoggingInterceptor turns it into the interceptor.
 */
package app.di3;

import dagger.internal.Factory;

/**
 * Supplies the okhttp3.logging.HttpLoggingInterceptor fed into OkHttpBuilderFactory. It is built from the okhttp3.logging.HttpLoggingInterceptor.Logger that
 * CustomHttpLoggerFactory yields.
 */
public final class LoggingInterceptorFactory implements Factory<okhttp3.logging.HttpLoggingInterceptor> {
  private final EcomNetworkModule module;

  /**
   * component holds the Logger, resolved once per get() call and passed straight to
   * provideLoggingInterceptor.
   */
  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor.Logger> component;

  public LoggingInterceptorFactory(EcomNetworkModule module,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor.Logger> component) {
    this.module = module;
    this.component = component;
  }

  public static LoggingInterceptorFactory create(EcomNetworkModule module,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor.Logger> component) {
    return (new LoggingInterceptorFactory(module, component));
  }

  public static okhttp3.logging.HttpLoggingInterceptor provide(EcomNetworkModule module,
      okhttp3.logging.HttpLoggingInterceptor.Logger component) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor(component));
  }

  /**
   * A null interceptor from the module is turned into a NullPointerException by provide, so no
   * null value is returned to the caller.
   */
  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return provide(module, component.get());
  }
}
