package app.payment;

public final class ClientProvider2 implements fr.d_2 {
    public final ms.a_2 configProvider;
    public final ms.a_2 dispatcherProvider;

    public ClientProvider2(ms.a_2 configProvider2, ms.a_2 dispatcherProvider2) {
        this.configProvider = configProvider2;
        this.dispatcherProvider = dispatcherProvider2;
    }

    @Override
    public final Object get() {
        // configProvider must yield NetworkSecurityConfig and dispatcherProvider PaymentState.
        // Each call builds a new LoaderImpl.
        NetworkSecurityConfig securityConfig = (NetworkSecurityConfig) this.configProvider.get();
        PaymentState paymentState = (PaymentState) this.dispatcherProvider.get();
        return new LoaderImpl(securityConfig, paymentState);
    }
}
