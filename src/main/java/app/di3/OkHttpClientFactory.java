/*
 * Middle link between OkHttpBuilderFactory and RetrofitFactory, turning a configured builder into
 * a client through EcomNetworkModule.provideOkHttpClient.
 */
package app.di3;

import dagger.internal.Factory;

/**
 * Supplies okhttp3.OkHttpClient from the okhttp3.OkHttpClient.Builder of OkHttpBuilderFactory. RetrofitFactory takes this
 * result as its only dependency.
 */
public final class OkHttpClientFactory implements Factory<okhttp3.OkHttpClient> {
  private final EcomNetworkModule module;

  private final javax.inject.Provider<okhttp3.OkHttpClient.Builder> service;

  public OkHttpClientFactory(EcomNetworkModule module,
      javax.inject.Provider<okhttp3.OkHttpClient.Builder> service) {
    this.module = module;
    this.service = service;
  }

  public static OkHttpClientFactory create(EcomNetworkModule module,
      javax.inject.Provider<okhttp3.OkHttpClient.Builder> service) {
    return (new OkHttpClientFactory(module, service));
  }

  /**
   * The builder is passed on as received; provideOkHttpClient decides how it becomes a client, and
   * a null client raises NullPointerException.
   */
  public static okhttp3.OkHttpClient provide(EcomNetworkModule module, okhttp3.OkHttpClient.Builder service) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(service));
  }

  /**
   * Each call reads the builder provider again before the client is built.
   */
  @Override
  public okhttp3.OkHttpClient get() {
    return provide(module, service.get());
  }
}
