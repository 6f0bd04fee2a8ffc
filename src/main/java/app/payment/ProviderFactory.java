/*
 * Creates a new AuthResultParser on every get call and runs it through Dagger's non-null check
 * before returning it.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Factory that provides a new AuthResultParser. */
public final class ProviderFactory implements Factory<AuthResultParser> {
    public final EmptyStateHolder config;

    public ProviderFactory(EmptyStateHolder config) {
        this.config = config;
    }

    @Override
    public AuthResultParser get() {
        return Preconditions.checkNotNullFromProvides(new AuthResultParser());
    }
}
