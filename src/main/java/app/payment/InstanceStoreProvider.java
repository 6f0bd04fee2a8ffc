/*
 * Dagger factory that ignores its module and returns a new InstanceStore on every get call.
 */
package app.payment;

public final class InstanceStoreProvider implements dagger.internal.Factory {
    public InstanceStoreProvider(ViewModelModule module) {
    }

    @Override
    public Object get() {
        return (InstanceStore) dagger.internal.Preconditions.checkNotNullFromProvides(new InstanceStore());
    }
}
