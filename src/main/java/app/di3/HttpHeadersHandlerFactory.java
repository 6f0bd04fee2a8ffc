/*
 * Assembles an httpheaders.HttpHeadersHandler from seven inputs: the B3HeaderBuilder, a
 * ResourceProvider, the SetCookieHandler, the MerchantDataStore, the PaymentSession, a
 * RequestHeaders and the ServerIpStore. The handler it yields is the type HttpInterceptorFactory
 * takes as its repository provider, so this step comes before the OkHttp interceptor.
 */
package app.di3;

import dagger.internal.Factory;

public final class HttpHeadersHandlerFactory implements Factory<httpheaders.HttpHeadersHandler> {
  private final EcomNetworkModule module;

  /**
   * The names do not follow the types: client is the B3HeaderBuilder, storage the
   * ResourceProvider, mapper the SetCookieHandler, endpoints the MerchantDataStore, validator the
   * PaymentSession, gateway the RequestHeaders and api the ServerIpStore.
   */
  private final javax.inject.Provider<headers.B3HeaderBuilder> client;

  private final javax.inject.Provider<app.core.ResourceProvider> storage;

  private final javax.inject.Provider<cookies.SetCookieHandler> mapper;

  private final javax.inject.Provider<app.store.MerchantDataStore> endpoints;

  private final javax.inject.Provider<payment.PaymentSession> validator;

  private final javax.inject.Provider<headers.RequestHeaders> gateway;

  private final javax.inject.Provider<app.store.ServerIpStore> api;

  public HttpHeadersHandlerFactory(EcomNetworkModule module, javax.inject.Provider<headers.B3HeaderBuilder> client,
      javax.inject.Provider<app.core.ResourceProvider> storage, javax.inject.Provider<cookies.SetCookieHandler> mapper,
      javax.inject.Provider<app.store.MerchantDataStore> endpoints,
      javax.inject.Provider<payment.PaymentSession> validator, javax.inject.Provider<headers.RequestHeaders> gateway,
      javax.inject.Provider<app.store.ServerIpStore> api) {
    this.module = module;
    this.client = client;
    this.storage = storage;
    this.mapper = mapper;
    this.endpoints = endpoints;
    this.validator = validator;
    this.gateway = gateway;
    this.api = api;
  }

  public static HttpHeadersHandlerFactory create(EcomNetworkModule module,
      javax.inject.Provider<headers.B3HeaderBuilder> client, javax.inject.Provider<app.core.ResourceProvider> storage,
      javax.inject.Provider<cookies.SetCookieHandler> mapper,
      javax.inject.Provider<app.store.MerchantDataStore> endpoints,
      javax.inject.Provider<payment.PaymentSession> validator, javax.inject.Provider<headers.RequestHeaders> gateway,
      javax.inject.Provider<app.store.ServerIpStore> api) {
    return (new HttpHeadersHandlerFactory(module, client, storage, mapper, endpoints, validator, gateway, api));
  }

  /**
   * All seven parameters have distinct types, so an order that does not match
   * provideHttpHeadersHandler fails to compile instead of passing wrong values.
   */
  public static httpheaders.HttpHeadersHandler provide(EcomNetworkModule module, headers.B3HeaderBuilder client,
      app.core.ResourceProvider storage, cookies.SetCookieHandler mapper, app.store.MerchantDataStore endpoints,
      payment.PaymentSession validator, headers.RequestHeaders gateway,
      app.store.ServerIpStore api) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHttpHeadersHandler(client, storage, mapper, endpoints, validator, gateway, api));
  }

  /**
   * Seven providers are read per call, left to right from client to api; an exception in any of
   * them stops the build before the module method runs.
   */
  @Override
  public httpheaders.HttpHeadersHandler get() {
    return provide(module, client.get(), storage.get(), mapper.get(), endpoints.get(), validator.get(), gateway.get(), api.get());
  }
}
