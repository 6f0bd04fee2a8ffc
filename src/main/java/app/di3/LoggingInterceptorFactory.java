package app.di3;

import dagger.internal.Factory;

/**
 * Supplies the e10.a_2 fed into OkHttpBuilderFactory. It is built from the e10.a_2.c_2 that
 * CustomHttpLoggerFactory yields.
 */
public final class LoggingInterceptorFactory implements Factory<e10.a_2> {
  private final EcomNetworkModule module;

  private final javax.inject.Provider<e10.a_2.c_2> component;

  public LoggingInterceptorFactory(EcomNetworkModule module,
      javax.inject.Provider<e10.a_2.c_2> component) {
    this.module = module;
    this.component = component;
  }

  public static LoggingInterceptorFactory create(EcomNetworkModule module,
      javax.inject.Provider<e10.a_2.c_2> component) {
    return (new LoggingInterceptorFactory(module, component));
  }

  public static e10.a_2 provide(EcomNetworkModule module,
      e10.a_2.c_2 component) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor(component));
  }

  @Override
  public e10.a_2 get() {
    return provide(module, component.get());
  }
}
