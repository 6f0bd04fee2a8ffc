/*
 * Yields the app.store.ServerIpStore from NetworkProvidersModule.provideIpAddressProvider;
 * CookieRepositoryFactory, HttpHeadersHandlerFactory and UnsafeEcomApiRepositoryFactory each take
 * that type as an input.
 */
package app.di3;

import dagger.internal.Factory;

public final class IpAddressProviderFactory implements Factory<app.store.ServerIpStore> {
  private final NetworkProvidersModule module;

  public IpAddressProviderFactory(NetworkProvidersModule module) {
    this.module = module;
  }

  public static IpAddressProviderFactory create(NetworkProvidersModule module) {
    return (new IpAddressProviderFactory(module));
  }

  public static app.store.ServerIpStore provide(NetworkProvidersModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideIpAddressProvider());
  }

  /**
   * get() only delegates to provide, so it carries the same null check.
   */
  @Override
public app.store.ServerIpStore get() { return provide(module); }
}
