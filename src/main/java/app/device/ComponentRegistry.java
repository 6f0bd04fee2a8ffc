/*
 * Process-wide registry of info components, keyed by their runtime class, plus a set of listeners
 * told about each registration. Both collections are synchronized wrappers over linked structures,
 * so entries keep insertion order. registerProvider stores the component and then calls
 * onRegistered on every listener with the component's class.
 */
package app.device;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ComponentRegistry {
    private static volatile ComponentRegistry instance;
    private final Set<ComponentListener> listeners = Collections.synchronizedSet(new LinkedHashSet());
    /**
     * Keyed by getClass(), so registering a second instance of the same class replaces the first
     * and keeps the original position in the map.
     */
    private final Map<Class<?>, InfoComponent> providers = Collections.synchronizedMap(new LinkedHashMap());

    private ComponentRegistry() {
    }

    public static ComponentRegistry getInstance() {
        // Reading the volatile field into a local lets the already-created path skip a second
        // volatile read. The re-check inside the lock keeps two racing callers from creating two
        // instances.
        ComponentRegistry componentRegistry = instance;
        if (componentRegistry == null) {
            synchronized (ComponentRegistry.class) {
                componentRegistry = instance;
                if (componentRegistry == null) {
                    componentRegistry = new ComponentRegistry();
                    instance = componentRegistry;
                }
            }
        }
        return componentRegistry;
    }

    private void notifyListeners(RegistryAction registryAction) {
        // Iterates over a snapshot copy, so a listener that adds or removes listeners during its
        // callback does not disturb this loop.
        for (ComponentListener componentListener : new LinkedHashSet<ComponentListener>(this.listeners)) {
            registryAction.accept(componentListener);
        }
    }

    private static void notifyListener(Class clazz, ComponentListener componentListener) {
        componentListener.onRegistered(clazz);
    }

    public void registerProvider(@NonNull InfoComponent infoComponent) {
        Class clazz = infoComponent.getClass();
        this.providers.put(infoComponent.getClass(), infoComponent);
        this.notifyListeners(componentListener -> ComponentRegistry.notifyListener(clazz, componentListener));
    }

    private static interface RegistryAction {
        public void accept(ComponentListener listener);
    }
}
