/*
 * Hands the client to EcomNetworkModule.provideRetrofit. Everything besides the client is decided
 * inside that module method.
 */
package app.di3;

import dagger.internal.Factory;

/**
 * Supplies retrofit2.Retrofit from the okhttp3.OkHttpClient built by OkHttpClientFactory. This is the last step of the
 * builder, client, retrofit2.Retrofit chain.
 */
public final class RetrofitFactory implements Factory<retrofit2.Retrofit> {
  private final EcomNetworkModule module;

  private final javax.inject.Provider<okhttp3.OkHttpClient> service;

  public RetrofitFactory(EcomNetworkModule module, javax.inject.Provider<okhttp3.OkHttpClient> service) {
    this.module = module;
    this.service = service;
  }

  public static RetrofitFactory create(EcomNetworkModule module,
      javax.inject.Provider<okhttp3.OkHttpClient> service) {
    return (new RetrofitFactory(module, service));
  }

  /**
   * A null from provideRetrofit becomes a NullPointerException here, so callers get either a
   * Retrofit instance or an exception.
   */
  public static retrofit2.Retrofit provide(EcomNetworkModule module, okhttp3.OkHttpClient service) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRetrofit(service));
  }

  /**
   * Reading service runs whatever stands behind the client provider each time this method is
   * called.
   */
  @Override
  public retrofit2.Retrofit get() {
    return provide(module, service.get());
  }
}
