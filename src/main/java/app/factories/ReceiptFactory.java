/*
 * Builds LoggerViewModel objects for Dagger from four providers for configuration, dispatching,
 * log file management and state. Construction only stores them. get() resolves all four in that
 * order, and newInstance passes them to the view model constructor.
 */
package app.factories;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.payment.api.SdkConfigRepository;
import store.ActionDispatcher;
import app.logging.LogFileManager;
import payment.state.StateStore;

/**
 * A Factory class responsible for creating instances of LoggerViewModel.
 * It sources the necessary dependencies using their respective providers.
 *
 * Functionality:
 * - Acquires dependencies from their providers.
 * - Instantiates LoggerViewModel by injecting these dependencies.
 * - Houses static methods for initializing the factory and creating instances.
 */
public final class ReceiptFactory implements Factory<LoggerViewModel> {

  private final Provider<SdkConfigRepository> sdkConfigRepositoryProvider;
  private final Provider<ActionDispatcher> actionDispatcherProvider;
  private final Provider<LogFileManager> logFileManagerProvider;
  private final Provider<StateStore> stateStoreProvider;

  /**
   * Keeps the providers unresolved, so no LogFileManager is obtained until a view model is
   * requested; a null provider also fails only then.
   */
  public ReceiptFactory(Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<LogFileManager> logFileManagerProvider, Provider<StateStore> stateStoreProvider) {
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.actionDispatcherProvider = actionDispatcherProvider;
    this.logFileManagerProvider = logFileManagerProvider;
    this.stateStoreProvider = stateStoreProvider;
  }

  public static ReceiptFactory create(Provider<SdkConfigRepository> sdkConfigRepositoryProvider, Provider<ActionDispatcher> actionDispatcherProvider, Provider<LogFileManager> logFileManagerProvider, Provider<StateStore> stateStoreProvider) {
    return new ReceiptFactory(sdkConfigRepositoryProvider, actionDispatcherProvider, logFileManagerProvider, stateStoreProvider);
  }

  /**
   * Direct path from resolved values, with the same parameter order as the constructor:
   * SdkConfigRepository first and StateStore last.
   */
  public static LoggerViewModel newInstance(SdkConfigRepository sdkConfigRepository, ActionDispatcher actionDispatcher, LogFileManager logFileManager, StateStore stateStore) {
    return new LoggerViewModel(sdkConfigRepository, actionDispatcher, logFileManager, stateStore);
  }

  /**
   * Makes four provider calls per invocation, left to right. If logFileManagerProvider throws, the
   * first two have run and stateStoreProvider is never called.
   */
  @Override
  public LoggerViewModel get() {
    return newInstance(sdkConfigRepositoryProvider.get(), actionDispatcherProvider.get(), logFileManagerProvider.get(), stateStoreProvider.get());
  }
}
