package app.payment;

/**
 * FeatureHandler that ignores state changes and returns Boolean.TRUE for any feature.
 */
public final class NoOpFeatureHandler implements FeatureHandler {
    @Override
    public final void onFeatureStateChanged(FeatureState featureState) {
    }

    @Override
    public final Object isEnabled(Feature feature) {
        return Boolean.TRUE;
    }
}
