/*
 * Supplies an EcomDataSource from DataSourceModule.provideNetworkDataSource, given an Android
 * Context, a Tracker and SDK options. CheckoutClientFactory yields the same EcomDataSource type,
 * but builds it from a LazyNetworkModule instead of these three inputs. Each get() resolves
 * context, tracker and options in that order, then calls the module once and rejects a null.
 */
package app.di2;

import android.content.Context;
import app.payment.api.SdkOptionsRepository;
import app.tracking.Tracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sources.EcomDataSource;
import javax.inject.Provider;

public final class NetworkClientFactory implements Factory<EcomDataSource> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Tracker> httpConfigProvider;

  private final Provider<SdkOptionsRepository> configProvider;

  public NetworkClientFactory(DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<Tracker> httpConfigProvider,
      Provider<SdkOptionsRepository> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpConfigProvider = httpConfigProvider;
    this.configProvider = configProvider;
  }

  public static NetworkClientFactory create(DataSourceModule module,
      Provider<Context> contextProvider, Provider<Tracker> httpConfigProvider,
      Provider<SdkOptionsRepository> configProvider) {
    return new NetworkClientFactory(module, contextProvider, httpConfigProvider, configProvider);
  }

  /**
   * The parameter types are distinct, so the compiler checks the argument order. The module is
   * called anew on every invocation.
   */
  public static EcomDataSource provideNetworkClient(DataSourceModule instance, Context context,
      Tracker httpConfig, SdkOptionsRepository config) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkDataSource(context, httpConfig, config));
  }

  @Override
  public EcomDataSource get() {
    return provideNetworkClient(module, contextProvider.get(), httpConfigProvider.get(), configProvider.get());
  }
}
