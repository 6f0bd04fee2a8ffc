/*
 * Builds NoInternetViewModel objects for Dagger from four providers, including one for
 * MediaPlayer. Construction only records the providers. get() resolves them in order, and
 * newInstance forwards the values to the view model constructor.
 */
package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import payment.state.StateStore;
import store.ActionDispatcher;
import app.payment.api.SdkConfigRepository;
import media.MediaPlayer;

/**
 * A Factory class responsible for the instantiation of the NoInternetViewModel.
 * Facilitates injecting the required dependencies from their respective providers.
 *
 * Functionality:
 * - Constructs an instance of NoInternetViewModel by injecting dependencies.
 * - Provides static utility methods for factory initialization and instance creation.
 */
public final class InvoiceFactory implements Factory<NoInternetViewModel> {

  private final Provider<StateStore> stateStoreProvider;
  private final Provider<ActionDispatcher> actionDispatcherProvider;
  private final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final Provider<MediaPlayer> mediaPlayerProvider;

  /**
   * No provider is called or checked here; a null one fails with NullPointerException on the first
   * get().
   */
  public InvoiceFactory(Provider<StateStore> stateStoreProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<MediaPlayer> mediaPlayerProvider) {
    this.stateStoreProvider = stateStoreProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  public static InvoiceFactory create(Provider<StateStore> stateStoreProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<MediaPlayer> mediaPlayerProvider) {
    return new InvoiceFactory(stateStoreProvider, actionDispatcherProvider, sdkConfigRepositoryProvider, mediaPlayerProvider);
  }

  /**
   * Always makes a new view model from the given values. Reusing one MediaPlayer across calls
   * shares it between the resulting view models.
   */
  public static NoInternetViewModel newInstance(StateStore stateStore, ActionDispatcher actionDispatcher, SdkConfigRepository sdkConfigRepository, MediaPlayer mediaPlayer) {
    return new NoInternetViewModel(stateStore, actionDispatcher, sdkConfigRepository, mediaPlayer);
  }

  /**
   * Makes four provider calls per invocation, state store first and media player last. Two
   * invocations give two view models and eight provider calls.
   */
  @Override
  public NoInternetViewModel get() {
    return newInstance(stateStoreProvider.get(), actionDispatcherProvider.get(), sdkConfigRepositoryProvider.get(), mediaPlayerProvider.get());
  }
}
