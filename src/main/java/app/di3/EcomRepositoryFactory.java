/*
 * Builds an app.payment.api.SessionInfoProvider from eight values: a Storage, a ConfigApi, a
 * Tracker, two error handlers, a MetricReporter, the SdkOptionsRepository and an Android Context.
 * get() pulls each value from its Provider and forwards them, in constructor order, through the
 * static provide to ServiceModule.provideEcomRepository. A null result from that call becomes an
 * exception.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;

import modern.payments.ecomAndroid.domain.model.EcomApiError;

public final class EcomRepositoryFactory implements Factory<app.payment.api.SessionInfoProvider> {
  private final ServiceModule module;

  /**
   * session holds the persistence.Storage, source the ConfigApi, settings the Tracker and resolver
   * the MetricReporter; the names are kept as declared.
   */
  private final javax.inject.Provider<persistence.Storage> session;

  private final javax.inject.Provider<remote.ConfigApi> source;

  private final javax.inject.Provider<app.tracking.Tracker> settings;

  /**
   * The two handlers differ only in their type argument: throwableHandler handles Throwable and
   * apiErrorHandler handles EcomApiError. That type argument, not the names, makes the compiler
   * reject a swap of the two.
   */
  private final javax.inject.Provider<errors.ErrorHandler<Throwable>> throwableHandler;

  private final javax.inject.Provider<errors.ErrorHandler<EcomApiError>> apiErrorHandler;

  private final javax.inject.Provider<analytics2.MetricReporter> resolver;

  private final javax.inject.Provider<app.payment.api.SdkOptionsRepository> config;

  private final javax.inject.Provider<Context> context;

  /**
   * Every parameter is stored as given with no null check, so a null Provider fails only when
   * get() dereferences it.
   */
  public EcomRepositoryFactory(ServiceModule module, javax.inject.Provider<persistence.Storage> session,
      javax.inject.Provider<remote.ConfigApi> source, javax.inject.Provider<app.tracking.Tracker> settings,
      javax.inject.Provider<errors.ErrorHandler<Throwable>> throwableHandler,
      javax.inject.Provider<errors.ErrorHandler<EcomApiError>> apiErrorHandler,
      javax.inject.Provider<analytics2.MetricReporter> resolver,
      javax.inject.Provider<app.payment.api.SdkOptionsRepository> config, javax.inject.Provider<Context> context) {
    this.module = module;
    this.session = session;
    this.source = source;
    this.settings = settings;
    this.throwableHandler = throwableHandler;
    this.apiErrorHandler = apiErrorHandler;
    this.resolver = resolver;
    this.config = config;
    this.context = context;
  }

  public static EcomRepositoryFactory create(ServiceModule module, javax.inject.Provider<persistence.Storage> session,
      javax.inject.Provider<remote.ConfigApi> source, javax.inject.Provider<app.tracking.Tracker> settings,
      javax.inject.Provider<errors.ErrorHandler<Throwable>> throwableHandler,
      javax.inject.Provider<errors.ErrorHandler<EcomApiError>> apiErrorHandler,
      javax.inject.Provider<analytics2.MetricReporter> resolver,
      javax.inject.Provider<app.payment.api.SdkOptionsRepository> config, javax.inject.Provider<Context> context) {
    return (new EcomRepositoryFactory(module, session, source, settings, throwableHandler, apiErrorHandler, resolver, config, context));
  }

  public static app.payment.api.SessionInfoProvider provide(ServiceModule module, persistence.Storage session,
      remote.ConfigApi source, app.tracking.Tracker settings,
      errors.ErrorHandler<Throwable> throwableHandler,
      errors.ErrorHandler<EcomApiError> apiErrorHandler, analytics2.MetricReporter resolver,
      app.payment.api.SdkOptionsRepository config, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEcomRepository(session, source, settings, throwableHandler, apiErrorHandler, resolver, config, context));
  }

  /**
   * Providers are queried left to right, from session through context; all eight values are read
   * on each call and none is cached by this class.
   */
  @Override
  public app.payment.api.SessionInfoProvider get() {
    return provide(module, session.get(), source.get(), settings.get(), throwableHandler.get(), apiErrorHandler.get(), resolver.get(), config.get(), context.get());
  }
}
