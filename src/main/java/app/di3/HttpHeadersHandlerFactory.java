package app.di3;

import dagger.internal.Factory;

/**
 * Supplies the HttpHeadersHandler that HttpInterceptorFactory consumes. It combines B3 headers,
 * resources, cookies, merchant data, the payment session, request headers and the server IP store.
 */
public final class HttpHeadersHandlerFactory implements Factory<httpheaders.HttpHeadersHandler> {
  private final EcomNetworkModule module;

  private final ms.a_2<headers.B3HeaderBuilder> client;

  private final ms.a_2<app.core.ResourceProvider> storage;

  private final ms.a_2<cookies.SetCookieHandler> mapper;

  private final ms.a_2<app.store.MerchantDataStore> endpoints;

  private final ms.a_2<payment.PaymentSession> validator;

  private final ms.a_2<headers.RequestHeaders> gateway;

  private final ms.a_2<app.store.ServerIpStore> api;

  /**
   * Field names do not follow their types. client is the B3 builder, mapper the cookie handler,
   * endpoints the merchant store, validator the payment session, gateway the request headers and
   * api the IP store.
   */
  public HttpHeadersHandlerFactory(EcomNetworkModule module, ms.a_2<headers.B3HeaderBuilder> client,
      ms.a_2<app.core.ResourceProvider> storage, ms.a_2<cookies.SetCookieHandler> mapper,
      ms.a_2<app.store.MerchantDataStore> endpoints,
      ms.a_2<payment.PaymentSession> validator, ms.a_2<headers.RequestHeaders> gateway,
      ms.a_2<app.store.ServerIpStore> api) {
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
      ms.a_2<headers.B3HeaderBuilder> client, ms.a_2<app.core.ResourceProvider> storage,
      ms.a_2<cookies.SetCookieHandler> mapper,
      ms.a_2<app.store.MerchantDataStore> endpoints,
      ms.a_2<payment.PaymentSession> validator, ms.a_2<headers.RequestHeaders> gateway,
      ms.a_2<app.store.ServerIpStore> api) {
    return (new HttpHeadersHandlerFactory(module, client, storage, mapper, endpoints, validator, gateway, api));
  }

  public static httpheaders.HttpHeadersHandler provide(EcomNetworkModule module, headers.B3HeaderBuilder client,
      app.core.ResourceProvider storage, cookies.SetCookieHandler mapper, app.store.MerchantDataStore endpoints,
      payment.PaymentSession validator, headers.RequestHeaders gateway,
      app.store.ServerIpStore api) {
    // All seven parameter types differ, so order mistakes fail to compile.
    return fr.h_2.e(module.provideHttpHeadersHandler(client, storage, mapper, endpoints, validator, gateway, api));
  }

  @Override
  public httpheaders.HttpHeadersHandler get() {
    return provide(module, client.get(), storage.get(), mapper.get(), endpoints.get(), validator.get(), gateway.get(), api.get());
  }
}
