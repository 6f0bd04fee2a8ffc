/*
 * Dagger factory that creates a new SessionManager around the provided payment state on each get
 * call, with Dagger's not-null check applied. The module argument is not kept.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionProvider implements Factory {

    public final Provider dependencyProvider;

    public SessionProvider(ModuleMarker module, Provider parentProvider) {
        this.dependencyProvider = parentProvider;
    }

    @Override
    public final Object get() {
        PaymentState parent = (PaymentState) dependencyProvider.get();
        return (SessionManager) Preconditions.checkNotNullFromProvides(new SessionManager(parent));
    }
}
