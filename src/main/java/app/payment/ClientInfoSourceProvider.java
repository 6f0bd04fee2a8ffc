package app.payment;

public final class ClientInfoSourceProvider implements fr.d_2 {
    public ClientInfoSourceProvider(DomainModule module) {
    }

    @Override
    public Object get() {
        // Each call creates a new DefaultClientInfoSource, and the module argument is not kept.
        return (ClientInfoSource) fr.h_2.e(new DefaultClientInfoSource());
    }
}
