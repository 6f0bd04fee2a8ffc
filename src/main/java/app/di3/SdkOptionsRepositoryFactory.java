/*
 * Yields the app.payment.api.SdkOptionsRepository, taken as config by seven factories in this
 * package, from the UiStyleProvider of UiPreferencesRepositoryFactory via
 * ServiceModule.provideSdkOptionsRepository.
 */
package app.di3;

import dagger.internal.Factory;

public final class SdkOptionsRepositoryFactory implements Factory<app.payment.api.SdkOptionsRepository> {
  private final ServiceModule module;

  /**
   * environment holds the UiStyleProvider passed to provideSdkOptionsRepository.
   */
  private final javax.inject.Provider<app.payment.api.UiStyleProvider> environment;

  public SdkOptionsRepositoryFactory(ServiceModule module, javax.inject.Provider<app.payment.api.UiStyleProvider> environment) {
    this.module = module;
    this.environment = environment;
  }

  public static SdkOptionsRepositoryFactory create(ServiceModule module,
      javax.inject.Provider<app.payment.api.UiStyleProvider> environment) {
    return (new SdkOptionsRepositoryFactory(module, environment));
  }

  public static app.payment.api.SdkOptionsRepository provide(ServiceModule module, app.payment.api.UiStyleProvider environment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSdkOptionsRepository(environment));
  }

  /**
   * The UiStyleProvider is resolved on every call; the module method decides whether the options
   * object is new each time.
   */
  @Override
  public app.payment.api.SdkOptionsRepository get() {
    return provide(module, environment.get());
  }
}
