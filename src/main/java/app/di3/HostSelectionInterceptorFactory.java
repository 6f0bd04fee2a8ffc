/*
 * Yields the network.hosts.HostSelectionInterceptor from
 * EcomNetworkModule.provideHostSelectionInterceptor; the same type is an input of both
 * ConfigRepositoryFactory and OkHttpBuilderFactory.
 */
package app.di3;

import dagger.internal.Factory;

public final class HostSelectionInterceptorFactory implements Factory<network.hosts.HostSelectionInterceptor> {
  private final EcomNetworkModule module;

  public HostSelectionInterceptorFactory(EcomNetworkModule module) {
    this.module = module;
  }

  public static HostSelectionInterceptorFactory create(EcomNetworkModule module) {
    return (new HostSelectionInterceptorFactory(module));
  }

  /**
   * The module is the only input, and a null module result throws NullPointerException.
   */
  public static network.hosts.HostSelectionInterceptor provide(EcomNetworkModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHostSelectionInterceptor());
  }

  @Override
  public network.hosts.HostSelectionInterceptor get() {
    return provide(module);
  }
}
