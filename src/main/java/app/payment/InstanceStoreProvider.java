package app.payment;

public final class InstanceStoreProvider implements fr.d_2 {
    public InstanceStoreProvider(ViewModelModule module) {
    }

    @Override
    public Object get() {
        // Each call creates a new InstanceStore, and the module argument is not kept.
        return (InstanceStore) fr.h_2.e(new InstanceStore());
    }
}
