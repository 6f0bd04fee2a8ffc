package app.payment;

public final class ServiceProvider implements fr.d_2 {
    public ServiceProvider(EmptyHolder3 emptyHolder3) {
    }

    @Override
    public final Object get() {
        // Each call builds a new FlagHolder, handed out as Marker2.
        return (Marker2) fr.h_2.e(new FlagHolder());
    }
}
