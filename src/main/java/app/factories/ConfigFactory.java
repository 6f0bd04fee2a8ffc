package app.factories;

import fr.d_2;
import ms.a_2;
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
public final class ConfigFactory implements d_2<FinishViewModel> {

  /**
   * FinishViewModel needs only these two dependencies. They are passed in this order in every
   * signature below.
   */
  private final a_2<ActionDispatcher> actionDispatcherProvider;
  private final a_2<SdkConfigRepository> sdkConfigRepositoryProvider;

  public ConfigFactory(a_2<ActionDispatcher> actionDispatcherProvider, a_2<SdkConfigRepository> sdkConfigRepositoryProvider) {
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  /**
   * This is the static equivalent of the constructor, and it caches nothing.
   */
  public static ConfigFactory create(a_2<ActionDispatcher> actionDispatcherProvider, a_2<SdkConfigRepository> sdkConfigRepositoryProvider) {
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
