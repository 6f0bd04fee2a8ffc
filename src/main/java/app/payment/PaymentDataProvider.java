/*
 * Dagger factory that wraps the ViewDependencies from its provider in a new PaymentApiImpl,
 * returned as PaymentApi; the EmptyMarker2 argument is not stored.
 */
package app.payment;

public final class PaymentDataProvider implements dagger.internal.Factory {
    public final javax.inject.Provider repositoryProvider;

    public PaymentDataProvider(EmptyMarker2 emptyMarker2, javax.inject.Provider lazyProvider) {
        this.repositoryProvider = lazyProvider;
    }

    @Override
    public final Object get() {
        ViewDependencies dependencies = (ViewDependencies) this.repositoryProvider.get();
        return (PaymentApi) dagger.internal.Preconditions.checkNotNullFromProvides(new PaymentApiImpl(dependencies));
    }
}
