/*
 * Builds a configuration.ConfigService from a ResourceProvider, the EcomApiRepository, a Tracker
 * and the SdkOptionsRepository via ServiceModule.provideConfigService. Its result type is what
 * ConfigRepositoryFactory takes as its first provider.
 */
package app.di3;

import dagger.internal.Factory;

public final class ConfigServiceFactory implements Factory<configuration.ConfigService> {
  private final ServiceModule module;

  /**
   * storage holds the ResourceProvider, session the EcomApiRepository, settings the Tracker and
   * config the SdkOptionsRepository; the parameter names of create and provide follow the same
   * pairing.
   */
  private final javax.inject.Provider<app.core.ResourceProvider> storage;

  private final javax.inject.Provider<repositories.EcomApiRepository> session;

  private final javax.inject.Provider<app.tracking.Tracker> settings;

  private final javax.inject.Provider<app.payment.api.SdkOptionsRepository> config;

  public ConfigServiceFactory(ServiceModule module, javax.inject.Provider<app.core.ResourceProvider> storage,
      javax.inject.Provider<repositories.EcomApiRepository> session, javax.inject.Provider<app.tracking.Tracker> settings,
      javax.inject.Provider<app.payment.api.SdkOptionsRepository> config) {
    this.module = module;
    this.storage = storage;
    this.session = session;
    this.settings = settings;
    this.config = config;
  }

  public static ConfigServiceFactory create(ServiceModule module,
      javax.inject.Provider<app.core.ResourceProvider> storage, javax.inject.Provider<repositories.EcomApiRepository> session,
      javax.inject.Provider<app.tracking.Tracker> settings, javax.inject.Provider<app.payment.api.SdkOptionsRepository> config) {
    return (new ConfigServiceFactory(module, storage, session, settings, config));
  }

  public static configuration.ConfigService provide(ServiceModule module, app.core.ResourceProvider storage,
      repositories.EcomApiRepository session, app.tracking.Tracker settings, app.payment.api.SdkOptionsRepository config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConfigService(storage, session, settings, config));
  }

  /**
   * Each call resolves all four providers, left to right, and the module method decides whether a
   * new ConfigService is built each time.
   */
  @Override
  public configuration.ConfigService get() {
    return provide(module, storage.get(), session.get(), settings.get(), config.get());
  }
}
