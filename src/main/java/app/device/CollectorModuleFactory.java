package app.device;

import java.util.Map;

/**
 * Injection provider for the collector Registry. Every get() resolves the lazy map and builds a
 * new Registry.
 */
public final class CollectorModuleFactory implements di.Provider<Registry> {
  private final inject.LazyProvider<Map<Class<?>, ValueProvider>> mapProvider;

  public CollectorModuleFactory(inject.LazyProvider<Map<Class<?>, ValueProvider>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public Registry get() {
    return provideCollector(mapProvider.get());
  }

  public static CollectorModuleFactory create(
      inject.LazyProvider<Map<Class<?>, ValueProvider>> mapProvider) {
    return new CollectorModuleFactory(mapProvider);
  }

  public static Registry provideCollector(Map<Class<?>, ValueProvider> map) {
    // Throws at injection time if the factory returns null, instead of passing null on.
    return di.Checks.checkNotNull(RegistryFactory.createRegistry(map), "Cannot return null from a non-@Nullable @Provides method");
  }
}
