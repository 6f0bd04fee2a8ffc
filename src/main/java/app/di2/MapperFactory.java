/*
 * Supplies a SessionIdSaver by passing a PaymentSession from its provider to
 * UseCaseModule.provideAppDataMapper on each get(), and rejects a null result with
 * NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payment.PaymentSession;
import sessionid.SessionIdSaver;

public final class MapperFactory implements Factory<SessionIdSaver> {
  private final UseCaseModule module;

  private final Provider<PaymentSession> repositoryProvider;

  public MapperFactory(UseCaseModule module, Provider<PaymentSession> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MapperFactory create(UseCaseModule module,
      Provider<PaymentSession> repositoryProvider) {
    return new MapperFactory(module, repositoryProvider);
  }

  /**
   * Can be called without a factory instance when a PaymentSession is already at hand; nothing is
   * cached.
   */
  public static SessionIdSaver provideMapper(UseCaseModule instance, PaymentSession repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDataMapper(repository));
  }

  @Override
  public SessionIdSaver get() {
    return provideMapper(module, repositoryProvider.get());
  }
}
