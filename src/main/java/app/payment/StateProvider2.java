/*
 * Dagger factory that returns a fresh TlsConfig, typed as TlsSettings, on each get call; it has no
 * dependencies and ignores its module.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateProvider2 implements Factory {

    public StateProvider2(TlsModule module) {
    }

    @Override
    public final Object get() {

        return (TlsSettings) Preconditions.checkNotNullFromProvides(
                new TlsConfig()
        );
    }
}
