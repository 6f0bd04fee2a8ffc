/*
 * Supplies the PaymentApi type that several use case factories here take as input.
 * RepositoryModule.provideApiRepository builds it from two error handlers, a tracker, two
 * EcomDataSource instances, a metric reporter, a flow API and SDK options. The constructor and
 * create only store the module and eight providers. Each get() resolves all eight in field order
 * and passes the values straight to the module. A null result is rejected with
 * NullPointerException.
 */
package app.di2;

import app.payment.api.PaymentApi;
import app.payment.api.PaymentFlowApi;
import app.payment.api.SdkOptionsRepository;
import app.tracking.Tracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sources.EcomDataSource;
import app.error.ErrorHandler;
import javax.inject.Provider;
import analytics2.MetricReporter;
import modern.payments.ecomAndroid.domain.model.EcomApiError;

public final class ErrorHandlerFactory implements Factory<PaymentApi> {
  private final RepositoryModule module;

  /**
   * The two handler providers differ only in type argument, ErrorHandler<Throwable> versus
   * ErrorHandler<EcomApiError>. The module receives the Throwable handler first.
   */
  private final Provider<ErrorHandler<Throwable>> throwableHandlerProvider;

  private final Provider<ErrorHandler<EcomApiError>> apiErrorHandlerProvider;

  private final Provider<Tracker> httpConfigProvider;

  /**
   * This field and fallbackClientProvider both have type Provider<EcomDataSource>, so the compiler
   * cannot tell them apart. Only their position in the constructor and create decides which data
   * source becomes the primary client.
   */
  private final Provider<EcomDataSource> clientProvider;

  private final Provider<EcomDataSource> fallbackClientProvider;

  private final Provider<MetricReporter> analyticsProvider;

  private final Provider<PaymentFlowApi> listenerProvider;

  private final Provider<SdkOptionsRepository> configProvider;

  public ErrorHandlerFactory(RepositoryModule module,
      Provider<ErrorHandler<Throwable>> throwableHandlerProvider,
      Provider<ErrorHandler<EcomApiError>> apiErrorHandlerProvider,
      Provider<Tracker> httpConfigProvider, Provider<EcomDataSource> clientProvider,
      Provider<EcomDataSource> fallbackClientProvider,
      Provider<MetricReporter> analyticsProvider,
      Provider<PaymentFlowApi> listenerProvider,
      Provider<SdkOptionsRepository> configProvider) {
    this.module = module;
    this.throwableHandlerProvider = throwableHandlerProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    this.httpConfigProvider = httpConfigProvider;
    this.clientProvider = clientProvider;
    this.fallbackClientProvider = fallbackClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.listenerProvider = listenerProvider;
    this.configProvider = configProvider;
  }

  public static ErrorHandlerFactory create(RepositoryModule module,
      Provider<ErrorHandler<Throwable>> throwableHandlerProvider,
      Provider<ErrorHandler<EcomApiError>> apiErrorHandlerProvider,
      Provider<Tracker> httpConfigProvider, Provider<EcomDataSource> clientProvider,
      Provider<EcomDataSource> fallbackClientProvider,
      Provider<MetricReporter> analyticsProvider,
      Provider<PaymentFlowApi> listenerProvider,
      Provider<SdkOptionsRepository> configProvider) {
    return new ErrorHandlerFactory(module, throwableHandlerProvider, apiErrorHandlerProvider, httpConfigProvider, clientProvider, fallbackClientProvider, analyticsProvider, listenerProvider, configProvider);
  }

  /**
   * client and fallbackClient are passed to provideApiRepository in that order. Swapping the two
   * arguments here or in get() still compiles and would exchange the data sources.
   */
  public static PaymentApi provideErrorHandler(RepositoryModule instance,
      ErrorHandler<Throwable> throwableHandler, ErrorHandler<EcomApiError> apiErrorHandler,
      Tracker httpConfig, EcomDataSource client, EcomDataSource fallbackClient,
      MetricReporter analytics, PaymentFlowApi listener, SdkOptionsRepository config) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiRepository(throwableHandler, apiErrorHandler, httpConfig, client, fallbackClient, analytics, listener, config));
  }

  @Override
  public PaymentApi get() {
    // All eight providers are queried on each call, the fallback client included, before the
    // module runs. There is no caching between calls.
    return provideErrorHandler(module, throwableHandlerProvider.get(), apiErrorHandlerProvider.get(), httpConfigProvider.get(), clientProvider.get(), fallbackClientProvider.get(), analyticsProvider.get(), listenerProvider.get(), configProvider.get());
  }
}
