/*
 * Yields an app.core.AppLabelProvider from an Android Context through
 * AppModule.provideAppNameUtil, resolving the Context Provider on each get() and rejecting a null
 * result.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Factory;

public final class AppNameUtilFactory implements Factory<app.core.AppLabelProvider> {
  private final AppModule module;

  private final javax.inject.Provider<Context> context;

  public AppNameUtilFactory(AppModule module, javax.inject.Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static AppNameUtilFactory create(AppModule module, javax.inject.Provider<Context> context) {
    return (new AppNameUtilFactory(module, context));
  }

  public static app.core.AppLabelProvider provide(AppModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppNameUtil(context));
  }

  /**
   * The Context is fetched before the module call, so a failing Context provider stops the call
   * before provideAppNameUtil runs.
   */
  @Override
  public app.core.AppLabelProvider get() {
    return provide(module, context.get());
  }
}
