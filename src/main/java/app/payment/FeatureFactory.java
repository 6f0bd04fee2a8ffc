package app.payment;

/**
 * Dagger factory returning a new EmulatorDetector on every get, so each detector keeps its own
 * reflection cache.
 */
public final class FeatureFactory implements dagger.internal.Factory {
    public FeatureFactory(PaymentSdkFactory paymentSdkFactory) {
    }

    @Override
    public final Object get() {
        return (EmulatorDetector) dagger.internal.Preconditions.checkNotNullFromProvides(new EmulatorDetector());
    }
}
