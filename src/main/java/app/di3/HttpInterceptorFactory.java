/*
 * Sits between the headers handler and the OkHttp builder. The HttpHeadersHandler, a Tracker and
 * the SdkOptionsRepository go into EcomNetworkModule.provideHttpInterceptor, and the resulting
 * Interceptor is the service input of OkHttpBuilderFactory.
 */
package app.di3;

import dagger.internal.Factory;

/**
 * Supplies the okhttp3.Interceptor that OkHttpBuilderFactory takes as its first dependency. It is built from
 * the headers handler, the tracker and the SDK options.
 */
public final class HttpInterceptorFactory implements Factory<okhttp3.Interceptor> {
  private final EcomNetworkModule module;

  /**
   * repository holds the HttpHeadersHandler, settings the Tracker and config the
   * SdkOptionsRepository.
   */
  private final javax.inject.Provider<httpheaders.HttpHeadersHandler> repository;

  private final javax.inject.Provider<app.tracking.Tracker> settings;

  private final javax.inject.Provider<app.payment.api.SdkOptionsRepository> config;

  public HttpInterceptorFactory(EcomNetworkModule module, javax.inject.Provider<httpheaders.HttpHeadersHandler> repository,
      javax.inject.Provider<app.tracking.Tracker> settings, javax.inject.Provider<app.payment.api.SdkOptionsRepository> config) {
    this.module = module;
    this.repository = repository;
    this.settings = settings;
    this.config = config;
  }

  public static HttpInterceptorFactory create(EcomNetworkModule module,
      javax.inject.Provider<httpheaders.HttpHeadersHandler> repository,
      javax.inject.Provider<app.tracking.Tracker> settings, javax.inject.Provider<app.payment.api.SdkOptionsRepository> config) {
    return (new HttpInterceptorFactory(module, repository, settings, config));
  }

  public static okhttp3.Interceptor provide(EcomNetworkModule module, httpheaders.HttpHeadersHandler repository,
      app.tracking.Tracker settings, app.payment.api.SdkOptionsRepository config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHttpInterceptor(repository, settings, config));
  }

  /**
   * Providers resolve in the order handler, tracker, options. The null check in provide covers
   * only the returned Interceptor, not these inputs.
   */
  @Override
  public okhttp3.Interceptor get() {
    return provide(module, repository.get(), settings.get(), config.get());
  }
}
