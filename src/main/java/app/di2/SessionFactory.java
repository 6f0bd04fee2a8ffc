/*
 * Supplies the ParamsDecryptor type that ControllerFactory takes as input, by passing a
 * SessionInfoProvider to ParserModule.provideThreeDSecureParser on each get().
 */
package app.di2;

import app.payment.api.SessionInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.ParamsDecryptor;

public final class SessionFactory implements Factory<ParamsDecryptor> {
  private final ParserModule module;

  /**
   * Resolved on every get(), not at construction.
   */
  private final Provider<SessionInfoProvider> keyProvider;

  public SessionFactory(ParserModule module, Provider<SessionInfoProvider> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  public static SessionFactory create(ParserModule module,
      Provider<SessionInfoProvider> keyProvider) {
    return new SessionFactory(module, keyProvider);
  }

  /**
   * A null returned by the module raises NullPointerException here, so a ParamsDecryptor handed
   * out is never null.
   */
  public static ParamsDecryptor provideSession(ParserModule instance,
      SessionInfoProvider keyProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideThreeDSecureParser(keyProvider));
  }

  @Override
  public ParamsDecryptor get() {
    return provideSession(module, keyProvider.get());
  }
}
