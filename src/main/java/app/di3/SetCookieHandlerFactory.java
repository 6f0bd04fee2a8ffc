/*
 * Yields the cookies.SetCookieHandler from EcomNetworkModule.provideSetCookieHandler;
 * CookieRepositoryFactory and HttpHeadersHandlerFactory each take it under the name mapper.
 */
package app.di3;

import dagger.internal.Factory;

public final class SetCookieHandlerFactory implements Factory<cookies.SetCookieHandler> {
  private final EcomNetworkModule module;

  public SetCookieHandlerFactory(EcomNetworkModule module) {
    this.module = module;
  }

  public static SetCookieHandlerFactory create(EcomNetworkModule module) {
    return (new SetCookieHandlerFactory(module));
  }

  /**
   * A null handler from the module surfaces as a NullPointerException here.
   */
  public static cookies.SetCookieHandler provide(EcomNetworkModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSetCookieHandler());
  }

  @Override
  public cookies.SetCookieHandler get() {
    return provide(module);
  }
}
