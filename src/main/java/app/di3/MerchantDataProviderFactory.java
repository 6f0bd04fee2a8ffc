/*
 * Yields the app.store.MerchantDataStore from NetworkProvidersModule.provideMerchantDataProvider;
 * CookieRepositoryFactory and HttpHeadersHandlerFactory both take it as their endpoints input.
 */
package app.di3;

import dagger.internal.Factory;

public final class MerchantDataProviderFactory implements Factory<app.store.MerchantDataStore> {
  private final NetworkProvidersModule module;

  public MerchantDataProviderFactory(NetworkProvidersModule module) {
    this.module = module;
  }

  public static MerchantDataProviderFactory create(NetworkProvidersModule module) {
    return (new MerchantDataProviderFactory(module));
  }

  /**
   * The module is the only input, and its result is null-checked before it is returned.
   */
  public static app.store.MerchantDataStore provide(NetworkProvidersModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMerchantDataProvider());
  }

  @Override
  public app.store.MerchantDataStore get() {
    return provide(module);
  }
}
