/*
 * Builds the repositories.EcomApiRepository through ServiceModule.provideUnsafeEcomApiRepository.
 * Its inputs are two error handlers, a Tracker, the ServerIpStore, two EcomApiDataSource
 * providers, a MetricReporter and the SdkOptionsRepository. The result type is an input of
 * ConfigServiceFactory and ConfigRepositoryFactory. get() resolves all eight providers in declared
 * order and forwards them, and provide rejects a null repository.
 */
package app.di3;

import dagger.internal.Factory;

import modern.payments.ecomAndroid.domain.model.EcomApiError;

public final class UnsafeEcomApiRepositoryFactory implements Factory<repositories.EcomApiRepository> {
  private final ServiceModule module;

  private final javax.inject.Provider<errors.ErrorHandler<Throwable>> throwableHandler;

  private final javax.inject.Provider<errors.ErrorHandler<EcomApiError>> apiErrorHandler;

  /**
   * settings holds the Tracker, api the ServerIpStore and resolver the MetricReporter.
   */
  private final javax.inject.Provider<app.tracking.Tracker> settings;

  private final javax.inject.Provider<app.store.ServerIpStore> api;

  /**
   * primaryChannel and secondaryChannel share the type Provider<EcomApiDataSource>, so the
   * compiler cannot catch a swap; which data source goes in which slot is set by whoever calls
   * create. EcomMockDataSourceFactory and PaymentSdkFactory both yield this type.
   */
  private final javax.inject.Provider<datasource.EcomApiDataSource> primaryChannel;

  private final javax.inject.Provider<datasource.EcomApiDataSource> secondaryChannel;

  private final javax.inject.Provider<analytics2.MetricReporter> resolver;

  private final javax.inject.Provider<app.payment.api.SdkOptionsRepository> config;

  public UnsafeEcomApiRepositoryFactory(ServiceModule module, javax.inject.Provider<errors.ErrorHandler<Throwable>> throwableHandler,
      javax.inject.Provider<errors.ErrorHandler<EcomApiError>> apiErrorHandler,
      javax.inject.Provider<app.tracking.Tracker> settings, javax.inject.Provider<app.store.ServerIpStore> api,
      javax.inject.Provider<datasource.EcomApiDataSource> primaryChannel,
      javax.inject.Provider<datasource.EcomApiDataSource> secondaryChannel,
      javax.inject.Provider<analytics2.MetricReporter> resolver,
      javax.inject.Provider<app.payment.api.SdkOptionsRepository> config) {
    this.module = module;
    this.throwableHandler = throwableHandler;
    this.apiErrorHandler = apiErrorHandler;
    this.settings = settings;
    this.api = api;
    this.primaryChannel = primaryChannel;
    this.secondaryChannel = secondaryChannel;
    this.resolver = resolver;
    this.config = config;
  }

  public static UnsafeEcomApiRepositoryFactory create(ServiceModule module,
      javax.inject.Provider<errors.ErrorHandler<Throwable>> throwableHandler,
      javax.inject.Provider<errors.ErrorHandler<EcomApiError>> apiErrorHandler,
      javax.inject.Provider<app.tracking.Tracker> settings, javax.inject.Provider<app.store.ServerIpStore> api,
      javax.inject.Provider<datasource.EcomApiDataSource> primaryChannel,
      javax.inject.Provider<datasource.EcomApiDataSource> secondaryChannel,
      javax.inject.Provider<analytics2.MetricReporter> resolver,
      javax.inject.Provider<app.payment.api.SdkOptionsRepository> config) {
    return (new UnsafeEcomApiRepositoryFactory(module, throwableHandler, apiErrorHandler, settings, api, primaryChannel, secondaryChannel, resolver, config));
  }

  /**
   * Keep primaryChannel before secondaryChannel here and in the module call. A swap of these two
   * parameters compiles and exchanges the data sources, while a swap of the two handlers fails to
   * compile because their type arguments differ.
   */
  public static repositories.EcomApiRepository provide(ServiceModule module, errors.ErrorHandler<Throwable> throwableHandler,
      errors.ErrorHandler<EcomApiError> apiErrorHandler, app.tracking.Tracker settings,
      app.store.ServerIpStore api, datasource.EcomApiDataSource primaryChannel, datasource.EcomApiDataSource secondaryChannel,
      analytics2.MetricReporter resolver, app.payment.api.SdkOptionsRepository config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUnsafeEcomApiRepository(throwableHandler, apiErrorHandler, settings, api, primaryChannel, secondaryChannel, resolver, config));
  }

  /**
   * Both data source providers are resolved on every call, so building the repository also builds
   * or fetches each of them, left to right after the IP store.
   */
  @Override
  public repositories.EcomApiRepository get() {
    return provide(module, throwableHandler.get(), apiErrorHandler.get(), settings.get(), api.get(), primaryChannel.get(), secondaryChannel.get(), resolver.get(), config.get());
  }
}
