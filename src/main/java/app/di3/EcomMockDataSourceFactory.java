/*
 * Yields a datasource.EcomApiDataSource built from a remote.ConfigApi by
 * DataSourceModule.provideUnsafeEcomMockDataSource. PaymentSdkFactory yields the same type from
 * other inputs, and UnsafeEcomApiRepositoryFactory takes two providers of that type.
 */
package app.di3;

import dagger.internal.Factory;

public final class EcomMockDataSourceFactory implements Factory<datasource.EcomApiDataSource> {
  private final DataSourceModule module;

  private final javax.inject.Provider<remote.ConfigApi> source;

  public EcomMockDataSourceFactory(DataSourceModule module, javax.inject.Provider<remote.ConfigApi> source) {
    this.module = module;
    this.source = source;
  }

  public static EcomMockDataSourceFactory create(DataSourceModule module, javax.inject.Provider<remote.ConfigApi> source
  ) {
    return (new EcomMockDataSourceFactory(module, source));
  }

  public static datasource.EcomApiDataSource provide(DataSourceModule module, remote.ConfigApi source) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUnsafeEcomMockDataSource(source));
  }

  /**
   * The ConfigApi is resolved per call, and the null check in provide applies to the returned data
   * source.
   */
  @Override
  public datasource.EcomApiDataSource get() {
    return provide(module, source.get());
  }
}
