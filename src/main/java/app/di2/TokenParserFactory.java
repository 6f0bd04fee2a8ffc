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

  private final Provider<SdkConfigRepository> tokenProvider;

  public TokenParserFactory(InteractorModule module,
      Provider<SdkConfigRepository> tokenProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  public static TokenParserFactory create(InteractorModule module,
      Provider<SdkConfigRepository> tokenProvider) {
    return new TokenParserFactory(module, tokenProvider);
  }

  /**
   * A null from provideConfigInteractor throws NullPointerException.
   */
  public static SslInteractor provideTokenParser(InteractorModule instance,
      SdkConfigRepository tokenProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigInteractor(tokenProvider));
  }

  @Override
  public SslInteractor get() {
    return provideTokenParser(module, tokenProvider.get());
  }
}
