package app.payment;

/**
 * Feature handler that ignores updates and reports Boolean.TRUE for every context.
 */
public final class NoOpHandler implements FeatureHandler {
    @Override
    public void update(FeatureState featureState) {
    }

    @Override
    public Object isEnabled(FeatureContext featureContext) {
        return Boolean.TRUE;
    }
}
