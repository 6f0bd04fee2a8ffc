package app.payment;

public final class FeatureFactory implements fr.d_2 {
    public FeatureFactory(PaymentSdkFactory paymentSdkFactory) {
    }

    @Override
    public final Object get() {
        return (EmulatorDetector) fr.h_2.e(new EmulatorDetector());
    }
}
