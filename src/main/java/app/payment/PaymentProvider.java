package app.payment;

import di.Checks;
import di.Provider;
import inject.LazyProvider;

public final class PaymentProvider implements Provider {
    public final LazyProvider markerProvider;

    public PaymentProvider(TlsModule module, LazyProvider markerProvider) {
        this.markerProvider = markerProvider;
    }

    @Override
    public final Object get() {
        StateMarker marker = (StateMarker) markerProvider.get();
        TlsConfigImpl config = new TlsConfigImpl(marker);
        return (TlsConfig) Checks.requireNonNull(config);
    }
}
