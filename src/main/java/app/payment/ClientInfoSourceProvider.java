/*
 * Dagger factory that ignores its module and returns a new DefaultClientInfoSource on every get
 * call.
 */
package app.payment;

public final class ClientInfoSourceProvider implements dagger.internal.Factory {
    public ClientInfoSourceProvider(DomainModule module) {
    }

    @Override
    public Object get() {
        return (ClientInfoSource) dagger.internal.Preconditions.checkNotNullFromProvides(new DefaultClientInfoSource());
    }
}
