/*
 * Assembles an app.payment.api.SdkConfigRepository from six values whose types come from other
 * factories here: the ConfigService of ConfigServiceFactory, the EcomApiRepository of
 * UnsafeEcomApiRepositoryFactory, the SdkOptionsRepository of SdkOptionsRepositoryFactory and the
 * HostSelectionInterceptor of HostSelectionInterceptorFactory, plus a Storage and a Tracker. get()
 * resolves each provider and passes the values, in constructor order, to
 * ServiceModule.provideConfigRepository through the static provide, which rejects null.
 */
package app.di3;

import dagger.internal.Factory;

public final class ConfigRepositoryFactory implements Factory<app.payment.api.SdkConfigRepository> {
  private final ServiceModule module;

  /**
   * The field names do not describe their values: rxSource holds the ConfigService, session the
   * EcomApiRepository, cache the Storage, settings the Tracker, config the SdkOptionsRepository
   * and network the HostSelectionInterceptor.
   */
  private final javax.inject.Provider<configuration.ConfigService> rxSource;

  private final javax.inject.Provider<repositories.EcomApiRepository> session;

  private final javax.inject.Provider<persistence.Storage> cache;

  private final javax.inject.Provider<app.tracking.Tracker> settings;

  private final javax.inject.Provider<app.payment.api.SdkOptionsRepository> config;

  private final javax.inject.Provider<network.hosts.HostSelectionInterceptor> network;

  public ConfigRepositoryFactory(ServiceModule module, javax.inject.Provider<configuration.ConfigService> rxSource,
      javax.inject.Provider<repositories.EcomApiRepository> session, javax.inject.Provider<persistence.Storage> cache,
      javax.inject.Provider<app.tracking.Tracker> settings, javax.inject.Provider<app.payment.api.SdkOptionsRepository> config,
      javax.inject.Provider<network.hosts.HostSelectionInterceptor> network) {
    this.module = module;
    this.rxSource = rxSource;
    this.session = session;
    this.cache = cache;
    this.settings = settings;
    this.config = config;
    this.network = network;
  }

  public static ConfigRepositoryFactory create(ServiceModule module, javax.inject.Provider<configuration.ConfigService> rxSource,
      javax.inject.Provider<repositories.EcomApiRepository> session, javax.inject.Provider<persistence.Storage> cache,
      javax.inject.Provider<app.tracking.Tracker> settings, javax.inject.Provider<app.payment.api.SdkOptionsRepository> config,
      javax.inject.Provider<network.hosts.HostSelectionInterceptor> network) {
    return (new ConfigRepositoryFactory(module, rxSource, session, cache, settings, config, network));
  }

  public static app.payment.api.SdkConfigRepository provide(ServiceModule module, configuration.ConfigService rxSource,
      repositories.EcomApiRepository session, persistence.Storage cache, app.tracking.Tracker settings,
      app.payment.api.SdkOptionsRepository config, network.hosts.HostSelectionInterceptor network) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConfigRepository(rxSource, session, cache, settings, config, network));
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in the order rxSource,
   * session, cache, settings, config, network; if one throws, the later ones are never asked and
   * no repository is built.
   */
  @Override
  public app.payment.api.SdkConfigRepository get() {
    return provide(module, rxSource.get(), session.get(), cache.get(), settings.get(), config.get(), network.get());
  }
}
