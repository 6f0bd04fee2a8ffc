package app.di3;

import dagger.internal.Factory;

/**
 * Supplies cleanup.ClearSdkUtil from the cookie handler, the server IP store and the merchant data
 * store. HttpHeadersHandlerFactory reads the same three types, so both act on one store only if
 * their sources share it.
 */
public final class CookieRepositoryFactory implements Factory<cleanup.ClearSdkUtil> {
  private final AppModule module;

  private final ms.a_2<cookies.SetCookieHandler> mapper;

  private final ms.a_2<app.store.ServerIpStore> api;

  private final ms.a_2<app.store.MerchantDataStore> endpoints;

  public CookieRepositoryFactory(AppModule module, ms.a_2<cookies.SetCookieHandler> mapper,
      ms.a_2<app.store.ServerIpStore> api, ms.a_2<app.store.MerchantDataStore> endpoints) {
    this.module = module;
    this.mapper = mapper;
    this.api = api;
    this.endpoints = endpoints;
  }

  public static CookieRepositoryFactory create(AppModule module, ms.a_2<cookies.SetCookieHandler> mapper,
      ms.a_2<app.store.ServerIpStore> api,
      ms.a_2<app.store.MerchantDataStore> endpoints) {
    return (new CookieRepositoryFactory(module, mapper, api, endpoints));
  }

  public static cleanup.ClearSdkUtil provide(AppModule module, cookies.SetCookieHandler mapper, app.store.ServerIpStore api,
      app.store.MerchantDataStore endpoints) {
    return fr.h_2.e(module.provideCookieRepository(mapper, api, endpoints));
  }

  @Override
  public cleanup.ClearSdkUtil get() {
    return provide(module, mapper.get(), api.get(), endpoints.get());
  }
}
