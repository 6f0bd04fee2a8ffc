/*
 * Dagger factory that builds a new LoaderImpl on each get. It takes a NetworkSecurityConfig and
 * then a PaymentState from its two providers, and the field named dispatcherProvider supplies the
 * PaymentState.
 */
package app.payment;

public final class ClientProvider2 implements dagger.internal.Factory {
    public final javax.inject.Provider configProvider;
    public final javax.inject.Provider dispatcherProvider;

    public ClientProvider2(javax.inject.Provider configProvider2, javax.inject.Provider dispatcherProvider2) {
        this.configProvider = configProvider2;
        this.dispatcherProvider = dispatcherProvider2;
    }

    @Override
    public final Object get() {
        NetworkSecurityConfig securityConfig = (NetworkSecurityConfig) this.configProvider.get();
        PaymentState paymentState = (PaymentState) this.dispatcherProvider.get();
        return new LoaderImpl(securityConfig, paymentState);
    }
}
