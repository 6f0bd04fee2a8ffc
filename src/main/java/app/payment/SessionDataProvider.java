/*
 * Dagger factory that ignores its module marker and returns a new SessionData on every get call.
 */
package app.payment;

public final class SessionDataProvider implements dagger.internal.Factory {
    public SessionDataProvider(ModuleMarker moduleMarker) {
    }

    @Override
    public Object get() {
        return (SessionData) dagger.internal.Preconditions.checkNotNullFromProvides(new SessionData());
    }
}
