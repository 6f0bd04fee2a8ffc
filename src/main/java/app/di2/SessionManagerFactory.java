/*
 * Feeds CheckoutClientFactory, which takes a Provider of the LazyNetworkModule type built here.
 * The SslInteractor input is the type TokenParserFactory produces. Each get() resolves options, an
 * OkHttpClient.Builder, the SslInteractor and a Tracker in that order. It passes them to
 * InteractorModule.provideLazyNetworkModule and rejects a null result with NullPointerException.
 */
package app.di2;

import app.payment.api.SdkOptionsRepository;
import app.tracking.Tracker;
import ssl.SslInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Assembles the LazyNetworkModule from options, an OkHttpClient.Builder, an SslInteractor and a
 * Tracker.
 */
public final class SessionManagerFactory implements Factory<LazyNetworkModule> {
  private final InteractorModule module;

  private final Provider<SdkOptionsRepository> configProvider;

  /**
   * Queried on each get(), so whether each build receives a fresh OkHttpClient.Builder depends on
   * the provider bound here, not on this class.
   */
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private final Provider<SslInteractor> sslInteractorProvider;

  private final Provider<Tracker> trackerProvider;

  public SessionManagerFactory(InteractorModule module,
      Provider<SdkOptionsRepository> configProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<SslInteractor> sslInteractorProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
    this.sslInteractorProvider = sslInteractorProvider;
    this.trackerProvider = trackerProvider;
  }

  public static SessionManagerFactory create(InteractorModule module,
      Provider<SdkOptionsRepository> configProvider,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider,
      Provider<SslInteractor> sslInteractorProvider,
      Provider<Tracker> trackerProvider) {
    return new SessionManagerFactory(module, configProvider, okHttpBuilderProvider, sslInteractorProvider, trackerProvider);
  }

  /**
   * The four parameter types are distinct, so reordering them here or in get() fails to compile.
   */
  public static LazyNetworkModule provideSessionManager(InteractorModule instance,
      SdkOptionsRepository config, OkHttpClient.Builder okHttpBuilder, SslInteractor sslInteractor,
      Tracker tracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideLazyNetworkModule(config, okHttpBuilder, sslInteractor, tracker));
  }

  @Override
  public LazyNetworkModule get() {
    // No result is cached; repeated calls go to the module again.
    return provideSessionManager(module, configProvider.get(), okHttpBuilderProvider.get(), sslInteractorProvider.get(), trackerProvider.get());
  }
}
