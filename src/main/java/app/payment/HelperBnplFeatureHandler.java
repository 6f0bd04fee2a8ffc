/*
 * FeatureHandler that reports every Feature as enabled and ignores state changes. Its toString
 * always shows the config flag as true.
 */
package app.payment;

public final class HelperBnplFeatureHandler implements FeatureHandler {
    @Override
    public final Object isEnabled(Feature feature) {
        return Boolean.TRUE;
    }

    @Override
    public final void onFeatureStateChanged(FeatureState featureState) {
    }

    @Override
    public final String toString() {
        return "HelperBnplFeatureHandlerImpl(isHelperBnplEnabledByConfig=" + true + ")";
    }
}
