package app.di3;

import dagger.internal.Factory;

/**
 * Supplies m00.d0_2 from the m00.d0_2.a_2 of OkHttpBuilderFactory. RetrofitFactory takes this
 * result as its only dependency.
 */
public final class OkHttpClientFactory implements Factory<m00.d0_2> {
  private final EcomNetworkModule module;

  private final javax.inject.Provider<m00.d0_2.a_2> service;

  public OkHttpClientFactory(EcomNetworkModule module,
      javax.inject.Provider<m00.d0_2.a_2> service) {
    this.module = module;
    this.service = service;
  }

  public static OkHttpClientFactory create(EcomNetworkModule module,
      javax.inject.Provider<m00.d0_2.a_2> service) {
    return (new OkHttpClientFactory(module, service));
  }

  public static m00.d0_2 provide(EcomNetworkModule module, m00.d0_2.a_2 service) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(service));
  }

  @Override
  public m00.d0_2 get() {
    return provide(module, service.get());
  }
}
