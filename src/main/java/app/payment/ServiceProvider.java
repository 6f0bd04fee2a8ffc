/*
 * Dagger factory that returns a new FlagHolder, typed as Marker2, on every get.
 */
package app.payment;

public final class ServiceProvider implements dagger.internal.Factory {
    public ServiceProvider(EmptyHolder3 emptyHolder3) {
    }

    @Override
    public final Object get() {
        return (Marker2) dagger.internal.Preconditions.checkNotNullFromProvides(new FlagHolder());
    }
}
