/*
 * Yields the app.payment.api.UiStyleProvider from an Android Context via
 * ServiceModule.provideUiPreferencesRepository. SdkOptionsRepositoryFactory takes that type as its
 * environment input, so UI style sits at the start of the options chain.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;

public final class UiPreferencesRepositoryFactory implements Factory<app.payment.api.UiStyleProvider> {
  private final ServiceModule module;

  private final javax.inject.Provider<Context> context;

  public UiPreferencesRepositoryFactory(ServiceModule module, javax.inject.Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static UiPreferencesRepositoryFactory create(ServiceModule module, javax.inject.Provider<Context> context) {
    return (new UiPreferencesRepositoryFactory(module, context));
  }

  public static app.payment.api.UiStyleProvider provide(ServiceModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUiPreferencesRepository(context));
  }

  /**
   * The Context is read per call, and the null check in provide covers the returned
   * UiStyleProvider.
   */
  @Override
  public app.payment.api.UiStyleProvider get() {
    return provide(module, context.get());
  }
}
