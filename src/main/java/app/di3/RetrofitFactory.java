package app.di3;

import dagger.internal.Factory;

/**
 * Supplies y30.y_2 from the m00.d0_2 built by OkHttpClientFactory. This is the last step of the
 * builder, client, y30.y_2 chain.
 */
public final class RetrofitFactory implements Factory<y30.y_2> {
  private final EcomNetworkModule module;

  private final javax.inject.Provider<m00.d0_2> service;

  public RetrofitFactory(EcomNetworkModule module, javax.inject.Provider<m00.d0_2> service) {
    this.module = module;
    this.service = service;
  }

  public static RetrofitFactory create(EcomNetworkModule module,
      javax.inject.Provider<m00.d0_2> service) {
    return (new RetrofitFactory(module, service));
  }

  public static y30.y_2 provide(EcomNetworkModule module, m00.d0_2 service) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRetrofit(service));
  }

  @Override
  public y30.y_2 get() {
    return provide(module, service.get());
  }
}
