/*
 * Dagger provider that returns a new ErrorMapperImpl on every call, null-checked as Dagger
 * requires; the config module is not kept.
 */
package app.payment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ErrorMapperProvider implements Provider {

    public ErrorMapperProvider(ConfigModule configModule) {
    }

    @Override
    public final Object get() {
        ErrorMapperImpl mapper = new ErrorMapperImpl();
        return (ErrorMapper) Preconditions.checkNotNullFromProvides(mapper);
    }
}
