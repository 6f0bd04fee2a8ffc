package app.payment;

/**
 * Dagger factory that builds a new SPayErrorMapper on each get call.
 */
public final class ErrorMapperFactory implements dagger.internal.Factory {
    public final ErrorModule factory;

    public ErrorMapperFactory(ErrorModule errorModule) {
        this.factory = errorModule;
    }

    @Override
    public final Object get() {
        // Calling getClass throws NullPointerException if the module is null.
        this.factory.getClass();
        return (ErrorMapper) dagger.internal.Preconditions.checkNotNullFromProvides(new SPayErrorMapper());
    }
}
