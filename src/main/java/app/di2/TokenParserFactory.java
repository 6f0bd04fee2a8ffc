/*
 * Each get() resolves the SdkConfigRepository provider and passes the value to
 * InteractorModule.provideConfigInteractor, turning a null result into a NullPointerException. The
 * module method takes that repository as its only input, so the SslInteractor depends on nothing
 * else shown here.
 */
package app.di2;

import app.payment.api.SdkConfigRepository;
import ssl.SslInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces an SslInteractor from an SdkConfigRepository. SessionManagerFactory takes
 * an SslInteractor as one of its inputs.
 */
public final class TokenParserFactory implements Factory<SslInteractor> {
  private final InteractorModule module;

  /**
   * Queried on every get(), not when the factory is built.
   */
  private final Provider<SdkConfigRepository> configRepositoryProvider;

  public TokenParserFactory(InteractorModule module,
      Provider<SdkConfigRepository> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static TokenParserFactory create(InteractorModule module,
      Provider<SdkConfigRepository> configRepositoryProvider) {
    return new TokenParserFactory(module, configRepositoryProvider);
  }

  /**
   * Calls the module anew each time; this class keeps no cached SslInteractor.
   */
  public static SslInteractor provideTokenParser(InteractorModule instance,
      SdkConfigRepository configRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigInteractor(configRepository));
  }

  @Override
  public SslInteractor get() {
    return provideTokenParser(module, configRepositoryProvider.get());
  }
}
