/*
 * Wraps ServiceModule.provideAppDataRepository as a Dagger Factory; the PaymentSession it yields
 * is the type HttpHeadersHandlerFactory takes as its validator input.
 */
package app.di3;

import dagger.internal.Factory;

/**
 * Supplies a payment.PaymentSession, taken from module.provideAppDataRepository() and passed
 * through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class AppDataRepositoryFactory implements Factory<payment.PaymentSession> {
  private final ServiceModule module;

  public AppDataRepositoryFactory(ServiceModule module) {
    this.module = module;
  }

  public static AppDataRepositoryFactory create(ServiceModule module) {
    return (new AppDataRepositoryFactory(module));
  }

  public static payment.PaymentSession provide(ServiceModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppDataRepository());
  }

  /**
   * No Provider is involved, so each call re-invokes the module method; whether the same session
   * comes back is decided by the module.
   */
  @Override
  public payment.PaymentSession get() {
    return provide(module);
  }
}
