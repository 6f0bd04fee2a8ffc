/*
 * Dagger provider that wraps the provided StateMarker in a new TlsConfigImpl on each call and
 * returns it as a null-checked TlsConfig; the TLS module is not kept.
 */
package app.payment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PaymentProvider implements Provider {
    public final Provider markerProvider;

    public PaymentProvider(TlsModule module, Provider markerProvider) {
        this.markerProvider = markerProvider;
    }

    @Override
    public final Object get() {
        StateMarker marker = (StateMarker) markerProvider.get();
        TlsConfigImpl config = new TlsConfigImpl(marker);
        return (TlsConfig) Preconditions.checkNotNullFromProvides(config);
    }
}
