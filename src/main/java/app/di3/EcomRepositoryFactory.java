package app.di3;

import android.content.Context;

import dagger.internal.Factory;

import modern.payments.ecomAndroid.domain.model.EcomApiError;

/**
 * Supplies app.payment.api.SessionInfoProvider from module.provideEcomRepository(). The class name
 * follows the module method, not the result type.
 */
public final class EcomRepositoryFactory implements Factory<app.payment.api.SessionInfoProvider> {
  private final ServiceModule module;

  /**
   * session here is a persistence.Storage, not a session object. resolver below is a
   * MetricReporter.
   */
  private final ms.a_2<persistence.Storage> session;

  private final ms.a_2<remote.ConfigApi> source;

  private final ms.a_2<app.tracking.Tracker> settings;

  /**
   * The two handlers differ only in type argument. Generics are erased at runtime, but the
   * compiler still rejects swapping them here.
   */
  private final ms.a_2<errors.ErrorHandler<Throwable>> throwableHandler;

  private final ms.a_2<errors.ErrorHandler<EcomApiError>> apiErrorHandler;

  private final ms.a_2<analytics2.MetricReporter> resolver;

  private final ms.a_2<app.payment.api.SdkOptionsRepository> config;

  private final ms.a_2<Context> context;

  public EcomRepositoryFactory(ServiceModule module, ms.a_2<persistence.Storage> session,
      ms.a_2<remote.ConfigApi> source, ms.a_2<app.tracking.Tracker> settings,
      ms.a_2<errors.ErrorHandler<Throwable>> throwableHandler,
      ms.a_2<errors.ErrorHandler<EcomApiError>> apiErrorHandler,
      ms.a_2<analytics2.MetricReporter> resolver,
      ms.a_2<app.payment.api.SdkOptionsRepository> config, ms.a_2<Context> context) {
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

  public static EcomRepositoryFactory create(ServiceModule module, ms.a_2<persistence.Storage> session,
      ms.a_2<remote.ConfigApi> source, ms.a_2<app.tracking.Tracker> settings,
      ms.a_2<errors.ErrorHandler<Throwable>> throwableHandler,
      ms.a_2<errors.ErrorHandler<EcomApiError>> apiErrorHandler,
      ms.a_2<analytics2.MetricReporter> resolver,
      ms.a_2<app.payment.api.SdkOptionsRepository> config, ms.a_2<Context> context) {
    return (new EcomRepositoryFactory(module, session, source, settings, throwableHandler, apiErrorHandler, resolver, config, context));
  }

  public static app.payment.api.SessionInfoProvider provide(ServiceModule module, persistence.Storage session,
      remote.ConfigApi source, app.tracking.Tracker settings,
      errors.ErrorHandler<Throwable> throwableHandler,
      errors.ErrorHandler<EcomApiError> apiErrorHandler, analytics2.MetricReporter resolver,
      app.payment.api.SdkOptionsRepository config, Context context) {
    return fr.h_2.e(module.provideEcomRepository(session, source, settings, throwableHandler, apiErrorHandler, resolver, config, context));
  }

  @Override
  public app.payment.api.SessionInfoProvider get() {
    // The nine sources are read left to right on each call, and none is held between calls.
    return provide(module, session.get(), source.get(), settings.get(), throwableHandler.get(), apiErrorHandler.get(), resolver.get(), config.get(), context.get());
  }
}
