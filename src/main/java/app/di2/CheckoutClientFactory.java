/*
 * Builds an EcomDataSource from the LazyNetworkModule type that SessionManagerFactory produces.
 * Each get() first resolves the LazyNetworkModule provider, then hands that value to
 * DataSourceModule.provideLazyDataSource and rejects a null result with NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sources.EcomDataSource;
import javax.inject.Provider;

public final class CheckoutClientFactory implements Factory<EcomDataSource> {
  private final DataSourceModule module;

  /**
   * Read only inside get(), not at construction, so nothing is pulled from it until a data source
   * is requested.
   */
  private final Provider<LazyNetworkModule> repositoryProvider;

  public CheckoutClientFactory(DataSourceModule module,
      Provider<LazyNetworkModule> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static CheckoutClientFactory create(DataSourceModule module,
      Provider<LazyNetworkModule> repositoryProvider) {
    return new CheckoutClientFactory(module, repositoryProvider);
  }

  public static EcomDataSource provideCheckoutClient(DataSourceModule instance,
      LazyNetworkModule repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLazyDataSource(repository));
  }

  @Override
  public EcomDataSource get() {
    return provideCheckoutClient(module, repositoryProvider.get());
  }
}
