/*
 * Collects four interceptor values and hands them to EcomNetworkModule.provideOkHttpBuilder as one
 * call. The Interceptor and logging interceptor come from the two factories built on the headers
 * and logger paths, and the host interceptor is the type of HostSelectionInterceptorFactory. Its
 * result is the single input of OkHttpClientFactory.
 */
package app.di3;

import dagger.internal.Factory;

/**
 * Supplies okhttp3.OkHttpClient.Builder, from which OkHttpClientFactory builds okhttp3.OkHttpClient. It gathers the okhttp3.Interceptor,
 * the okhttp3.logging.HttpLoggingInterceptor, an AuthInterceptor and the host-selection interceptor.
 */
public final class OkHttpBuilderFactory implements Factory<okhttp3.OkHttpClient.Builder> {
  private final EcomNetworkModule module;

  /**
   * service is the general Interceptor, component the logging interceptor, cache the
   * AuthInterceptor and repository the HostSelectionInterceptor; the names do not reflect these
   * roles.
   */
  private final javax.inject.Provider<okhttp3.Interceptor> service;

  private final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> component;

  private final javax.inject.Provider<auth.AuthInterceptor> cache;

  private final javax.inject.Provider<network.hosts.HostSelectionInterceptor> repository;

  public OkHttpBuilderFactory(EcomNetworkModule module, javax.inject.Provider<okhttp3.Interceptor> service,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> component,
      javax.inject.Provider<auth.AuthInterceptor> cache,
      javax.inject.Provider<network.hosts.HostSelectionInterceptor> repository) {
    this.module = module;
    this.service = service;
    this.component = component;
    this.cache = cache;
    this.repository = repository;
  }

  public static OkHttpBuilderFactory create(EcomNetworkModule module,
      javax.inject.Provider<okhttp3.Interceptor> service,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> component,
      javax.inject.Provider<auth.AuthInterceptor> cache,
      javax.inject.Provider<network.hosts.HostSelectionInterceptor> repository) {
    return (new OkHttpBuilderFactory(module, service, component, cache, repository));
  }

  /**
   * This method fixes only the argument order; how the interceptors are added to the builder is
   * decided inside provideOkHttpBuilder.
   */
  public static okhttp3.OkHttpClient.Builder provide(EcomNetworkModule module, okhttp3.Interceptor service,
      okhttp3.logging.HttpLoggingInterceptor component, auth.AuthInterceptor cache,
      network.hosts.HostSelectionInterceptor repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOkHttpBuilder(service, component, cache, repository));
  }

  /**
   * All four providers are read per call, left to right, and a failure in any of them means no
   * builder is created.
   */
  @Override
  public okhttp3.OkHttpClient.Builder get() {
    return provide(module, service.get(), component.get(), cache.get(), repository.get());
  }
}
