package app.payment;

public final class SessionDataProvider implements fr.d_2 {
    public SessionDataProvider(ModuleMarker moduleMarker) {
    }

    @Override
    public Object get() {
        // Each call creates a new SessionData, and the marker argument is not kept.
        return (SessionData) fr.h_2.e(new SessionData());
    }
}
