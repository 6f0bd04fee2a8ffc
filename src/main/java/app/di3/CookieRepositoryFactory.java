/*
 * Yields a cleanup.ClearSdkUtil from AppModule.provideCookieRepository, fed with the
 * SetCookieHandler, the ServerIpStore and the MerchantDataStore. The same three types are also
 * inputs of HttpHeadersHandlerFactory.
 */
package app.di3;

import dagger.internal.Factory;

public final class CookieRepositoryFactory implements Factory<cleanup.ClearSdkUtil> {
  private final AppModule module;

  /**
   * mapper holds the SetCookieHandler, api the ServerIpStore and endpoints the MerchantDataStore,
   * in the order provideCookieRepository expects them.
   */
  private final javax.inject.Provider<cookies.SetCookieHandler> mapper;

  private final javax.inject.Provider<app.store.ServerIpStore> api;

  private final javax.inject.Provider<app.store.MerchantDataStore> endpoints;

  public CookieRepositoryFactory(AppModule module, javax.inject.Provider<cookies.SetCookieHandler> mapper,
      javax.inject.Provider<app.store.ServerIpStore> api, javax.inject.Provider<app.store.MerchantDataStore> endpoints) {
    this.module = module;
    this.mapper = mapper;
    this.api = api;
    this.endpoints = endpoints;
  }

  public static CookieRepositoryFactory create(AppModule module, javax.inject.Provider<cookies.SetCookieHandler> mapper,
      javax.inject.Provider<app.store.ServerIpStore> api,
      javax.inject.Provider<app.store.MerchantDataStore> endpoints) {
    return (new CookieRepositoryFactory(module, mapper, api, endpoints));
  }

  public static cleanup.ClearSdkUtil provide(AppModule module, cookies.SetCookieHandler mapper, app.store.ServerIpStore api,
      app.store.MerchantDataStore endpoints) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCookieRepository(mapper, api, endpoints));
  }

  /**
   * Arguments resolve left to right: cookie handler, IP store, then merchant store. A null module
   * result raises NullPointerException in provide.
   */
  @Override
  public cleanup.ClearSdkUtil get() {
    return provide(module, mapper.get(), api.get(), endpoints.get());
  }
}
