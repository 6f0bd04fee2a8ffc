package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import store.ActionDispatcher;
import app.payment.api.SdkConfigRepository;

/**
 * A Factory class used for generating instances of the FinishViewModel.
 * Takes the required dependencies from their providers.
 *
 * Functionality:
 * - Collects dependencies from their respective providers.
 * - Constructs a FinishViewModel instance by injecting the necessary dependencies.
 * - Contains methods for static instance creation and provisioning.
 */
public final class ConfigFactory implements Factory<FinishViewModel> {

  /**
   * FinishViewModel needs only these two dependencies. They are passed in this order in every
   * signature below.
   */
  private final Provider<ActionDispatcher> actionDispatcherProvider;
  private final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;

  public ConfigFactory(Provider<ActionDispatcher> actionDispatcherProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider) {
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  /**
   * This is the static equivalent of the constructor, and it caches nothing.
   */
  public static ConfigFactory create(Provider<ActionDispatcher> actionDispatcherProvider, Provider<SdkConfigRepository> sdkConfigRepositoryProvider) {
    return new ConfigFactory(actionDispatcherProvider, sdkConfigRepositoryProvider);
  }

  public static FinishViewModel newInstance(ActionDispatcher actionDispatcher, SdkConfigRepository sdkConfigRepository) {
    return new FinishViewModel(actionDispatcher, sdkConfigRepository);
  }

  /**
   * Each call returns a new FinishViewModel built from one get() on each source, dispatcher first.
   */
  @Override
  public FinishViewModel get() {
    return newInstance(actionDispatcherProvider.get(), sdkConfigRepositoryProvider.get());
  }
}
