package app.di3;

import dagger.internal.Factory;

/**
 * Supplies m00.d0_2.a_2, from which OkHttpClientFactory builds m00.d0_2. It gathers the m00.a0_2,
 * the e10.a_2, an AuthInterceptor and the host-selection interceptor.
 */
public final class OkHttpBuilderFactory implements Factory<m00.d0_2.a_2> {
  private final EcomNetworkModule module;

  private final javax.inject.Provider<m00.a0_2> service;

  private final javax.inject.Provider<e10.a_2> component;

  private final javax.inject.Provider<auth.AuthInterceptor> cache;

  private final javax.inject.Provider<network.hosts.HostSelectionInterceptor> repository;

  public OkHttpBuilderFactory(EcomNetworkModule module, javax.inject.Provider<m00.a0_2> service,
      javax.inject.Provider<e10.a_2> component,
      javax.inject.Provider<auth.AuthInterceptor> cache,
      javax.inject.Provider<network.hosts.HostSelectionInterceptor> repository) {
    this.module = module;
    this.service = service;
    this.component = component;
    this.cache = cache;
    this.repository = repository;
  }

  public static OkHttpBuilderFactory create(EcomNetworkModule module,
      javax.inject.Provider<m00.a0_2> service,
      javax.inject.Provider<e10.a_2> component,
      javax.inject.Provider<auth.AuthInterceptor> cache,
      javax.inject.Provider<network.hosts.HostSelectionInterceptor> repository) {
    return (new OkHttpBuilderFactory(module, service, component, cache, repository));
  }

  public static m00.d0_2.a_2 provide(EcomNetworkModule module, m00.a0_2 service,
      e10.a_2 component, auth.AuthInterceptor cache,
      network.hosts.HostSelectionInterceptor repository) {
    // Argument order follows provideOkHttpBuilder. Every type differs, so a swap fails to compile.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOkHttpBuilder(service, component, cache, repository));
  }

  @Override
  public m00.d0_2.a_2 get() {
    return provide(module, service.get(), component.get(), cache.get(), repository.get());
  }
}
