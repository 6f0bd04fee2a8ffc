/*
 * Builds a Registry from a map of value providers keyed by class, for use as a Dagger provider.
 * get() asks the injected provider for the map on each call and hands it to the static
 * provideCollector.
 */
package app.device;

import java.util.Map;

public final class CollectorModuleFactory implements dagger.internal.Provider<Registry> {
  private final dagger.internal.Provider<Map<Class<?>, ValueProvider>> mapProvider;

  public CollectorModuleFactory(dagger.internal.Provider<Map<Class<?>, ValueProvider>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public Registry get() {
    return provideCollector(mapProvider.get());
  }

  public static CollectorModuleFactory create(
      dagger.internal.Provider<Map<Class<?>, ValueProvider>> mapProvider) {
    return new CollectorModuleFactory(mapProvider);
  }

  public static Registry provideCollector(Map<Class<?>, ValueProvider> map) {
    // A null registry from RegistryFactory fails here with the given message instead of being
    // passed on.
    return dagger.internal.Preconditions.checkNotNull(RegistryFactory.createRegistry(map), "Cannot return null from a non-@Nullable @Provides method");
  }
}
