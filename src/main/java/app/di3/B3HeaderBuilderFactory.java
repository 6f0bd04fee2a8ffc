/*
 * Yields the headers.B3HeaderBuilder from EcomNetworkModule.provideB3HeaderBuilder with no inputs;
 * HttpHeadersHandlerFactory takes that type as its client input.
 */
package app.di3;

import dagger.internal.Factory;

public final class B3HeaderBuilderFactory implements Factory<headers.B3HeaderBuilder> {
  private final EcomNetworkModule module;

  public B3HeaderBuilderFactory(EcomNetworkModule module) {
    this.module = module;
  }

  public static B3HeaderBuilderFactory create(EcomNetworkModule module) {
    return (new B3HeaderBuilderFactory(module));
  }

  /**
   * A null return from the module method becomes a NullPointerException here.
   */
  public static headers.B3HeaderBuilder provide(EcomNetworkModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideB3HeaderBuilder());
  }

  @Override
  public headers.B3HeaderBuilder get() {
    return provide(module);
  }
}
